/*
 * Receives playlist results from a flow and publishes a successful response's playlists to the
 * view model's playlist items; every other state is ignored.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistCollector(
    private val viewModel: PlayVideoViewModel
) : FlowCollector<Resource<PlaylistResponse>> {
    override suspend fun emit(value: Resource<PlaylistResponse>): Unit = withContext(viewModel.mainDispatcher) {
        // A success whose data or inner data is null leaves the current items untouched.
        when (value) {
            is Resource.Loading -> Unit
            is Resource.Success -> value.data?.data?.let { playlists ->
                viewModel._playlistItems.value = playlists.toMutableList()
            }
            else -> Unit
        }
    }
}
