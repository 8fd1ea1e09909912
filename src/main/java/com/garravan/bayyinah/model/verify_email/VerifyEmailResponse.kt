package com.garravan.bayyinah.model.verify_email

import com.google.gson.annotations.SerializedName

/**
 * The message is shown as a toast.
 */
data class VerifyEmailResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
