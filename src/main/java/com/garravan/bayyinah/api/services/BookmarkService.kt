/*
 * Declares suspend Retrofit calls that list, add and delete bookmarks, each authenticated by an
 * Authorization value sent unchanged.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.bookmarks.AddBookmarkBody
import com.garravan.bayyinah.model.bookmarks.BookmarksResponse
import com.garravan.bayyinah.model.bookmarks.DeleteBookmarkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookmarkService {

    /**
     * page is a non-null Int, so it is always present in the query string.
     */
    @GET("bookmark")
    suspend fun getAllBookmarks(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): Response<BookmarksResponse>

    /**
     * Adding a bookmark returns the same BookmarksResponse type as listing, not a single bookmark.
     */
    @POST("bookmark")
    suspend fun addBookmark(
        @Header("Authorization") token: String,
        @Body addBookmarkBody: AddBookmarkBody
    ): Response<BookmarksResponse>

    @DELETE("bookmark/{id}")
    suspend fun deleteBookmark(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<DeleteBookmarkResponse>
}
