/*
 * Request body for posting a comment on a video, which Gson writes as the video_id and message
 * keys.
 */
package com.garravan.bayyinah.model.add_comments

import com.google.gson.annotations.SerializedName

data class AddCommentBody(
    @SerializedName("video_id")
    var video_id: Int? = null,

    @SerializedName("message")
    var message: String? = null,
)
