/*
 * Turns one gift-request Result into view-model state and EventBus events: Loading raises the
 * loading flag, while Success and Error both lower it and end by posting an OpenActivityEvent for
 * SignInActivity.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

internal class GiveGiftResultHandler(
    private val result: Result<ResponseBody>,
    private val viewModel: PayCreditCardViewModel
) {

    suspend fun handle() {
        when(result) {
            Result.Loading -> viewModel.loading.value = true
            is Result.Error -> {
                viewModel.errorHandle(result.exception)
                viewModel.loading.value = false
                // Suspends on the IO dispatcher until waitForGiftToDreamStudentsGuest returns, so
                // the navigation event below is only posted afterwards, once the exception has
                // been reported.
                withContext(viewModel.ioDispatcher) {
                    waitForGiftToDreamStudentsGuest()
                }
                EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
            }
            is Result.Success -> {
                viewModel.loading.value = false
                // The toast is posted before the navigation event.
                EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.student_dream_gave_gift_text)))
                EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
            }
        }
    }
}
