/*
 * Routes a throwable from playlist creation to createPlaylistError, switching to the view model's
 * main dispatcher so error handling runs on that thread.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun createPlaylistCatch(collector: FlowCollector<Resource<PlaylistDetailsResponse>>, e: Throwable, model: PlayVideoViewModel){
    withContext(model.mainDispatcher) {
        createPlaylistError(e,model)
    }
}
