/*
 * Tells DiffUtil how to match sponsorship rows: a row keeps its place while its id is unchanged
 * and is rebound when equality reports any difference.
 */
package com.garravan.bayyinah.adapters.profile_sponsorship

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same sponsorship when their ids match.
 */
object SponsorshipDiffCallback : DiffUtil.ItemCallback<SponsorshipDataItem>() {
    override fun areItemsTheSame(oldItem: SponsorshipDataItem, newItem: SponsorshipDataItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SponsorshipDataItem, newItem: SponsorshipDataItem): Boolean =
        oldItem == newItem
}
