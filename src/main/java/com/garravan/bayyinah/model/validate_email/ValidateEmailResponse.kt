package com.garravan.bayyinah.model.validate_email

import com.google.gson.annotations.SerializedName

/**
 * A 2xx means the address is free; nothing in the body is read.
 */
data class ValidateEmailResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
