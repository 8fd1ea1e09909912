/*
 * Body for a discussion message: message is required, while video_id and comment_id default to
 * null.
 */
package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName

data class PostDiscussion(
	@SerializedName("video_id")
	var video_id: String? = null,
	@SerializedName("comment_id")
	var comment_id: String? = null,
	@SerializedName("message")
	var message: String
)
