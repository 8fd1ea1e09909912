/*
 * Defines the row types the mailing-list adapter displays: one wrapper per data entry plus single
 * Header and Footer objects, each exposing a string id.
 */
package com.garravan.bayyinah.ui.mailing_list

import com.garravan.bayyinah.model.mailing_list.MailingListResponseData
import java.util.UUID

sealed class MailingListDataItem {
    /**
     * Data-class equality compares only item, not the random id.
     */
    data class MailingItem(var item: MailingListResponseData): MailingListDataItem() {
        override val id = UUID.randomUUID().toString()
    }
    object Header: MailingListDataItem() {
        override val id = UUID.randomUUID().toString()
    }
    object Footer: MailingListDataItem() {
        // A fresh id on every read
        override val id: String
            get() = UUID.randomUUID().toString()
    }

    abstract val id: String
}
