/*
 * Handles a failed gift express checkout for a signed-in user. On the main dispatcher, an
 * Exception (but not another Throwable, such as an Error) is logged as a payment failure and
 * passed to the view model's error handling. The loading flag is cleared in every case.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DoExpressCheckoutGiftDreamErrorHandler(private val viewModel: PaypalViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<DoExpressCheckoutPaymentResponse?>>,
        e: Throwable
    ) {
        withContext(viewModel.mainDispatcher) {
            if (e is Exception) {
                FirebaseEventsHelper.logSubscriptionPaymentFailure(
                    planId = "${viewModel.appPreferences.planId}",
                    subscriptionPlan = "${viewModel.paymentType.value}",
                    userId = "${viewModel.appPreferences.userId}",
                    paymentMethod = "paypal"
                )
                viewModel.errorHandle(e)
            }

            viewModel.loading.value = false
        }
        // The four-second wait runs after withContext returns, so the main dispatcher is not held
        // while waiting; afterwards MainActivity is requested whatever the error was.
        delay(4000L)

        EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
    }
}
