package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a commenter's user data from keys "id", "full_name" and "avatar", every field
 * nullable.
 */
data class VideoUserDataCommentsResponse(
	@SerializedName("id")
	var id: Int? = null,

	@SerializedName("full_name")
	var full_name: String? = null,

	@SerializedName("avatar")
	var avatar: String? = null
)
