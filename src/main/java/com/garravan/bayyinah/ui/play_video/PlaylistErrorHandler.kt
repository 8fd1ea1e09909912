/*
 * Supplies a flow catch handler for the playlist stream that reports the caught throwable through
 * the view model on the main dispatcher.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.playlist.PlaylistResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// Reports errors caught from the playlist flow on the main dispatcher.
internal class PlaylistErrorHandler(private val viewModel: PlayVideoViewModel) {
    suspend operator fun FlowCollector<Resource<PlaylistResponse>>.invoke(e: Throwable) {
        withContext(viewModel.mainDispatcher) {
            // Only Exception subclasses are reported, so any other Throwable ends here without a
            // report.
            if (e is Exception) {
                viewModel.errorHandle(e)
            }
        }
    }
}
