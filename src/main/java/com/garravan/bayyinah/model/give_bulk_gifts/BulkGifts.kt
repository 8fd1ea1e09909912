/*
 * Holds one gift line, a country id with a quantity, which Gson writes under snake_case keys.
 */
package com.garravan.bayyinah.model.give_bulk_gifts

import com.google.gson.annotations.SerializedName

data class BulkGifts(
    @SerializedName("country_id")
    var country_id: Int? = null,
    @SerializedName("quantity")
    var quantity: Int? = null
)
