/*
 * Wraps a list of GiveBulkGifts, keeping the caller's list reference rather than a copy.
 */
package com.garravan.bayyinah.events

import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGifts

class SendBulkGiftArrayEvent(
    var bulkGiftsArrList: ArrayList<GiveBulkGifts>
)
