/*
 * Handles the loading, success and error states of a gift request whose payload is a
 * PayWithCcGiveGiftEmailResponse. It updates the view model's loading flag and posts toast and
 * MainActivity navigation events through EventBus. The success payload itself is never read. Only
 * the state type picks the branch, so any Success leads to the same toast and navigation.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCcGiveGiftEmailResponse
import com.garravan.bayyinah.ui.home.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class GiveGiftEmailCollector(
    private val model: PayCreditCardViewModel
) : FlowCollector<Result<PayWithCcGiveGiftEmailResponse>> {
    override suspend fun emit(value: Result<PayWithCcGiveGiftEmailResponse>) {
        // Switching to mainDispatcher puts the flag writes and event posts on that dispatcher even
        // when the flow is collected elsewhere.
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
                    // The exception goes to errorHandle first, and the flag is cleared only after
                    // that. After a four-second suspension, MainActivity is opened even though the
                    // request failed.
                    model.errorHandle(value.exception)
                    model.loading.value = false
                    withContext(model.ioDispatcher) {
                        delay(4000)
                    }
                    EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                }
            }
        }
    }
}
