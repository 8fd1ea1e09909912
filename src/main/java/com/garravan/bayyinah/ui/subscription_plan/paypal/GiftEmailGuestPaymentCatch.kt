/*
 * Recovers from a failed guest gift-email PayPal checkout by running the failure handler on the
 * view model's main dispatcher and then sending the user to sign-in.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.ui.sign_in.SignInActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class GiftEmailGuestPaymentCatch(private val viewModel: PaypalViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<DoExpressCheckoutPaymentResponse>>,
        e: Throwable
    ) {
        withContext(viewModel.mainDispatcher) {
            GiftEmailGuestPaymentFailure(e, viewModel).handle()
        }
        // Runs after withContext returns, so the four-second wait and the navigation post happen
        // on the caller's dispatcher, for any Throwable.
        delay(4000)
        EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
    }
}
