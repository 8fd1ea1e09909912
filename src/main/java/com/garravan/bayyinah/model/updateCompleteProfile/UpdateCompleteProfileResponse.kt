package com.garravan.bayyinah.model.updateCompleteProfile

import com.garravan.bayyinah.model.current_user.GetProfileDataResponse
import com.google.gson.annotations.SerializedName

/**
 * The updated profile; data stays null when absent.
 */
data class UpdateCompleteProfileResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: GetProfileDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
