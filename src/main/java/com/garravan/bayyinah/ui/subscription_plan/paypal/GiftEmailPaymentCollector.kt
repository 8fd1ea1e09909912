/*
 * Receives each Resource from the gift-email checkout flow and runs GiftEmailPaymentResult for it
 * on the view model's main dispatcher, one emission at a time.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GiftEmailPaymentCollector(
    private val viewModel: PaypalViewModel
) : FlowCollector<Resource<DoExpressCheckoutPaymentResponse>> {

    override suspend fun emit(result: Resource<DoExpressCheckoutPaymentResponse>) {
        withContext(viewModel.mainDispatcher) {
            GiftEmailPaymentResult(result, viewModel).handle()
        }
    }
}
