/*
 * Receives each resource from a flow of express-checkout payment responses and passes it to the
 * view model's confirm handler.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ConfirmPaypalAccountCollector(
    private val viewModel: PaypalViewModel
) : FlowCollector<Resource<DoExpressCheckoutPaymentResponse>> {
    override suspend fun emit(value: Resource<DoExpressCheckoutPaymentResponse>) {
        // The handler runs on the view model's main dispatcher, so its loading updates happen
        // there.
        withContext(viewModel.mainDispatcher) { viewModel.handleConfirmResult(value) }
    }
}
