/*
 * Holds the state for a playlist details screen: initWithArgs publishes the given playlist, then
 * fetches its details from the repository and exposes them as LiveData. Each repository flow runs
 * on the IO dispatcher, but every result and error is handled inside withContext on the main
 * dispatcher, where the LiveData values are set. A successful delete does not refetch; it removes
 * the video from the details already held. The loading flag is set by Loading results and cleared
 * by Success results or by any error thrown from the flow.
 */
package com.garravan.bayyinah.ui.playlist.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse.PlaylistDetailsDataResponse
import com.garravan.bayyinah.model.playlist.PlaylistResponse.PlaylistDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class PlaylistDetailsViewModel @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    val appPreferences: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    private var playlistId: Int? = null

    // Loading / state
    private val _loadingState = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = _loadingState

    private val _playlistDetails = MutableLiveData<PlaylistDetailsDataResponse?>()
    val playlistDetails: LiveData<PlaylistDetailsDataResponse?> = _playlistDetails

    private val _playlistInfo = MutableLiveData<PlaylistDataResponse?>()
    val playlistInfo: LiveData<PlaylistDataResponse?> = _playlistInfo


    private fun getPlaylistDetails(playlistId: Int) {
        // The token is read once when the call is made, so a later token change does not affect a
        // request already running.
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.getPlaylistDetails(token, playlistId)
                .catch { e ->
                    withContext(mainDispatcher) {
                        // Only Exception subclasses are passed to errorHandle; any other Throwable
                        // still clears the loading flag but is not reported.
                        if (e is Exception) {
                            errorHandle(e)
                        }
                        stopLoading()
                    }
                }
                .collect { result ->
                    withContext(mainDispatcher) {
                        when (result) {
                            Resource.Loading -> startLoading()
                            is Resource.Success -> {
                                // If the success carries no inner data, the earlier details remain
                                // published, though loading still stops.
                                result.data?.data?.let { playlistDetails ->
                                    _playlistDetails.value = playlistDetails
                                }
                                stopLoading()
                            }

                            else -> null
                        }
                    }
                }
        }
    }

    fun deleteVideoFromPlaylist(playlistId: Int, videoId: Int) {
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.deleteVideoFromPlaylist(token, playlistId, videoId)
                .catch { e ->
                    withContext(mainDispatcher) {
                        if (e is Exception) {
                            errorHandle(e)
                        }
                        stopLoading()
                    }
                }
                .collect { result ->
                    withContext(mainDispatcher) {
                        when (result) {
                            Resource.Loading -> startLoading()
                            is Resource.Success -> {
                                // The list is updated locally from the id passed in, so the
                                // details are not fetched again after a delete.
                                onVideoDeleted(videoId)
                                stopLoading()
                            }

                            else -> null
                        }
                    }
                }
        }
    }

    private fun onVideoDeleted(videoId: Int) {
        // When no details are loaded yet, this starts from an empty list.
        val videosList = _playlistDetails.value?.videos?.let {
            it.toMutableList()
        } ?: mutableListOf()

        val historyToRemove = videosList.firstOrNull { it.id == videoId }

        if (historyToRemove != null) {
            videosList.remove(historyToRemove)
        }
        // Example: videos with ids 4, 7 and 9 and videoId 7 give a copy holding 4 and 9; only the
        // first match is removed, and with no details loaded a default PlaylistDetailsDataResponse
        // is published.
        _playlistDetails.value = _playlistDetails.value?.copy(videos = videosList) ?: PlaylistDetailsDataResponse()
    }


    private fun stopLoading() {
        _loadingState.value = false
    }

    private fun startLoading() {
        _loadingState.value = true
    }

    /**
     * A null id leaves playlistInfo set but starts no fetch; each call with an id starts a new
     * fetch.
     */
    fun initWithArgs(playlist: PlaylistDataResponse) {
        this._playlistInfo.value = playlist
        playlistId = playlist.id
        playlist.id?.let { getPlaylistDetails(it) }
    }

}
