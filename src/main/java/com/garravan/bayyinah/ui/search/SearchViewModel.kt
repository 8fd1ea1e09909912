/*
 * Backs a search screen: it runs paged video searches, records watch history and starts or removes
 * video downloads. Each network method builds a bearer header from the stored token, collects a
 * repository flow on the IO dispatcher and switches to the main dispatcher for every emitted
 * Result, so LiveData values are set on the main thread. Failures go to errorHandle from the base
 * class. The first page of results is published through searchResult and later pages through
 * searchResultsMore, while isNextPageAvailable and loadMore tell the screen whether another page
 * exists and which stream the rows arrive on.
 */
package com.garravan.bayyinah.ui.search

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.DatabaseProvider
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.events.NotifyListIsEmptyEvent
import com.garravan.bayyinah.model.recently_viewed_videos.AddHistoryBody
import com.garravan.bayyinah.model.search.SearchDataResponse
import com.garravan.bayyinah.model.search.SearchResponse
import com.garravan.bayyinah.model.videos.download.DownloadBody
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.DownloadHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SearchViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val videoRepository: VideoRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {


    /**
     * Shared by both search paths: true while the latest emission is Loading, false once a Success
     * or Error arrives.
     */
    var loading = MutableLiveData<Boolean>()

    var searchResult: MutableLiveData<List<SearchDataResponse>> = MutableLiveData()
    val searchResultsMore: MutableLiveData<List<SearchDataResponse>> = MutableLiveData()


    var videoId = MutableLiveData<Int>()
    /**
     * True when the response carries a links.next value. It is updated only for a non-empty first
     * page or a later page with non-null data, so other responses leave the previous value in
     * place.
     */
    var isNextPageAvailable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * False for a first-page search and true for later pages. It is set before the coroutine
     * starts, through the value setter, so callers must be on the main thread.
     */
    var loadMore = MutableLiveData<Boolean>()


    /**
     * Always requests page 1; later pages go through getMoreSearchResults with the same query.
     */
    fun searchVideos( searchQuery: String) {
        val tokenVal = "Bearer ${appPreferences.token}"
        loadMore.value = false

        viewModelScope.launch(ioDispatcher) {
            videoRepository.searchVideos(tokenVal , searchQuery,1).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(it.exception)

                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success -> {
                            loading.value = false
                            val responseVal = it.data

                            // A null response, null data or an empty list all take the else
                            // branch. For example, a query with zero hits posts
                            // NotifyListIsEmptyEvent and leaves searchResult and
                            // isNextPageAvailable holding whatever the previous search set.
                            if (responseVal?.data?.isNotEmpty() == true) {

                                // The page is posted as one list: the screen's observer
                                // replaces its rows with each value it gets.
                                searchResult.value = responseVal.data
                                isNextPageAvailable.value = responseVal.links?.next != null



                            } else {
                                EventBus.getDefault().post(NotifyListIsEmptyEvent())

                            }

                        }
                    }
                }
            }
        }
}



    fun getMoreSearchResults( searchQuery: String, currentPage: Int) {


        val tokenVal = "Bearer ${appPreferences.token}"
        // A call with page 1 returns without a request or any LiveData change, because the first
        // page belongs to searchVideos.
        if (currentPage != 1) {
            loadMore.value = true
            var moreItemsList: List<SearchDataResponse> = emptyList()
            viewModelScope.launch(ioDispatcher) {
                videoRepository.searchVideos(tokenVal , searchQuery, currentPage).collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                errorHandle(it.exception)
                            }
                            Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                val searchVal: SearchResponse? = it.data


                                // Unlike the first page, a non-null but empty list is still posted
                                // here, and no empty-list event is sent.
                                if (searchVal?.data != null) {
                                    moreItemsList = searchVal.data
                                    searchResultsMore.value = moreItemsList

                                    isNextPageAvailable.value = searchVal.links?.next != null

                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The write is fire-and-forget: Loading and Success are ignored, and only errors reach the
     * screen through errorHandle.
     */
    fun addToHistory(id: Int, positionSeconds: Int, isCompleted: Boolean) {

        val tokenVal = "Bearer ${appPreferences.token}"


        val addHistoryBodyVal = AddHistoryBody(
            id,
            positionSeconds,
            isCompleted
        )

        viewModelScope.launch(ioDispatcher) {
            videoRepository.addToHistory(tokenVal, addHistoryBodyVal).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            errorHandle(it.exception)
                        }
                        Result.Loading -> {
                        }
                        is Result.Success -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread rather than in viewModelScope. An exception from
     * parsing the URL or from DownloadHelper is only printed, not passed to errorHandle.
     */
    fun downloadAudio(context: Context, url: String, filename: String) {


        try {
            val downloadServices = DownloadHelper()
            val uri = Uri.parse(url)
            downloadServices.downloadThis(context, uri, filename)


        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            // Runs whether or not the download call threw, closing the instance returned by
            // DatabaseProvider.getInstance for this context.
            DatabaseProvider.getInstance(context).close()
        }

    }


    /**
     * Same shape as addToHistory: the result is ignored unless it is an Error.
     */
    fun addVideoDownload(videoId: Int, downloadBody: DownloadBody) {

        val tokenVal = "Bearer ${appPreferences.token}"


        viewModelScope.launch(ioDispatcher) {
            videoRepository.addVideoDownload(tokenVal, videoId, downloadBody).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            errorHandle(it.exception)
                        }
                        Result.Loading -> {
                        }
                        is Result.Success -> {
                        }
                    }
                }
            }
        }
    }


    /**
     * Only the video id is sent. As with adding a download, only an Error result has any effect
     * here.
     */
    fun deleteVideoDownload(videoId: Int ) {

        val tokenVal = "Bearer ${appPreferences.token}"


        viewModelScope.launch(ioDispatcher) {
            videoRepository.deleteVideoDownload(tokenVal, videoId ).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            errorHandle(it.exception)
                        }
                        Result.Loading -> {
                        }
                        is Result.Success -> {
                        }
                    }
                }
            }
        }
    }
}
