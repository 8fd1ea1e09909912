/*
 * Drives a shared-subscription list. Each public method builds a Bearer token from the stored
 * preference token, collects a repository flow on the IO dispatcher and handles every emitted
 * Result on the main dispatcher. Loading sets the loading LiveData to true, while success or error
 * set it back to false, and errors go to errorHandle. After a successful add or delete, toast
 * events are posted on the EventBus and getSharedSubscriptions runs again, so the list is
 * refreshed from the repository.
 */
package com.garravan.bayyinah.ui.profile.shared_subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.AddNewItemEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.shared_subscription.AddSharedSubscriberBody
import com.garravan.bayyinah.model.shared_subscription.GetSharedSubscriptionDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Both dispatchers are injected, so the IO work and the LiveData writes can run on dispatchers
 * supplied from outside the class.
 */
class SharedSubscriptionViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel() {
    var loading = MutableLiveData<Boolean>()
    /**
     * Holds the latest list from a successful fetch and keeps its old value when a success carries
     * no data.
     */
    var sharedSubscArrList = MutableLiveData<List<GetSharedSubscriptionDataResponse>>()


    fun getSharedSubscriptions(){
        // The token is read when the method is called, not when the flow emits.
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.getSharedSubscription(token).collect {
                // Switching is required because MutableLiveData.value may only be set on the main
                // thread.
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Success -> {
                            loading.value = false
                            // If the response or its data field is null, the previous list stays,
                            // but loading is still cleared.
                            it.data?.data?.let{ data->
                                sharedSubscArrList.value = data
                            }
                        }
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(it.exception)
                        }
                        is Result.Loading -> {
                            loading.value = true
                        }
                    }
                }
            }
        }
    }

    fun addSharedSubscriber(email: String){
        val token = "Bearer ${appPreferences.token}"
        val body = AddSharedSubscriberBody(email)
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.addSharedSubscriber(token, body).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Success -> {
                            loading.value = false
                            EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.subscriber_add_text)))
                            // Carries the email exactly as passed in, and is posted before the
                            // refreshed list arrives.
                            EventBus.getDefault().post(AddNewItemEvent(email))
                            // Starts a separate coroutine, so its own Loading emission can set
                            // loading back to true right after it was cleared here.
                            getSharedSubscriptions()
                        }
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(it.exception)
                        }
                        is Result.Loading -> {
                            loading.value = true
                        }
                    }
                }
            }
        }
    }

    fun deleteSharedSubscription(subscriberId : Int, position : Int){
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.deleteSharedSubscription(token, subscriberId).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Success -> {
                            loading.value = false
                            EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.subscriber_dele_text)))
                            // The list is refetched rather than edited locally, so it reflects
                            // whatever the repository returns after the deletion.
                            getSharedSubscriptions()
                        }
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(it.exception)
                        }
                        is Result.Loading -> {
                            loading.value = true
                        }
                    }
                }
            }
        }
    }
}
