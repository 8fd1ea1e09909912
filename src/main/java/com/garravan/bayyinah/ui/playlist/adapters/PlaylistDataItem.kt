/*
 * Row model for PlaylistAdapter: one kind wraps a real playlist and two are fixed rows, each
 * exposing a Long id.
 */
package com.garravan.bayyinah.ui.playlist.adapters

import com.garravan.bayyinah.model.playlist.PlaylistResponse

sealed class PlaylistDataItem {
    data class PlaylistItem(val playlist: PlaylistResponse.PlaylistDataResponse) :
        PlaylistDataItem() {
        override val id = playlist.id?.toLong()
    }

    object EmptyItem : PlaylistDataItem() {
        /**
         * This is the same id as AddNewItem, so the two fixed rows are told apart only by their
         * type.
         */
        override val id = Long.MIN_VALUE
    }

    object AddNewItem : PlaylistDataItem() {
        override val id = Long.MIN_VALUE
    }

    abstract val id: Long?
}
