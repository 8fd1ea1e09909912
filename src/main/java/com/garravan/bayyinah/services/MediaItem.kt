/*
 * One playlist entry with its audio source, current progress, duration and playback state.
 */
package com.garravan.bayyinah.services

data class MediaItem(
    var id: Int,
    var title: String,
    var description: String,
    var audio: String,
    var mediaCurrentProgress: Int = 0,
    var mediaDuration: Int = 0,
    var mediaState: MediaState = MediaState.IDLE,
)
