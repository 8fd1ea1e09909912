/*
 * Handles a failed gift-country payment. On the main dispatcher it logs an analytics failure
 * event, reports the error and lowers the loading flag. After 4000 ms it posts an event that opens
 * the main screen.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class GiftCountryPaymentErrorHandler(private val model: PaypalViewModel) {
    suspend fun handle(e: Throwable) {
        withContext(model.mainDispatcher) {
            // Only Exceptions are logged and reported; other Throwables just reset loading and
            // still navigate.
            if (e is Exception) {
                FirebaseEventsHelper.logSubscriptionPaymentFailure(
                    model.appPreferences.planId.toString(),
                    model.paymentType.value.toString(),
                    model.appPreferences.userId.toString(),
                    "paypal"
                )
                model.errorHandle(e)
            }
            model.loading.value = false
        }
        delay(4000)
        EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
    }

}
