/*
 * Handles a failure of the express-checkout flow on the view model's main dispatcher. It reports
 * Exceptions through errorHandle and then stops loading.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ExpressCheckoutErrorHandler(private val viewModel: PaymentsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<in Resource<SetExpressCheckoutResponse>>, e: Throwable) {
        withContext(viewModel.mainDispatcher) {
            // A Throwable that is not an Exception, such as an Error, gets no error report but
            // still ends loading.
            if (e is Exception) {
                viewModel.errorHandle(e)
            }
            viewModel.stopLoading()
        }
    }
}
