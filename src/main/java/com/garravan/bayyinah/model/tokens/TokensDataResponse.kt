package com.garravan.bayyinah.model.tokens

import com.google.gson.annotations.SerializedName

/**
 * One login token. isExpanded is not in the reply: the first entry's flag tells whether the
 * token list is shown open.
 */
data class TokensDataResponse(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("created_at")
    var created_at: String? = null,
    var isExpanded: Boolean = false
)
