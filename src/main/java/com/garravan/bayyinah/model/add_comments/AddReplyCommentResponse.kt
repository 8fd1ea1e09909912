/*
 * Gson reply to posting a comment reply, holding a success flag, the reply object in data and the
 * server message, each defaulting to null.
 */
package com.garravan.bayyinah.model.add_comments

import com.google.gson.annotations.SerializedName
import com.garravan.bayyinah.model.videos.VideoDataRepliedCommentsResponse

data class AddReplyCommentResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    var data: VideoDataRepliedCommentsResponse? = null,

    @SerializedName("message")
    var message: String? = null,
)
