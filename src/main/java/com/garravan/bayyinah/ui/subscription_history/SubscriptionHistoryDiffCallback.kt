/*
 * Lets ListAdapter compare subscription history lists. The id decides whether an old row and a new
 * row are the same entry, and equality of the whole item decides whether that row must be redrawn.
 */
package com.garravan.bayyinah.ui.subscription_history

import androidx.recyclerview.widget.DiffUtil
import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory

/**
 * Rows are the same subscription when their ids match.
 */
object SubscriptionHistoryDiffCallback : DiffUtil.ItemCallback<SubscriptionHistory>() {
    override fun areItemsTheSame(oldItem: SubscriptionHistory, newItem: SubscriptionHistory): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SubscriptionHistory, newItem: SubscriptionHistory): Boolean =
        oldItem == newItem
}
