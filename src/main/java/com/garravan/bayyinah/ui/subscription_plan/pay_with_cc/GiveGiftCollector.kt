/*
 * Turns each state of a gift request whose body is a raw ResponseBody into view-model and EventBus
 * effects. Loading sets the loading flag. Success clears the flag, posts a success toast and then
 * a request to open MainActivity. Error passes the exception to the view model, clears the flag,
 * waits and then posts the same navigation request.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.home.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class GiveGiftCollector(
    private val model: PayCreditCardViewModel
) : FlowCollector<Result<ResponseBody>> {
    override suspend fun emit(value: Result<ResponseBody>) {
        // Every branch runs on the view model's main dispatcher, whatever context the upstream
        // flow emits from.
        withContext(model.mainDispatcher) {
            when (value) {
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
                    EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                }
                is Result.Error -> {
                    model.errorHandle(value.exception)
                    model.loading.value = false
                    // The 4000 ms delay suspends and does not block. Because emit has not returned
                    // yet, the upstream flow stays paused for those four seconds before navigation
                    // is posted.
                    withContext(model.ioDispatcher) {
                        delay(4000)
                    }
                    EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                }
            }
        }
    }
}
