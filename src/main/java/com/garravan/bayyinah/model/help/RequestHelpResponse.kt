package com.garravan.bayyinah.model.help

import com.google.gson.annotations.SerializedName

/**
 * The message is shown in a dialog once the request is sent.
 */
data class RequestHelpResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
