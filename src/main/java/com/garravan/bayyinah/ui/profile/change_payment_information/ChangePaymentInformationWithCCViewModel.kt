/*
 * Submits new card details for the saved plan and reports the outcome to the screen.
 * changeCreditCard builds the request body and reads the saved token and plan id. It then collects
 * the repository's result flow on the IO dispatcher, handling each result on the main dispatcher.
 * Loading results set the loading flag. Success posts a toast event and a close event on the
 * EventBus. Errors are passed to errorHandle.
 */
package com.garravan.bayyinah.ui.profile.change_payment_information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCCBody
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ChangePaymentInformationWithCCViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher

) : BaseViewModel() {

    /**
     * Set to true while the request runs and back to false on success or error.
     */
    var loading = MutableLiveData<Boolean>()

    fun changeCreditCard(
        creditCard: String,
        cvv: String,
        exp: String,
        holderName: String
    ) {
        val payWithCCBody = PayWithCCBody(
            creditCard,
            cvv,
            exp,
            holderName
        )

        // A saved token is required: a null token throws here, before any coroutine starts.
        val token = "Bearer ${appPreferences.token!!}"
        val planId = appPreferences.planId
        viewModelScope.launch(ioDispatcher) {

            subscriptionRepository.changeCreditCard(
                token,
                "application/json",
                planId,
                payWithCCBody
            ).collect { result ->
                withContext(mainDispatcher) {
                    // Runs on the main dispatcher because LiveData's value setter must be called
                    // on the main thread.
                    when (result) {
                        is Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success<*> -> {
                            loading.value = false
                            // The toast event is posted before the close event.
                            EventBus.getDefault()
                                .post(ShowToastEvent(App.instance.getString(R.string.subscription_info_updeated_message)))
                            EventBus.getDefault().post(CloseActivityEvent())
                        }
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(result.exception)
                        }
                    }
                }
            }
        }
    }
}
