package com.garravan.bayyinah.model.upload_profile_image

import com.google.gson.annotations.SerializedName

/**
 * data.avatar is the URL of the uploaded picture.
 */
data class UpdateProfileImageResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: UpdateProfileImageDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
