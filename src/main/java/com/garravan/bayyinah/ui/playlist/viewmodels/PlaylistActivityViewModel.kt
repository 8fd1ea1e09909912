/*
 * Loads, pages, creates, deletes and updates the user's playlists through the repository, and
 * publishes the results as LiveData for a screen. Each public call runs a repository flow on the
 * IO dispatcher. It then switches to the main dispatcher to handle Loading and Success emissions
 * and errors, so every LiveData write happens there. The playlist list is shared state:
 * getPlaylist replaces it with page one, getMorePlaylist appends later pages, and the private
 * on-helpers edit a copy after a successful create, delete or update. Call getPlaylist before
 * getMorePlaylist, because appending to a list that was never loaded leaves it null.
 */
package com.garravan.bayyinah.ui.playlist.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Both CoroutineDispatcher parameters have the same type and are told apart only by position:
 * ioDispatcher runs repository work and mainDispatcher runs LiveData updates.
 */
class PlaylistActivityViewModel @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    val appPreferences: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,

    ) : BaseViewModel() {


    private val _addedPlaylist =
        MutableLiveData<PlaylistDetailsResponse.PlaylistDetailsDataResponse>()
    val addedPlaylist: LiveData<PlaylistDetailsResponse.PlaylistDetailsDataResponse> = _addedPlaylist

    /**
     * Holds the current list, which may span several pages. It stays null until the first
     * successful getPlaylist, and every change replaces the list instance rather than mutating it.
     */
    private val _playlistItems: MutableLiveData<List<PlaylistResponse.PlaylistDataResponse>> =
        MutableLiveData()
    val playlistItems: LiveData<List<PlaylistResponse.PlaylistDataResponse>> get() = _playlistItems

    /**
     * True while a request is in flight. A Loading emission sets it, and a Success or a caught
     * failure clears it.
     */
    private val _loadingState = MutableLiveData(false)

    val loadingState: LiveData<Boolean> get() = _loadingState

    /**
     * Starts true so paging is allowed before the first response arrives; each Success then sets
     * it from whether links.next is present.
     */
    private val _isNextPageAvailable = MutableLiveData(true)

    val isNextPageAvailable: LiveData<Boolean> get() = _isNextPageAvailable

    private val _loadMore = MutableLiveData(false)

    val loadMore: LiveData<Boolean> get() = _loadMore



    fun getPlaylist() {
        // Builds the authorization header value once, before the coroutine starts; the other
        // request methods build it the same way.
        val token = "Bearer " + appPreferences.token.toString()
        viewModelScope.launch(ioDispatcher) {
            // Always requests page 1. The collect block runs on the main dispatcher because
            // LiveData.value may only be set from the main thread.
            playlistRepository.getPlaylists(token, 1).catch { e ->
                withContext(mainDispatcher) {
                    // Only Exception subtypes reach errorHandle, while any other Throwable still
                    // clears the loading flag.
                    if (e is Exception) {
                        errorHandle(e)
                    }
                    stopLoading()
                }
            }.collect {
                withContext(mainDispatcher) {
                    when (it) {
                        Resource.Loading -> {
                            startLoading()
                        }
                        is Resource.Success -> {
                            stopLoading()

                            // Replaces the whole list with the first page, so a refresh discards
                            // any pages appended earlier.
                            _playlistItems.value = it.data?.data?.toMutableList()
                            // A null next link, or a missing response body, marks the end of
                            // paging.
                            _isNextPageAvailable.value = it.data?.links?.next != null
                        }
                    }
                }
            }
        }
    }

    fun getMorePlaylist(currentPage: Int) {

        val token = "Bearer " + appPreferences.token.toString()
        viewModelScope.launch(ioDispatcher) {
            // the first page is loaded by getPlaylist
            if (currentPage == 1) {
                // Returning early keeps page 1 from being appended a second time on top of what
                // getPlaylist already loaded.
                return@launch
            }
            playlistRepository.getPlaylists(token, currentPage).catch { e ->
                withContext(mainDispatcher) {
                    stopLoading()
                    if (e is Exception) {
                        errorHandle(e)
                    }

                }
            }.collect {
                withContext(mainDispatcher) {
                    when (it) {
                        Resource.Loading -> {
                            startLoading()
                        }
                        is Resource.Success -> {
                            stopLoading()

                            // Appends the page to the existing list: for example, 10 loaded items
                            // plus a 10-item page 2 give 20. If no list was loaded yet, the safe
                            // call skips plus and the value becomes null.
                            it.data?.data?.let { results ->

                                _playlistItems.value = (_playlistItems.value?.plus(results))?.toMutableList()
                            }

                            _isNextPageAvailable.value = it.data?.links?.next != null

                        }
                    }
                }

            }
        }
    }

    fun createPlaylist(playlistBody: PlaylistBody) {
        val token = "Bearer " + appPreferences.token.toString()
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.createPlaylist(token, playlistBody).catch { e ->
                withContext(mainDispatcher) {
                    if (e is Exception) {
                        errorHandle(
                            e
                        )
                    }
                    stopLoading()
                }

            }.collect {
                withContext(mainDispatcher) {
                    when (it) {
                        Resource.Loading -> {
                            startLoading()
                        }
                        is Resource.Success -> {
                            // The event is logged before the list changes, and a missing id or
                            // name is logged as the text "null" through toString.
                            FirebaseEventsHelper.logPlaylistCreateEvent(
                                userId = appPreferences.userId.toString(),
                                playlistId = it.data?.data?.id.toString(),
                                playlistTitle = it.data?.data?.name.toString()
                            )
                            // Only a non-null playlist body is added, but the loading flag is
                            // cleared either way.
                            it.data?.data?.let { it1 -> onPlaylistAdded(it1) }
                            stopLoading()

                        }
                    }
                }
            }
        }

    }

    fun deletePlaylistById(playlistId: Int) {
        val token = "Bearer " + appPreferences.token.toString()
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.deletePlaylistById(token, playlistId).catch { e ->
                withContext(mainDispatcher) {
                    if (e is Exception) {
                        errorHandle(
                            e
                        )
                    }
                    stopLoading()
                }

            }.collect {
                withContext(mainDispatcher) {
                    when (it) {
                        Resource.Loading -> {
                            startLoading()
                        }
                        is Resource.Success -> {
                            // Removes the entry by the id the caller passed; the response content
                            // is not read here.
                            onPlaylistDeleted(playlistId)
                            stopLoading()

                        }
                    }
                }
            }
        }
    }

    fun updatePlaylistById(playlistId: Int, playlistBody: PlaylistBody) {
        val token = "Bearer " + appPreferences.token.toString()
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.updatePlaylistById(token, playlistId, playlistBody).catch { e ->
                withContext(mainDispatcher) {
                    if (e is Exception) {
                        errorHandle(
                            e
                        )
                    }
                    stopLoading()
                }

            }.collect {
                withContext(mainDispatcher) {
                    when (it) {
                        Resource.Loading -> {
                            startLoading()
                        }
                        is Resource.Success -> {
                            // Passes the body even when it is null; onPlaylistUpdated republishes
                            // the list whether or not an entry changed.
                            onPlaylistUpdated(it.data?.data)

                            stopLoading()

                        }
                    }
                }
            }
        }
    }



    /**
     * Copies the list and finds the first entry with the updated id. It replaces that entry with a
     * copy carrying the new name and notes, keeping other fields such as videosCount. With no
     * match, the same content is emitted as a new instance.
     */
    private fun onPlaylistUpdated(playlist: PlaylistDetailsResponse.PlaylistDetailsDataResponse?) {
        val newList: MutableList<PlaylistResponse.PlaylistDataResponse> = mutableListOf()
        _playlistItems.value?.let { newList.addAll(it) }
        val playlistDataResponse = newList.find { it.id == playlist?.id }
        val index = if (playlistDataResponse != null) {
            newList.indexOf(playlistDataResponse)
        } else {
            -1
        }

        // index is -1 only when no entry was found, so the two checks agree.
        if (playlistDataResponse != null && index != -1) {
            newList[index] = playlistDataResponse.copy(name = playlist?.name, notes = playlist?.notes)
        }

        _playlistItems.value = newList

    }

    /**
     * Removes only the first entry with a matching id. An unknown id leaves the content unchanged
     * but still emits a new list.
     */
    private fun onPlaylistDeleted(id: Int) {

        val newList: MutableList<PlaylistResponse.PlaylistDataResponse> = mutableListOf()
        _playlistItems.value?.let { newList.addAll(it) }
        val playlistDataResponse = newList.find { it.id == id }
        if (playlistDataResponse != null) {
            newList.remove(playlistDataResponse)
        }
        _playlistItems.value = newList

    }

    /**
     * Appends the new playlist at the end, converted from the details shape to the list shape.
     * videosCount is the size of its videos list, or null when that list is null.
     */
    private fun onPlaylistAdded(playlist: PlaylistDetailsResponse.PlaylistDetailsDataResponse) {

        val newList: MutableList<PlaylistResponse.PlaylistDataResponse> = mutableListOf()
        // If nothing was loaded yet, the new list starts empty and holds only this playlist.
        _playlistItems.value?.let { newList.addAll(it) }

        newList.add(
            PlaylistResponse.PlaylistDataResponse(
                id = playlist.id,
                name = playlist.name,
                notes = playlist.notes,
                videosCount = playlist.videos?.size
            )
        )

        _playlistItems.value = newList
    }


    /**
     * Writes LiveData directly, so it must run on the main dispatcher, as every caller here does.
     */
    private fun stopLoading() {
        _loadingState.value = false
    }

    private fun startLoading() {
        _loadingState.value = true
    }

}
