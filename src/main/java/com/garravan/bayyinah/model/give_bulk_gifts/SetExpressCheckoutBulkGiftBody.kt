/*
 * Request body with return and cancel URLs and a quantity; Gson leaves null fields out by default.
 */
package com.garravan.bayyinah.model.give_bulk_gifts

import com.google.gson.annotations.SerializedName

data class SetExpressCheckoutBulkGiftBody(
    @SerializedName("return_url")
    var return_url: String? = null,
    @SerializedName("cancel_url")
    var cancel_url: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null
)
