/*
 * Collects playlist-creation results and hands each to createPlaylistResult on the view model's
 * main dispatcher, along with the video id and request body that function needs for logging and
 * adding the video.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CreatePlaylistCollector(private val model: PlayVideoViewModel, private val videoId: Int, private val playlistBody: PlaylistBody) : FlowCollector<Resource<PlaylistDetailsResponse>> {
    override suspend fun emit(value: Resource<PlaylistDetailsResponse>) {
        withContext(model.mainDispatcher) {
            createPlaylistResult(value,videoId,playlistBody,model)
        }
    }
}
