/*
 * Declares the Retrofit contract for playlists: paged listing, lookup, create, update and delete,
 * adding and removing single videos, syncing one video's playlists and reordering. All but
 * sortPlaylistVideos are suspend calls that return a Response, from which the caller must read
 * HTTP errors. sortPlaylistVideos instead returns an RxJava Observable. That needs an RxJava call
 * adapter on the Retrofit instance, and it sends nothing until subscribed.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import com.garravan.bayyinah.model.playlist.PlaylistSortBody
import com.garravan.bayyinah.model.playlist.SyncPlaylistBody
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaylistService {
    /**
     * page is a non-null Int, so it is always sent, for example playlist?page=2.
     */
    @GET("playlist")
    suspend fun getPlaylists(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): Response<PlaylistResponse>

    @GET("playlist/{playlistId}")
    suspend fun getPlaylistById(
        @Header("Authorization") token: String,
        @Path("playlistId") playlistId: Int
    ): Response<PlaylistDetailsResponse>

    @POST("playlist")
    suspend fun createPlaylist(
        @Header("Authorization") token: String,
        @Body playlistBody: PlaylistBody
    ): Response<PlaylistDetailsResponse>

    @PUT("playlist/{playlistId}")
    suspend fun updatePlaylistById(
        @Header("Authorization") token: String,
        @Path("playlistId") playlistId: Int,
        @Body playlistBody: PlaylistBody
    ): Response<PlaylistDetailsResponse>

    @DELETE("playlist/{playlistId}")
    suspend fun deletePlaylistById(
        @Header("Authorization") token: String,
        @Path("playlistId") playlistId: Int
    ): Response<ResponseBody>

    /**
     * Pairs with deleteVideoFromPlaylist: both address playlist/{playlistId}/video/{videoId}, with
     * PUT attaching the video and DELETE detaching it.
     */
    @PUT("playlist/{playlistId}/video/{videoId}")
    suspend fun addVideoToPlaylist(
        @Header("Authorization") token: String,
        @Path("playlistId") playlistId: Int,
        @Path("videoId") videoId: Int
    ): Response<ResponseBody>

    /**
     * Keyed by the video rather than by a playlist, so videoId 7 sends SyncPlaylistBody as a PUT
     * to video/7/playlist/sync.
     */
    @PUT("video/{videoId}/playlist/sync")
    suspend fun syncPlaylistVideos(
        @Header("Authorization") token: String,
        @Path("videoId") videoId: Int,
        @Body syncPlaylistBody: SyncPlaylistBody
    ): Response<ResponseBody>

    @DELETE("playlist/{playlistId}/video/{videoId}")
    suspend fun deleteVideoFromPlaylist(
        @Header("Authorization") token: String,
        @Path("playlistId") playlistId: Int,
        @Path("videoId") videoId: Int
    ): Response<ResponseBody>

    /**
     * Because the Observable's element type is the body itself, the RxJava adapter reports a
     * non-2xx status through onError instead of returning a Response.
     */
    @PUT("playlist/{playlistId}/sort")
    fun sortPlaylistVideos(
        @Header("Authorization") token: String,
        @Path("playlistId") playlistId: Int,
        @Body playlistBody: PlaylistSortBody
    ): Observable<ResponseBody>
}
