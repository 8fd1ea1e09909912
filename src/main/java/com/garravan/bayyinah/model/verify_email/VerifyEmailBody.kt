package com.garravan.bayyinah.model.verify_email

import com.google.gson.annotations.SerializedName

/**
 * The code the user received by e-mail.
 */
data class VerifyEmailBody(
    @SerializedName("code")
    var code: String? = null
)
