/*
 * Sits between StripeResponse and StripeIntentResponse, holding the nested intent object during
 * decoding.
 */
package com.garravan.bayyinah.model.stripe

import com.google.gson.annotations.SerializedName

data class StripeDataResponse(
    @SerializedName("intent")
    var intent: StripeIntentResponse? = null
)
