package com.garravan.bayyinah.model.sign_in_with_social_media

import com.google.gson.annotations.SerializedName

/**
 * Login with the token a Facebook, Apple or Google sign-in returned.
 */
data class SignInWithSocialMediaBody(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("app_id")
    var app_id: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("language")
    var language: String? = null
)
