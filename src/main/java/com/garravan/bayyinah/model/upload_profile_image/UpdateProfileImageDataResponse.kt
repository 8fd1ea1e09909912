/*
 * Holds the avatar field from the data of the upload reply.
 */
package com.garravan.bayyinah.model.upload_profile_image

import com.google.gson.annotations.SerializedName

data class UpdateProfileImageDataResponse(
    @SerializedName("avatar")
    var avatar: String? = null
)
