/*
 * Gson response envelope with a nullable success flag, a VideoDataResponse payload under "data"
 * and a message string.
 */
package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName

data class VideoResponse(
	@SerializedName("success")
	var success: Boolean? = null,

	@SerializedName("data")
	var data: VideoDataResponse? = null,

	@SerializedName("message")
	var message: String? = null
)
