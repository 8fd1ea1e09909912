/*
 * Declares the playlist operations: paged listing, creating, reading, updating and deleting
 * playlists, and adding, removing, syncing and reordering their videos. Every call takes a token
 * first, and most return a Flow of Resource.
 */
package com.garravan.bayyinah.data.repositories.playlist

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import com.garravan.bayyinah.model.playlist.PlaylistSortBody
import com.garravan.bayyinah.model.playlist.SyncPlaylistBody
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface PlaylistRepository {
    /**
     * This is also a suspend function, so it must be called from a coroutine even though it
     * returns a Flow.
     */
    suspend fun getPlaylists(token: String, page: Int): Flow<Resource<PlaylistResponse>>

    fun createPlaylist(token: String, playlistBody: PlaylistBody): Flow<Resource<PlaylistDetailsResponse>>

    fun getPlaylistDetails(token: String, playlistId:Int): Flow<Resource<PlaylistDetailsResponse>>

    fun updatePlaylistById(token: String, playlistId: Int, playlistBody: PlaylistBody): Flow<Resource<PlaylistDetailsResponse>>

    fun deletePlaylistById(token: String, playlistId: Int): Flow<Resource<ResponseBody>>

    fun syncPlaylistVideos(token: String, videoId: Int, syncPlaylistBody: SyncPlaylistBody): Flow<Resource<ResponseBody>>

    /**
     * Unlike the other playlist calls, playlistId may be null here.
     */
    fun addVideoToPlaylist(token: String, playlistId: Int?, videoId: Int): Flow<Resource<ResponseBody>>

    fun deleteVideoFromPlaylist(token: String, playlistId: Int, videoId: Int): Flow<Resource<ResponseBody>>

    /**
     * Returns an RxJava Observable rather than a Flow, so callers subscribe to it instead of
     * collecting.
     */
    fun sortPlaylistVideosById(token: String, playlistId: Int, playlistBody: PlaylistSortBody): Observable<ResponseBody>

}
