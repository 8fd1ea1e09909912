/*
 * Receives each Resource emitted by the guest gift-email checkout flow and hands it to
 * GiftEmailGuestPaymentResult on the view model's main dispatcher, where loading state and
 * navigation are updated.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GiftEmailGuestPaymentCollector(
    private val viewModel: PaypalViewModel
) : FlowCollector<Resource<DoExpressCheckoutPaymentResponse>> {

    override suspend fun emit(result: Resource<DoExpressCheckoutPaymentResponse>) {
        withContext(viewModel.mainDispatcher) {
            GiftEmailGuestPaymentResult(result, viewModel).handle()
        }
    }
}
