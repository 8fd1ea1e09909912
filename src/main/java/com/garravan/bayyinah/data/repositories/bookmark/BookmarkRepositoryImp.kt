/*
 * Wraps each bookmark service call in a cold flow that emits Loading first, then one Success or
 * Error. Nothing is requested until a collector starts the flow, and each new collection sends the
 * request again. Both non-2xx replies and thrown exceptions end as Error.
 */
package com.garravan.bayyinah.data.repositories.bookmark

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.BookmarkService
import com.garravan.bayyinah.model.bookmarks.AddBookmarkBody
import com.garravan.bayyinah.model.bookmarks.BookmarksResponse
import com.garravan.bayyinah.model.bookmarks.DeleteBookmarkResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BookmarkRepositoryImp @Inject constructor(@Named("Bookmark") private val bookmarkService: BookmarkService) :
    BookmarkRepository {
    override fun getAllBookmarks(token: String, page: Int): Flow<Result<BookmarksResponse>> =
        flow {
            // Loading is emitted before the request, so a collector can show progress while the
            // call suspends.
            emit(Result.Loading)
            try {
                val response = bookmarkService.getAllBookmarks(token, page)
                if (response.isSuccessful) {
                    // A 2xx reply can still have a null body(), so Success may carry null.
                    emit(Result.Success(response.body()))
                } else {
                    // The error body text becomes the exception message, which is null when there
                    // is no error body.
                    emit(Result.Error(Exception(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                // The exception is printed, then handed to the collector as Error instead of being
                // rethrown.
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }

    override fun addBookmark(
        token: String,
        addBookmarkBody: AddBookmarkBody
    ): Flow<Result<BookmarksResponse>> = flow {
        emit(Result.Loading)
        try {
            val response = bookmarkService.addBookmark(token, addBookmarkBody)
            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                // This is the same mapping as for a page fetch: a non-2xx status becomes an Error
                // carrying the server's error text.
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    override fun deleteBookmark(
        token: String,
        id: Int
    ): Flow<Result<DeleteBookmarkResponse>> = flow {
        emit(Result.Loading)
        try {
            val response = bookmarkService.deleteBookmark(token, id)
            if (response.isSuccessful) {
                // The DeleteBookmarkResponse body may be null here as well.
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }


}
