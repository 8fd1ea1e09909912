/*
 * Forwards failures of adding a video to a playlist to the view model on its main dispatcher.
 */
package com.garravan.bayyinah.ui.play_video

import kotlinx.coroutines.withContext

class AddVideoToPlaylistErrorHandler(private val model: PlayVideoViewModel) {
    suspend fun handle(e: Throwable) {
        withContext(model.mainDispatcher){
            if (e is Exception){
                model.errorHandle(e)
            }
        }
    }
}
