/*
 * Fetches the current user's notifications and exposes the outcome through three LiveData values
 * that the fragment observes. getNotifications turns the stored token into a bearer header and
 * collects the repository's flow on the IO dispatcher. Each Result is then handled on the main
 * dispatcher: Loading raises the loading flag, Error lowers it and passes the exception to
 * errorHandle, and Success lowers it and either publishes the list or flags it as empty.
 */
package com.garravan.bayyinah.ui.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository
import com.garravan.bayyinah.model.notification.NotificationsMainDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsFragmentViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val notificationRepository: NotificationRepository,
    private val ioDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher
): BaseViewModel() {

    var loading = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

   val allNotifications = MutableLiveData<List<NotificationsMainDataResponse>>()
    fun getNotifications(){
        // The token is read once per call. For example, a stored token of abc gives the header
        // "Bearer abc".
        val token = "Bearer " + appPreferences.token

        viewModelScope.launch(ioDispatcher) {
            notificationRepository.getNotifications(token).collect {
                // LiveData.value may only be set on the main thread, so each emission is handled
                // inside withContext(mainDispatcher) rather than on ioDispatcher.
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            loading.value = false
                            // Handle error
                            errorHandle(it.exception)
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success -> {
                            loading.value = false
                            // All notifications are posted together as one list
                            if (!it.data?.data.isNullOrEmpty()) {
                                // A single assignment, so an observer that becomes active
                                // later still receives every item.
                                allNotifications.value = it.data!!.data!!
                                // The list is published before the empty flag is cleared.
                                isListEmpty.value = false
                            } else {
                                // A null or empty payload only sets this flag, and
                                // allNotifications keeps whatever it held before.
                                isListEmpty.value = true
                            }
                        }
                    }
                }
            }
        }
    }
}
