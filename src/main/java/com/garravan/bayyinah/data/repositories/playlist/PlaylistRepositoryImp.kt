/*
 * Wraps the playlist calls of the injected service so each becomes a cold Flow. Each flow first
 * emits Resource.Loading, then Resource.Success with the response body if the HTTP response is
 * successful. A non-successful response becomes an Exception whose message is the error body text;
 * it is printed and rethrown, so the collector sees a flow failure rather than an emitted error
 * value. No request runs until a flow is collected, and every collection sends a fresh request.
 * Sorting differs: it hands back the service's Observable with no Loading step.
 */
package com.garravan.bayyinah.data.repositories.playlist

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.services.PlaylistService
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import com.garravan.bayyinah.model.playlist.PlaylistSortBody
import com.garravan.bayyinah.model.playlist.SyncPlaylistBody

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

/**
 * Needs a PlaylistService bound under the "Playlist" qualifier; the class holds no other state, so
 * its methods may be called in any order.
 */
class PlaylistRepositoryImp @Inject constructor(@Named("Playlist") val playlistService : PlaylistService) : PlaylistRepository {

    /**
     * Marking this suspend does not start the request; building the flow only sets up the work,
     * and the page number is passed through unchanged when collection begins.
     */
    override suspend fun getPlaylists(token: String, page: Int): Flow<Resource<PlaylistResponse>> = flow {
        emit(Resource.Loading)

        try {
            val response = playlistService.getPlaylists(token, page)
            if (response.isSuccessful)
                // Retrofit's body() is nullable, so a successful response with no body yields
                // Success carrying null.
                emit(Resource.Success(response.body()))
            else
                throw Exception(response.errorBody()?.string())
        } catch(e: Exception) {
            // Catching and rethrowing only logs the stack trace; the collector still receives the
            // same exception, whose message is null when there is no error body.
            e.printStackTrace()
            throw e
        }
    }

    override fun getPlaylistDetails(
        token: String,
        playlistId: Int
    ): Flow<Resource<PlaylistDetailsResponse>> = flow {
        emit(Resource.Loading)

        try {
            // Shares the Loading, Success and rethrow pattern of getPlaylists, with the playlist
            // chosen by its id.
            val response = playlistService.getPlaylistById(token, playlistId)
            if (response.isSuccessful)
                emit(Resource.Success(response.body()))
            else
                throw Exception(response.errorBody()?.string())
        } catch(e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun createPlaylist(
        token: String,
        playlistBody: PlaylistBody
    ): Flow<Resource<PlaylistDetailsResponse>> = flow {
        emit(Resource.Loading)

        try {
            // The new playlist's details come back as PlaylistDetailsResponse, the same type the
            // details and update calls use.
            val response = playlistService.createPlaylist(token, playlistBody)
            if (response.isSuccessful)
                emit(Resource.Success(response.body()))
            else
                throw Exception(response.errorBody()?.string())
        } catch(e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun updatePlaylistById(
        token: String,
        playlistId: Int,
        playlistBody: PlaylistBody,
    ): Flow<Resource<PlaylistDetailsResponse>> = flow {
        emit(Resource.Loading)

        try {
            val response = playlistService.updatePlaylistById(token, playlistId, playlistBody)
            if (response.isSuccessful)
                emit(Resource.Success(response.body()))
            else
                throw Exception(response.errorBody()?.string())
        } catch(e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun sortPlaylistVideosById(
        token: String,
        playlistId: Int,
        playlistBody: PlaylistSortBody
    ): Observable<ResponseBody> {

        // Errors here travel through the Observable's own error channel, not the throw-and-rethrow
        // path the other methods use.
        return playlistService.sortPlaylistVideos(token, playlistId, playlistBody)
    }

    override fun deleteVideoFromPlaylist(
        token: String,
        playlistId: Int,
        videoId: Int
    ): Flow<Resource<ResponseBody>> = flow {
        emit(Resource.Loading)

        try {
            // Removing a video returns the raw ResponseBody, so callers get no parsed model.
            val response = playlistService.deleteVideoFromPlaylist(token, playlistId, videoId)
            if (response.isSuccessful)
                emit(Resource.Success(response.body()))
            else
                throw Exception(response.errorBody()?.string())
        } catch(e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun deletePlaylistById(
        token: String,
        playlistId: Int
    ): Flow<Resource<ResponseBody>> = flow {
        emit(Resource.Loading)

        try {
            val response = playlistService.deletePlaylistById(token,playlistId)
            if (response.isSuccessful)
                emit(Resource.Success(response.body()))
            else
                throw Exception(response.errorBody()?.string())
        } catch(e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun addVideoToPlaylist(
        token: String,
        playlistId: Int?,
        videoId: Int
    ): Flow<Resource<ResponseBody>> = flow {
        emit(Resource.Loading)

        try {
                // With a null playlistId the service is never called and response stays null.
                val response = playlistId?.let { playlistService.addVideoToPlaylist(token, it, videoId) }
            // The comparison with true is needed because response is nullable; for a null
            // playlistId this goes to the else branch, which throws an Exception with a null
            // message.
            if(response?.isSuccessful == true) {
                emit(Resource.Success(response.body()))
            } else
                throw Exception(response?.errorBody()?.string())
        } catch(e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun syncPlaylistVideos(
        token: String,
        videoId: Int,
        syncPlaylistBody: SyncPlaylistBody
    ): Flow<Resource<ResponseBody>> = flow {
        emit(Resource.Loading)

        try {
            // This call is keyed by videoId, and the SyncPlaylistBody chooses which playlists the
            // video is synced with.
            val response = playlistService.syncPlaylistVideos(token, videoId, syncPlaylistBody)
            if (response.isSuccessful)
                emit(Resource.Success(response.body()))
            else
                throw Exception(response.errorBody()?.string())
        } catch(e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
