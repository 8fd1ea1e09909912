package com.garravan.bayyinah.model.tokens

import com.google.gson.annotations.SerializedName

/**
 * The user's login tokens (sessions).
 */
data class TokensResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<TokensDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null
)
