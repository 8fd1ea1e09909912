/*
 * Loads help categories and sends help requests through the repository, collecting each result
 * flow on the IO dispatcher and switching to the main dispatcher for every LiveData write. Both
 * calls read the stored token when they are called and send it as a "Bearer " header value. Each
 * emission drives the shared loading flag: Loading sets it true, while Success and Error set it
 * false. A successful request posts its server message as a ShowDialogEvent on the default
 * EventBus.
 */
package com.garravan.bayyinah.ui.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.help.HelpRepository
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.model.help.RequestHelpBody
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class HelpViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val helpRepository: HelpRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Both methods write this flag, so when their calls overlap, whichever flow emitted last
     * decides its value.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Kept parallel with helpCategoryName by index, so categories [(7, "Billing")] become ["7"]
     * here and ["Billing"] there.
     */
    var helpCategoryId: MutableLiveData<List<String>> = MutableLiveData()
    var helpCategoryName: MutableLiveData<List<String>> = MutableLiveData()

    fun getHelpCategories() {
        val token = "Bearer ${appPreferences.token}"

        viewModelScope.launch(ioDispatcher) {
            helpRepository.getHelpCategories(token).collect {
                when (it) {
                    is Result.Success -> {
                        // LiveData.value may only be set on the main thread, so each result
                        // switches context before touching it.
                        withContext(mainDispatcher) {
                            loading.value = false
                            val helpCategories = it.data
                            // If the response body or its list is null, both lists keep their
                            // previous values and only loading changes.
                            helpCategories?.data?.let { categories ->
                                helpCategoryId.value = categories.map { category -> category.id.toString() }
                                helpCategoryName.value = categories.map { category -> category.name }
                            }
                        }
                    }
                    is Result.Error -> {
                        withContext(mainDispatcher) {
                            loading.value = false
                            // Loading is cleared before the exception goes to the inherited
                            // errorHandle.
                            errorHandle(it.exception)
                        }
                    }
                    Result.Loading -> {
                        withContext(mainDispatcher) {
                            loading.value = true
                        }
                    }
                }
            }
        }
    }

    fun requestHelp(id: Int, message: String) {
        val token = "Bearer ${appPreferences.token}"
        // The id is passed to the repository unchanged, while the message travels in the request
        // body.
        val body = RequestHelpBody(message = message)

        viewModelScope.launch(ioDispatcher) {
            helpRepository.requestHelp(token, id, body).collect {
                when (it) {
                    is Result.Success -> {
                        withContext(mainDispatcher) {
                            loading.value = false
                            // A dialog event is posted only when the response carries a non-null
                            // message.
                            it.data?.message?.let { message ->
                                EventBus.getDefault().post(ShowDialogEvent(message))
                            }
                        }
                    }
                    is Result.Error -> {
                        withContext(mainDispatcher) {
                            loading.value = false
                            errorHandle(it.exception)
                        }
                    }
                    Result.Loading -> {
                        withContext(mainDispatcher) {
                            loading.value = true
                        }
                    }
                }
            }
        }
    }

}
