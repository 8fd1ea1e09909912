/*
 * Handles a failed guest gift payment by reporting the error and clearing preferences on the main
 * dispatcher, then sending the user to sign-in after a pause.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class GiftCountryGuestPaymentErrorHandler(
    private val model: PaypalViewModel) {
    suspend fun handle(e: Throwable) {
        withContext(model.mainDispatcher) {
            // Other Throwables skip reporting and the wipe, but they still reset loading and
            // navigate.
            if (e is Exception) {
                model.errorHandle(e)
                model.appPreferences.deletePrefs()
            }
            model.loading.value = false
        }
        delay(4000)
        EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
    }

}
