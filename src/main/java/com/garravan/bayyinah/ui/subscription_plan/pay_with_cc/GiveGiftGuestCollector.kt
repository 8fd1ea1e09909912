/*
 * Maps the Loading, Success and Error states of a guest gift request onto the view model's loading
 * flag, a success toast and errorHandle, switching to the main dispatcher for every branch.
 * Whether the request succeeds or fails, the last step posts an event to open SignInActivity.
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

class GiveGiftGuestCollector(private val viewModel: PayCreditCardViewModel) : FlowCollector<Result<ResponseBody>> {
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
                    // The four-second pause runs on the I/O dispatcher. Control then returns to
                    // the main dispatcher, where the SignInActivity event is posted, so the error
                    // path reaches the same screen as success, only later.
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
