/*
 * Tells DiffUtil how to match mailing-list rows and compare their contents when a new list is
 * submitted.
 */
package com.garravan.bayyinah.ui.mailing_list

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same entry when their ids match.
 */
object MailingListDiffCallback : DiffUtil.ItemCallback<MailingListDataItem>() {
    override fun areItemsTheSame(oldItem: MailingListDataItem, newItem: MailingListDataItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Compared with equals, so a row with a matching id is redrawn only when equals reports a
     * change.
     */
    override fun areContentsTheSame(oldItem: MailingListDataItem, newItem: MailingListDataItem): Boolean =
        oldItem == newItem
}
