/*
 * Outer wrapper: callers reach the secret through data?.intent?.client_secret, and each step can
 * be null.
 */
package com.garravan.bayyinah.model.stripe

import com.google.gson.annotations.SerializedName

data class StripeResponse(
    @SerializedName("data")
    var data: StripeDataResponse? = null
)
