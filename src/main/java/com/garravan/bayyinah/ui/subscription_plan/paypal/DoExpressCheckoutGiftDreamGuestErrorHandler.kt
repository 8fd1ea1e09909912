/*
 * Handles a failed gift express checkout for a guest. On the main dispatcher, an Exception goes to
 * the view model's error handling and the stored preferences are deleted; other Throwables skip
 * both steps. The loading flag is always cleared. After a four-second wait, a request to open
 * SignInActivity is posted.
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

class DoExpressCheckoutGiftDreamGuestErrorHandler(private val viewModel: PaypalViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<DoExpressCheckoutPaymentResponse?>>,
        e: Throwable
    ) {
        withContext(viewModel.mainDispatcher) {
            if (e is Exception) {
                viewModel.errorHandle(e)
                viewModel.appPreferences.deletePrefs()
            }
            viewModel.loading.value = false
        }
        delay(4000L)
        EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
    }
}
