/*
 * Holds the client_secret string read from the intent object in the JSON.
 */
package com.garravan.bayyinah.model.stripe

import com.google.gson.annotations.SerializedName

data class StripeIntentResponse(
    @SerializedName("client_secret")
    var client_secret: String? = null
)
