/*
 * Handles a failure of the gift express-checkout flow the same way: on the main dispatcher, it
 * reports any Exception through errorHandle and always stops loading.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ExpressCheckoutGiftErrorHandler(private val viewModel: PaymentsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<in Resource<SetExpressCheckoutResponse>>, e: Throwable) {
        withContext(viewModel.mainDispatcher) {
            // Only Exception subclasses reach errorHandle. Any other Throwable goes straight to
            // stopLoading.
            if (e is Exception) {
                viewModel.errorHandle(e)
            }
            viewModel.stopLoading()
        }
    }
}
