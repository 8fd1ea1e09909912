/*
 * Gson model with the same four nullable URL fields as VideoDataUrls, keyed "auto", "1080p",
 * "720p" and "360p", with backtick names for the digit-leading keys.
 */
package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName

data class VideoDataUrlsV2(
	@SerializedName("auto")
	var auto: String? = null,

	@SerializedName("1080p")
	var `1080p`: String? = null,

	@SerializedName("720p")
	var `720p`: String? = null,

	@SerializedName("360p")
	var `360p`: String? = null
)
