package com.garravan.bayyinah.model.sign_in

import com.google.gson.annotations.SerializedName

/**
 * E-mail login; app_id, platform and language name the app build making the request.
 */
data class SignInBody(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("app_id")
    var app_id: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("language")
    var language: String? = null
)
