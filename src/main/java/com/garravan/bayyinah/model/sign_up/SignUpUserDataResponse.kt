package com.garravan.bayyinah.model.sign_up

import com.google.gson.annotations.SerializedName

/**
 * The new user; a null email_verified_at sends them to e-mail verification.
 */
data class SignUpUserDataResponse(
    @SerializedName("permissions")
    var permissions: List<String>? = null,
    @SerializedName("email_verified_at")
    var email_verified_at: String? = null,
    @SerializedName("subscribed")
    var subscribed: Boolean? = null
)
