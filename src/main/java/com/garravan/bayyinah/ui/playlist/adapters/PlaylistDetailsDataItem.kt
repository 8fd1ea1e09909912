/*
 * Models one row of the playlist details list: either a single video keyed by its id as a Long, or
 * the empty-list placeholder.
 */
package com.garravan.bayyinah.ui.playlist.adapters

import com.garravan.bayyinah.model.videos.VideoDataResponse

sealed class PlaylistDetailsDataItem {
    abstract val id: Long?

    data class PlaylistDetailItem(val video: VideoDataResponse) : PlaylistDetailsDataItem() {
        override val id = video.id?.toLong()
    }

    object EmptyItem : PlaylistDetailsDataItem() {
        override val id = Long.MIN_VALUE
    }
}
