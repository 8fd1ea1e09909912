/*
 * Handles one already-received gift-by-email result for a guest. The loading flag and toast follow
 * the same pattern as the collectors, but both outcomes send the guest to SignInActivity.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCcGiveGiftEmailResponse
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The result is fixed at construction, so each instance handles exactly one state, and a new
 * handler is needed per emission.
 */
class GiveGiftEmailGuestResultHandler(
    private val result: Result<PayWithCcGiveGiftEmailResponse>,
    private val model: PayCreditCardViewModel
) {
    /**
     * There is no dispatcher switch here. Flag updates and posts run in whatever context calls
     * handle, and only the error wait moves to ioDispatcher.
     */
    suspend fun handle() {
        when (result) {
            Result.Loading -> {
                model.loading.value = true
            }
            is Result.Success -> {
                model.loading.value = false
                EventBus.getDefault().post(
                    ShowToastEvent(
                        App.instance.getString(R.string.successfully_gave_gift_text)
                    )
                )
                EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
            }
            is Result.Error -> {
                model.errorHandle(result.exception)
                model.loading.value = false
                withContext(model.ioDispatcher) {
                    // The caller stays suspended for 4000 ms after the error is handled, and then
                    // SignInActivity is requested.
                    delay(4000)
                }
                EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
            }
        }
    }
}
