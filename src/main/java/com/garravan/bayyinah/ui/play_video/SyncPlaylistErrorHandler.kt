/*
 * Passes playlist sync failures to the view model's error handler on its main dispatcher, and
 * drops throwables that are not Exceptions.
 */
package com.garravan.bayyinah.ui.play_video

import kotlinx.coroutines.withContext

class SyncPlaylistErrorHandler(private val model: PlayVideoViewModel) {
    suspend operator fun invoke(e: Throwable) = withContext(model.mainDispatcher) {
        if (e is Exception)
            model.errorHandle(e)
    }
}
