/*
 * Recovers from a failed gift-email PayPal checkout: the failure handler runs on the view model's
 * main dispatcher, then after four seconds an event opens the main screen.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.ui.home.MainActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class GiftEmailPaymentCatch(private val viewModel: PaypalViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<DoExpressCheckoutPaymentResponse>>,
        e: Throwable
    ) {
        withContext(viewModel.mainDispatcher) {
            GiftEmailPaymentFailure(e, viewModel).handle()
        }
        // Waits on the caller's dispatcher, after the failure handling has finished.
        delay(4000)
        EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
    }
}
