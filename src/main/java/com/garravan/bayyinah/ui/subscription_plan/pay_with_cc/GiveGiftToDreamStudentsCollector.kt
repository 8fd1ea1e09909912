/*
 * Reacts to each Result of a gift-to-students request on the main dispatcher. Loading sets the
 * loading flag. Success clears the flag and toasts the student_dream_gave_gift_text string. Error
 * passes the exception to errorHandle and clears the flag. Both outcomes then post an event that
 * opens MainActivity rather than the sign-in screen.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.home.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class GiveGiftToDreamStudentsCollector(private val viewModel: PayCreditCardViewModel) :
    FlowCollector<Result<ResponseBody>> {
    override suspend fun emit(result: Result<ResponseBody>) {
        withContext(viewModel.mainDispatcher) {
            when (result) {
                is Result.Success -> {
                    viewModel.loading.value = false
                    val message: String = App.instance.getString(R.string.student_dream_gave_gift_text)
                    EventBus.getDefault().post(ShowToastEvent(message))
                    EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                }
                is Result.Error -> {
                    viewModel.errorHandle(result.exception)
                    viewModel.loading.value = false
                    // Before MainActivity opens on the error path, there is a four-second wait on
                    // the I/O dispatcher. The flag was cleared just before, so it stays false for
                    // the whole wait.
                    withContext(viewModel.ioDispatcher) { waitForGiftToDreamStudentsGuest() }
                    EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                }
                is Result.Loading -> {
                    viewModel.loading.value = true
                }
            }
        }
    }
}
