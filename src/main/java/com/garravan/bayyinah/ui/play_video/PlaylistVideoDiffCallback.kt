/*
 * Lets DiffUtil match playlist video rows by id and compare them with equals, so a matched row is
 * redrawn only when equals sees a change.
 */
package com.garravan.bayyinah.ui.play_video

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same video when their ids match.
 */
object PlaylistVideoDiffCallback : DiffUtil.ItemCallback<PlaylistVideoDataItem>() {
    override fun areItemsTheSame(oldItem: PlaylistVideoDataItem, newItem: PlaylistVideoDataItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PlaylistVideoDataItem, newItem: PlaylistVideoDataItem): Boolean =
        oldItem == newItem
}
