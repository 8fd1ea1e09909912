/*
 * Declares the bookmark operations: listing one page, adding and deleting. Each takes a token and
 * returns a Flow of Result values rather than a direct answer.
 */
package com.garravan.bayyinah.data.repositories.bookmark

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.bookmarks.AddBookmarkBody
import com.garravan.bayyinah.model.bookmarks.BookmarksResponse
import com.garravan.bayyinah.model.bookmarks.DeleteBookmarkResponse
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {
    /**
     * The page number is passed on as given, with no range check here.
     */
    fun getAllBookmarks(token: String,  page: Int) : Flow<Result<BookmarksResponse>>
    fun addBookmark(token: String, addBookmarkBody: AddBookmarkBody) : Flow<Result<BookmarksResponse>>
    fun deleteBookmark(token: String, id: Int) : Flow<Result<DeleteBookmarkResponse>>
}
