/*
 * Request body that carries only the gift lines, typed as a read-only List.
 */
package com.garravan.bayyinah.model.give_bulk_gifts

import com.google.gson.annotations.SerializedName

data class GiveBulkGiftsCountryPaypalBody(
    @SerializedName("gifts")
    var gifts: List<BulkGifts>? = null
)
