/*
 * Each of the four loaders that fetchData starts launches its own coroutine on ioDispatcher,
 * collects a repository flow of Result values and switches to mainDispatcher to write LiveData,
 * since LiveData.value may only be set on the main thread. The requests run side by side, so their
 * results land in any order, and a second fetchData starts four more collectors alongside earlier
 * ones. Failures go to errorHandle from BaseViewModel, and each request gets the stored token
 * prefixed with Bearer.
 */
package com.garravan.bayyinah.ui.home.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.category.CategoryRepository
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.model.all_topics.AllTopics
import com.garravan.bayyinah.model.home.HomeIntroVideoDataResponse
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosDataResponse
import com.garravan.bayyinah.model.series.SerieVideosDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Data of the home tab: the intro video (with its campaign), the topic cards, the recently viewed
 * videos and the newest releases. fetchData reloads all four; the two video rows also report
 * whether they came back empty, so the screen can hide them.
 */
class HomeFragmentViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val videoRepository: VideoRepository,
    private val categoryRepository: CategoryRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Turns true on the intro request's Loading and false on its Success or Error.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    val introVideoData = MutableLiveData<HomeIntroVideoDataResponse?>()
    val homeChooseTopics = MutableLiveData<List<AllTopics>?>()
    val homeMostRecentlyViewed = MutableLiveData<List<RecentlyViewedVideosDataResponse>?>()
    val homeNewestReleases = MutableLiveData<List<SerieVideosDataResponse>?>()
    /**
     * Kept private and exposed read-only through the two functions below, so only this class sets
     * them.
     */
    private val _isMostRecentlyViewedEmpty = MutableLiveData<Boolean>()
    private val _isNewestReleasesEmpty = MutableLiveData<Boolean>()

    fun isMostRecentlyViewedEmpty(): LiveData<Boolean> = _isMostRecentlyViewedEmpty

    fun isNewestReleasesEmpty(): LiveData<Boolean> = _isNewestReleasesEmpty

    /**
     * Returns at once; each loader only launches its coroutine.
     */
    fun fetchData() {
        getIntroVideo()
        getTopics()
        getRecentlyViewed()
        getNewestReleases()
    }

    /**
     * Only the intro request drives loading, since the screen's main card waits for it.
     */
    private fun getIntroVideo() {
        // The token is read when the call is made, so a later token change only applies to the
        // next fetch.
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            videoRepository.getIntroVideoHome(token).collect {
                // collect waits for this block before taking the next emission, so values are
                // applied in the order the flow sends them.
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            // Cleared before errorHandle so the loader is off whatever errorHandle
                            // does.
                            loading.value = false
                            errorHandle(it.exception)
                        }
                        Result.Loading -> loading.value = true
                        is Result.Success -> {
                            loading.value = false
                            // A success without a body sets null, so observers see a cleared value
                            // rather than the old one.
                            introVideoData.value = it.data?.data
                        }
                    }
                }
            }
        }
    }

    private fun getTopics() {
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            categoryRepository.getTopicsBySite(token).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> errorHandle(it.exception)
                        // Loading needs no state for this row, so it is ignored.
                        Result.Loading -> {}
                        is Result.Success -> homeChooseTopics.value = it.data?.data?.topics
                    }
                }
            }
        }
    }

    private fun getRecentlyViewed() {
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            videoRepository.getRecentlyWatchedVideos(token, 1).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> errorHandle(it.exception)
                        Result.Loading -> {}
                        is Result.Success -> {
                            // filterNotNull drops null entries and orEmpty turns a missing list
                            // into an empty one: [a, null, b] gives [a, b] and a false flag, while
                            // a null list gives [] and true.
                            val videos = it.data?.data?.filterNotNull().orEmpty()
                            // The list is set before its flag, and setValue notifies active
                            // observers at once, so an observer of the flag already finds the list
                            // in place.
                            homeMostRecentlyViewed.value = videos
                            _isMostRecentlyViewedEmpty.value = videos.isEmpty()
                        }
                    }
                }
            }
        }
    }

    private fun getNewestReleases() {
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            videoRepository.getNewestReleases(token).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> errorHandle(it.exception)
                        Result.Loading -> {}
                        is Result.Success -> {
                            // Same cleanup as the recently viewed row: null entries are dropped, a
                            // missing list becomes empty, and the flag follows from the result.
                            val videos = it.data?.data?.filterNotNull().orEmpty()
                            homeNewestReleases.value = videos
                            _isNewestReleasesEmpty.value = videos.isEmpty()
                        }
                    }
                }
            }
        }
    }
}
