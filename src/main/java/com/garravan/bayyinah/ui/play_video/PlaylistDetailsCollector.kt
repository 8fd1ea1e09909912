/*
 * Receives playlist detail results for one video id and, on success, checks the selected video,
 * then publishes the details and their video ids, all on the main dispatcher.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistDetailsCollector(
    private val viewModel: PlayVideoViewModel,
    private val videoIdInt: Int
) : FlowCollector<Resource<PlaylistDetailsResponse>> {
    override suspend fun emit(value: Resource<PlaylistDetailsResponse>): Unit = withContext(viewModel.mainDispatcher) {
        when (value) {
            is Resource.Loading -> Unit
            is Resource.Success -> value.data?.data?.let { details ->
                viewModel.checkSelectedPlaylistVideo(videoIdInt, details)
                viewModel._playlistDetails.value = details
                // The id list arrives through a callback, so _playlistVideoIds is set only when
                // extractPlaylistVideoIds invokes it.
                viewModel.extractPlaylistVideoIds(details.videos) { videoIds ->
                    viewModel._playlistVideoIds.value = videoIds
                }
            }
            else -> Unit
        }
    }
}
