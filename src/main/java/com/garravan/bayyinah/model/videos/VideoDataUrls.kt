/*
 * Gson model of optional video URLs keyed "auto", "1080p", "720p" and "360p"; backtick names allow
 * digit-leading properties, each nullable and null by default.
 */
package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName

data class VideoDataUrls(
	@SerializedName("auto")
	var auto: String? = null,

	@SerializedName("1080p")
	var `1080p`: String? = null,

	@SerializedName("720p")
	var `720p`: String? = null,

	@SerializedName("360p")
	var `360p`: String? = null
)
