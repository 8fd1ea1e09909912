/*
 * Loads the user's recently viewed videos page by page, deletes single history entries, and
 * publishes the results through LiveData for the screen to observe. Each method builds a bearer
 * token from the stored preferences, launches on the IO dispatcher and collects a repository flow.
 * It switches to the main dispatcher before writing LiveData, because LiveData.setValue must run
 * on the main thread. The first page fills historyItems and isListEmpty, later pages go to
 * historyMoreItems, and both paths update isNextPageAvailable. All three methods share the loading
 * flag, so overlapping calls can clear it while another request is still running.
 */
package com.garravan.bayyinah.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class HistoryViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val videoRepository: VideoRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Set only when page 1 returns a non-empty list. An empty first page leaves the previous value
     * in place and sets isListEmpty instead.
     */
    val historyItems = MutableLiveData<List<RecentlyViewedVideosDataResponse>?>()
    val historyMoreItems = MutableLiveData<List<RecentlyViewedVideosDataResponse>>()
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var isListEmpty: MutableLiveData<Boolean> = MutableLiveData()
    var fetchHistoryItems: List<RecentlyViewedVideosDataResponse?> = listOf()
    var isNextPageAvailable: MutableLiveData<Boolean> = MutableLiveData()

    fun getRecentlyViewedVideos() {
        val token: String = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            // The page is fixed at 1 here. Later pages are requested through getHistoryCallMore.
            videoRepository.getRecentlyWatchedVideos(token,1).collect { result ->
                withContext(mainDispatcher) {
                    // Loading sets the shared flag, while Success and Error both clear it before
                    // handling their payload.
                    when (result) {
                        is Result.Success -> {
                            loading.value = false
                            // isNullOrEmpty treats a null body, null data and an empty list alike.
                            // For example, data = [] sets isListEmpty to true and leaves
                            // historyItems unchanged.
                            if (!result.data?.data.isNullOrEmpty()) {
                                historyItems.value = result.data?.data
                                isListEmpty.value = false
                            } else {
                                isListEmpty.value = true
                            }
                            // A null next link marks the last page, so the screen can stop asking
                            // for more.
                            isNextPageAvailable.value = result.data?.links?.next != null
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Error -> {
                            loading.value = false
                            // Hands the exception to the base class's errorHandle, and no list
                            // LiveData changes.
                            errorHandle(result.exception)
                        }
                    }
                }
            }
        }
    }

    fun deleteHistoryItem(id: Int) {
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            videoRepository.deleteHistory(token, id)
                .collect { result ->
                    withContext(mainDispatcher) {
                        when (result) {
                            is Result.Success -> {
                                loading.value = false
                                // Only a non-null server message becomes a toast event. This
                                // method does not reload historyItems.
                                result.data?.message?.let { EventBus.getDefault().post(ShowToastEvent(it)) }
                            }
                            Result.Loading -> {
                                loading.value = true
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

    fun getHistoryCallMore(currentPage: Int) {
        val token: String = "Bearer ${appPreferences.token}"
        // A call with page 1 does nothing, so the first page must come from
        // getRecentlyViewedVideos.
        if (currentPage != 1) {
            viewModelScope.launch(ioDispatcher) {
                videoRepository.getRecentlyWatchedVideos(token, currentPage)
                    .collect { result ->
                        withContext(mainDispatcher) {
                            when (result) {
                                is Result.Success -> {
                                    loading.value = false
                                    // Unlike the first page, there is no emptiness check: the
                                    // page's list is posted as it arrives, even when it is empty.
                                    historyMoreItems.value = result.data?.data
                                    isNextPageAvailable.value = result.data?.links?.next != null
                                }
                                Result.Loading -> {
                                    loading.value = true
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
}
