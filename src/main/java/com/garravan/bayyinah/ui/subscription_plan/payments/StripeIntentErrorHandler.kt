/*
 * Handles a failure of the Stripe intent flow on the main dispatcher. It passes Exceptions to
 * errorHandle and then stops loading for any Throwable.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.stripe.StripeResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class StripeIntentErrorHandler(private val viewModel: PaymentsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<in Resource<StripeResponse>>, e: Throwable) {
        withContext(viewModel.mainDispatcher) {
            if (e is Exception) {
                // Only Exceptions are reported. stopLoading still runs for every Throwable.
                viewModel.errorHandle(e)
            }
            viewModel.stopLoading()
        }
    }
}
