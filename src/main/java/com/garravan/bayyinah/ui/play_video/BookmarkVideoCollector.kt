/*
 * Runs bookmarkVideoResult for each collected bookmark result on the view model's main dispatcher,
 * keeping loading updates there; id is passed along for event logging.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.bookmarks.BookmarksResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class BookmarkVideoCollector(private val model: PlayVideoViewModel, private val id: Int) : FlowCollector<Result<BookmarksResponse>> {
    override suspend fun emit(value: Result<BookmarksResponse>) {
        withContext(model.mainDispatcher) {
            bookmarkVideoResult(value,model, id)
        }
    }
}
