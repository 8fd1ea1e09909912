/*
 * Reports a failed confirm step on the main dispatcher, then returns the user to the main screen
 * after a pause.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.ui.home.MainActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

internal suspend fun PaypalViewModel.handleConfirmError(e: Throwable) {
    withContext(mainDispatcher) { reportConfirmFailure(e) }
    // Return to the main screen after a short pause
    delay(4000)
    // withContext has returned by now, so this posts from the caller's dispatcher.
    EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
}
