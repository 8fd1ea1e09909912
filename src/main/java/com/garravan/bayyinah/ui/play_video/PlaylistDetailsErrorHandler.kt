/*
 * Passes Exception failures to errorHandle on the main dispatcher; other Throwables are dropped.
 */
package com.garravan.bayyinah.ui.play_video

import kotlinx.coroutines.withContext

internal suspend fun PlayVideoViewModel.handlePlaylistDetailsError(e: Throwable): Unit = withContext(mainDispatcher) {
    if (e is Exception) errorHandle(e)
}
