/*
 * Creates a subscription for a plan through the repository on the IO dispatcher and reports back
 * on the main dispatcher. The loading LiveData tracks progress, success posts a toast and an
 * activity-open event on EventBus, and failures go to errorHandle.
 */
package com.garravan.bayyinah.ui.stripe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.stripe.StripeBody
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

class MyPaymentViewModel @Inject constructor(
        val appPreferences: AppPreferences,
        private val stripeRepository: StripeRepository,
        private val ioDispatcher: CoroutineDispatcher,
        private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Set true on Loading and on Success; only the failure path sets it back to false.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    fun createStripeSubscription(planId: Int, paymentMethod: String) {
        // The stored token is sent with a "Bearer " prefix.
        val token: String = "Bearer " + appPreferences.token
        val stripeBody: StripeBody = StripeBody(paymentMethod)
        viewModelScope.launch(ioDispatcher) {
            // Both catch and collect switch to mainDispatcher because LiveData.value may only be
            // set on the main thread.
            stripeRepository.createStripeSubscription(token, planId, stripeBody).catch { exception ->
                withContext(mainDispatcher) {
                    // Only Exception subtypes reach errorHandle; any other Throwable just resets
                    // loading.
                    if (exception is Exception) errorHandle(exception)
                    loading.value = false
                }
            }.collect { value ->
                withContext(mainDispatcher) {
                    // Loading is matched by equality and Success by type; any other result changes
                    // nothing.
                    if (value == Resource.Loading) {
                        loading.value = true
                    } else if (value is Resource.Success) {
                        loading.value = true
                        EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.subscription_successfully_text)))
                        EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                    }
                }
            }
        }
    }

}
