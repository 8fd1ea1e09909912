/*
 * Request body carrying one payment_method value, which Gson writes under that key.
 */
package com.garravan.bayyinah.model.stripe

import com.google.gson.annotations.SerializedName

data class StripeBody(
    @SerializedName("payment_method")
    var payment_method: String? = null
)
