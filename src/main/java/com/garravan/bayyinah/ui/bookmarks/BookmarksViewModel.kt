/*
 * Loads the user's bookmarks page by page and deletes bookmarks through a repository, publishing
 * the outcome as LiveData for the screen. Each public method builds a bearer header from the
 * stored token, launches on the IO dispatcher and collects the repository's Result flow. Every
 * emission is handled on the main dispatcher, because LiveData values may only be set on the main
 * thread. Loading, Error and Success emissions drive the loading flag, and errors are passed to
 * errorHandle. Page 1 fills bookmarksItems and later pages fill bookmarksMoreItems.
 */
package com.garravan.bayyinah.ui.bookmarks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepository
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.bookmarks.BookmarksDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

class BookmarksViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val bookmarkRepository: BookmarkRepository,
    private val ioDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher,

    ) : BaseViewModel() {
    /**
     * Holds page 1 only; an empty or null page leaves its previous value unchanged.
     */
    val bookmarksItems = MutableLiveData<List<BookmarksDataResponse>>()
    /**
     * Each later page replaces the previous value instead of being added to it.
     */
    val bookmarksMoreItems = MutableLiveData<List<BookmarksDataResponse>>()
    /**
     * All three methods share this flag, so whichever request emits last decides its value.
     */
    var loading = MutableLiveData<Boolean>()
    /**
     * Nothing in this class ever sets this back to false.
     */
    var isListEmpty = MutableLiveData<Boolean>()
    /**
     * Only getBookmarksMore sets this flag.
     */
    var isNextPageAvailable = MutableLiveData<Boolean>()

    fun getAllBookmarks() {
        var bearer = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            bookmarkRepository.getAllBookmarks(bearer, 1).collect { result ->
                withContext(mainDispatcher) {
                    if (result is Result.Error) {
                        loading.value = false
                        errorHandle(result.exception)
                    } else if (result is Result.Loading) {
                        loading.value = true
                    } else if (result is Result.Success) {
                        loading.value = false
                        var response = result.data?.data
                        // Both cases count as empty: data = [] or data = null sets isListEmpty to
                        // true.
                        if (response != null)
                            if (response.isEmpty())
                                isListEmpty.value = true
                            else
                                bookmarksItems.value = response
                        else
                            isListEmpty.value = true

                    }
                }
            }
        }

    }


    /**
     * A successful delete does not reload any list; it only posts the server's message as a toast
     * event, and a null message posts nothing.
     */
    fun deleteBookmark(id: Int) {
        var bearer = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            bookmarkRepository.deleteBookmark(bearer, id).collect { result ->
                withContext(mainDispatcher) {
                    if (result is Result.Error) {
                        loading.value = false
                        errorHandle(result.exception)
                    } else if (result is Result.Loading) {
                        loading.value = true
                    } else if (result is Result.Success) {
                        loading.value = false
                        var response = result.data?.message
                        response?.let { EventBus.getDefault().post(ShowToastEvent(it)) }

                    }
                }
            }
        }

    }

    fun getBookmarksMore(currentPage: Int) {
        var bearer = "Bearer " + appPreferences.token
        // The first page is loaded by getAllBookmarks
        if (currentPage == 1)
            // Returning before the launch means a call with page 1 emits nothing from this method.
            return
        viewModelScope.launch(ioDispatcher) {
            bookmarkRepository.getAllBookmarks(bearer, currentPage).collect { result ->
                withContext(mainDispatcher) {
                    if (result is Result.Error) {
                        loading.value = false
                        errorHandle(result.exception)
                    } else if (result is Result.Loading) {
                        loading.value = true
                    } else if (result is Result.Success) {
                        loading.value = false
                        result.data?.let {
                            it.data?.let {
                                bookmarksMoreItems.value = it
                            }
                        }
                        // The value depends only on links.next, whatever the page held: on page 3
                        // with next = null it becomes false, and a null body also yields false.
                        isNextPageAvailable.value = result.data?.links?.next != null


                    }
                }
            }
        }
    }

}
