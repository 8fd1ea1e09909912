/*
 * Lets DiffUtil match playlist detail rows by id and compare them with equals, so a matched row is
 * redrawn only when equals sees a change.
 */
package com.garravan.bayyinah.ui.playlist.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same video when their ids match.
 */
object PlaylistDetailDiffCallback : DiffUtil.ItemCallback<PlaylistDetailsDataItem>() {
    override fun areItemsTheSame(oldItem: PlaylistDetailsDataItem, newItem: PlaylistDetailsDataItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PlaylistDetailsDataItem, newItem: PlaylistDetailsDataItem): Boolean =
        oldItem == newItem
}
