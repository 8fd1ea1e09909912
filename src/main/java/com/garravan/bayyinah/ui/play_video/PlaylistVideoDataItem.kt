/*
 * Defines the two row kinds the playlist adapter shows, a video or one placeholder, each exposing
 * a nullable Long id.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.model.videos.VideoDataResponse

sealed class PlaylistVideoDataItem {
    abstract val id : Long?

    data class PlaylistVideoItem(val video: VideoDataResponse) : PlaylistVideoDataItem(){
        // Null when the video has no id.
        override val id = video.id?.toLong()
    }

    object EmptyItem : PlaylistVideoDataItem(){
        override val id = Long.MIN_VALUE
    }
}
