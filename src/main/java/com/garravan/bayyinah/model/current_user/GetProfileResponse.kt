package com.garravan.bayyinah.model.current_user

import com.google.gson.annotations.SerializedName

/**
 * Wrapper of the signed-in user's profile; data stays null when absent.
 */
data class GetProfileResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: GetProfileDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
