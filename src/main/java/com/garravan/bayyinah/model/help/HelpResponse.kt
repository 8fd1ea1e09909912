package com.garravan.bayyinah.model.help

import com.google.gson.annotations.SerializedName

/**
 * The help categories a request can be filed under.
 */
data class HelpResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<HelpDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null
)
