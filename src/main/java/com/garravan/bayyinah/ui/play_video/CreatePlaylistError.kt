/*
 * Forwards Exceptions to errorHandle; any other Throwable falls through unhandled.
 */
package com.garravan.bayyinah.ui.play_video

internal fun createPlaylistError(e:Throwable,model: PlayVideoViewModel){
    when (e) {
        is Exception -> {
            model.errorHandle(e)
        }
    }
}
