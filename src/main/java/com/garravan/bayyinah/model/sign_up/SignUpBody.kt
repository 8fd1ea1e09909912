package com.garravan.bayyinah.model.sign_up

import com.google.gson.annotations.SerializedName

/**
 * Registration form. birthday is "yyyy-MM-dd", country the ISO code; null fields (lat, lng) are
 * left out of the JSON.
 */
data class SignUpBody(
    @SerializedName("first_name")
    var first_name: String? = null,
    @SerializedName("last_name")
    var last_name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("password_confirmation")
    var password_confirmation: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("post_code")
    var post_code: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lng")
    var lng: String? = null,
    @SerializedName("app_id")
    var packageName: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("language")
    var locale: String? = null
)
