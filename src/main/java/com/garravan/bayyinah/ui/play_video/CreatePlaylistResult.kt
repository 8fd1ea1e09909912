/*
 * On successful playlist creation, logs an analytics event, adds the new playlist to the view
 * model, then requests adding the video using the body's title; Loading does nothing.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.utils.FirebaseEventsHelper

internal fun createPlaylistResult(resource: Resource<PlaylistDetailsResponse>, videoId: Int, playlistBody: PlaylistBody, model: PlayVideoViewModel){
    when (resource) {
        Resource.Loading -> {
        }
        is Resource.Success -> {
            // Nullable fields are turned into strings directly, so a missing playlist id or name
            // is logged as the text "null".
            FirebaseEventsHelper.logPlaylistCreateEvent(videoId.toString(),resource.data?.data?.id.toString(),resource.data?.data?.name.toString())
            resource.data?.data?.let {
                model.onPlaylistAdded(it)
            }
            playlistBody.title?.let { model.addVideoToPlaylist(it,videoId) }
        }

    }
}
