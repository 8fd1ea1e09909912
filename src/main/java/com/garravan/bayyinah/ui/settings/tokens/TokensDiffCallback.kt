package com.garravan.bayyinah.ui.settings.tokens

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same token when their ids match.
 */
object TokensDiffCallback : DiffUtil.ItemCallback<TokenDataItem>() {
    override fun areItemsTheSame(oldItem: TokenDataItem, newItem: TokenDataItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Rows with a matching id whose equals still differs are rebound in place rather than moved.
     */
    override fun areContentsTheSame(oldItem: TokenDataItem, newItem: TokenDataItem): Boolean =
        oldItem == newItem
}
