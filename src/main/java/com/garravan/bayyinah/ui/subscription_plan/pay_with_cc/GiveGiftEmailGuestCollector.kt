/*
 * Turns each Result state of a gift request into UI effects, all on the view model's main
 * dispatcher: Loading sets the loading flag, Success clears it and posts a toast, and Error hands
 * the exception to errorHandle and clears it. Success and Error both end by posting an event that
 * opens SignInActivity, so the screen is left whichever way the request ends.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class GiveGiftEmailGuestCollector(private val viewModel: PayCreditCardViewModel) : FlowCollector<Result<ResponseBody>> {
    override suspend fun emit(result: Result<ResponseBody>) {
        withContext(viewModel.mainDispatcher) {
            when (result) {
                is Result.Success -> {
                    viewModel.loading.value = false
                    val message: String = App.instance.getString(R.string.successfully_gave_gift_text)
                    EventBus.getDefault().post(ShowToastEvent(message))
                    EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
                }
                is Result.Error -> {
                    viewModel.errorHandle(result.exception)
                    viewModel.loading.value = false
                    // On error, it waits four seconds through waitForGiftToDreamStudentsGuest on
                    // the I/O dispatcher before navigating. The loading flag is already false
                    // during that pause because it was cleared first.
                    withContext(viewModel.ioDispatcher) { waitForGiftToDreamStudentsGuest() }
                    EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
                }
                is Result.Loading -> {
                    viewModel.loading.value = true
                }
            }
        }
    }

}
