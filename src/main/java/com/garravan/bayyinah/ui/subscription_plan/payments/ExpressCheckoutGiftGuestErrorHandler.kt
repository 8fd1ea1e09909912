/*
 * Handles a failed guest gift checkout on the main dispatcher. Exceptions are passed to the view
 * model's errorHandle, and then loading stops.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ExpressCheckoutGiftGuestErrorHandler(private val viewModel: PaymentsViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<SetExpressCheckoutResponse>>,
        throwable: Throwable
    ) {
        withContext(viewModel.mainDispatcher) {
            // Non-Exception throwables skip errorHandle.
            if (throwable is Exception) {
                viewModel.errorHandle(throwable)
            }
            // This runs for every throwable type, so the spinner always ends.
            viewModel.stopLoading()
        }
    }
}
