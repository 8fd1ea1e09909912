/*
 * Holds the state of the series screen and passes the user's actions on its videos to the backend.
 * Each network method puts "Bearer " before the stored token and launches on the IO dispatcher. It
 * collects the repository's Result flow and switches to the main dispatcher for each emission,
 * because LiveData.value is set on the main thread. Only the series fetch drives the loading flag
 * and fills the description, image path and video list. The history and download calls react only
 * to errors, through errorHandle.
 */
package com.garravan.bayyinah.ui.series

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.DatabaseProvider
import com.garravan.bayyinah.data.repositories.serie.SerieRepository
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.model.recently_viewed_videos.AddHistoryBody
import com.garravan.bayyinah.model.series.SerieVideosDataResponse
import com.garravan.bayyinah.model.videos.download.DownloadBody
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.DownloadHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dispatchers come from the constructor, so the wiring decides which threads collect results
 * and which publish them.
 */
class SeriesViewModel @Inject constructor(val appPreferences: AppPreferences,
                                          private val serieRepository: SerieRepository,
                                          private val videoRepository: VideoRepository,
                                          private val ioDispatcher: CoroutineDispatcher,
                                          private val mainDispatcher: CoroutineDispatcher) : BaseViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Exposed read-only. It turns true on a Loading emission from getSeriesBySubcategory and false
     * on the Success or Error that follows.
     */
    val loading: LiveData<Boolean> by lazy { _loading }

    private val _videos = MutableLiveData<List<SerieVideosDataResponse>>()
    val videos: LiveData<List<SerieVideosDataResponse>> by lazy { _videos }

    private val _imagePath = MutableLiveData<String>()
    val imagePath: LiveData<String> by lazy { _imagePath }

    private val _description = MutableLiveData<String>()
    val description : LiveData<String> by lazy { _description }

    /**
     * On Success the loading flag is cleared before any field is written. The three fields are
     * written only when both the response and its data are non-null, so a null body leaves the
     * earlier values in place.
     */
    fun getSeriesBySubcategory(id: Int) {
        val token = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            serieRepository.getSerie(token, id).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Error -> {
                            errorHandle(it.exception)
                            onLoadingFinished()
                        }
                        Result.Loading -> {
                            onLoadingStarted()
                        }
                        is Result.Success -> {
                            onLoadingFinished()
                            it.data?.data?.let {
                                _description.value = it.description
                                _imagePath.value = it.image;
                                _videos.value = it.videos;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, id 7 at 125 seconds, not completed, sends AddHistoryBody(7, 125, false).
     * Loading and Success are ignored, so the UI changes only when the call fails.
     */
    fun addToHistory(id: Int, positionSeconds: Int, isCompleted: Boolean) {
        val token = "Bearer " + appPreferences.token
        val body = AddHistoryBody(id, positionSeconds, isCompleted)
        viewModelScope.launch(ioDispatcher) {
            videoRepository.addToHistory(token, body).collect {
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

    private fun onLoadingStarted () {
       _loading.value = true;
    }

    private fun onLoadingFinished() {
        _loading.value = false;
    }

    /**
     * Runs on the caller's thread, not in a coroutine. Any exception from parsing the url or from
     * DownloadHelper is only printed, and the finally block runs either way.
     */
    fun downloadAudio(context: Context, url: String, filename: String) {
        try {
            val downloadHelper = DownloadHelper()
            val audioUri = Uri.parse(url)
            downloadHelper.downloadThis(context, audioUri, filename)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            val databaseProvider = DatabaseProvider.getInstance(context)
            databaseProvider.close()
        }
    }

    /**
     * Registers a download of the given video with the backend. Errors are the only outcome that
     * reaches errorHandle.
     */
    fun addVideoDownload(videoId: Int, downloadBody: DownloadBody) {
        val token = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            videoRepository.addVideoDownload(token, videoId, downloadBody).collect {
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
     * Removes the backend's download record for the video, with the same error-only handling as
     * addVideoDownload.
     */
    fun deleteVideoDownload(videoId: Int) {
        val token = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            videoRepository.deleteVideoDownload(token, videoId).collect {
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
