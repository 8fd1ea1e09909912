/*
 * Models list rows as either a received sponsorship record or a lone placeholder, each with a
 * nullable Long id.
 */
package com.garravan.bayyinah.adapters.profile_sponsorship

import com.garravan.bayyinah.model.sponsorship.SponsorshipHistoryReceivedDataResponse

sealed class SponsorshipDataItem {
    abstract val id: Long?

    data class SponsorshipItem(val data: SponsorshipHistoryReceivedDataResponse): SponsorshipDataItem() {
        // The id is null when the record has no id.
        override val id = data.id?.toLong() ?: null
    }
    object EmptyItem: SponsorshipDataItem() {
        override val id = Long.MIN_VALUE
    }
}
