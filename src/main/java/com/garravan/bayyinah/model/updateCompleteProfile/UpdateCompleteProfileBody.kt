package com.garravan.bayyinah.model.updateCompleteProfile

import com.google.gson.annotations.SerializedName

/**
 * Profile update. Null fields are left out of the JSON, so the time-zone-only form sends just
 * {"timezone": "<zone id>"}.
 */
data class UpdateCompleteProfileBody(
    @SerializedName("first_name")
    var first_name: String? = null,
    @SerializedName("last_name")
    var last_name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("address")
    var address: String? = null,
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
    @SerializedName("timezone")
    var timeZone: String? = null
)
