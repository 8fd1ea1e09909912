/*
 * Handles a user's answer to a shared-subscription request and can also log the user out. Each
 * action launches a coroutine on the IO dispatcher, collects a repository flow, and switches to
 * the main dispatcher before touching `loading` or posting to the default EventBus. `loading`
 * turns true on a loading emission and false on success or failure. Success posts either a toast
 * and a close-activity event, or a logout event.
 */
package com.garravan.bayyinah.ui.shared_subsc_response

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.shared_subscription.ApproveSharedSubscriptionBody
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

class SharedSubsResponseViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val authRepository: AuthRepository,
    private val ioDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Both actions share this flag, so the last emission from either one decides its value. It is
     * only written on the main dispatcher, because LiveData's value setter requires the main
     * thread.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    fun acceptDenyRequest(status: Boolean) {
        // The header is built from the stored token each time the method is called.
        val token = "Bearer ${appPreferences.token}"
        // true accepts the request and false denies it. The same flag later picks the toast text.
        val request = ApproveSharedSubscriptionBody(status)
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.approveSharedSubscription(token, request)
                .catch { e ->
                    withContext(mainDispatcher) {
                        // catch receives any Throwable, but only Exceptions reach errorHandle.
                        // loading is cleared for every failure.
                        if (e is Exception) {
                            errorHandle(e)
                        }
                        loading.value = false
                    }
                }
                .collect {
                    withContext(mainDispatcher) {
                        // An emission that matches neither branch leaves loading unchanged.
                        when (it) {
                            Resource.Loading -> {
                                loading.value = true
                            }
                            is Resource.Success -> {
                                loading.value = false
                                // Both branches post the toast before CloseActivityEvent, so
                                // subscribers get the message first and then the request to close.
                                if (status) {
                                    EventBus.getDefault()
                                        .post(ShowToastEvent(App.instance.getString(R.string.accepted_free_shared_subs_text)))
                                    EventBus.getDefault().post(CloseActivityEvent())
                                } else {
                                    EventBus.getDefault()
                                        .post(ShowToastEvent(App.instance.getString(R.string.denied_free_shared_subs_text)))
                                    EventBus.getDefault().post(CloseActivityEvent())
                                }
                            }
                        }
                    }
                }
        }
    }

    fun logoutApi() {
        viewModelScope.launch(ioDispatcher) {
            // Failures from this flow are expected as Result.Error items, and that branch also
            // clears loading.
            authRepository.logout("Bearer ${appPreferences.token}")
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                errorHandle(it.exception)
                                loading.value = false
                            }
                            Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                // Posted only on success. Any local logout work is left to the
                                // event's subscribers.
                                EventBus.getDefault().post(PerformLogoutEvent())

                            }
                        }
                    }
                }
        }
    }
}
