package com.garravan.bayyinah.ui.playlist.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same playlist when their ids match.
 */
object PlaylistDiffCallback : DiffUtil.ItemCallback<PlaylistDataItem>() {
    override fun areItemsTheSame(oldItem: PlaylistDataItem, newItem: PlaylistDataItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Any difference by equals redraws the row, even with the same id.
     */
    override fun areContentsTheSame(oldItem: PlaylistDataItem, newItem: PlaylistDataItem): Boolean =
        oldItem == newItem
}
