package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName

/**
 * A video comment with its replies. isRepliesShowed is not in the reply: it remembers whether the
 * row shows its replies open.
 */
data class VideoDataCommentsResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("user")
    var user: VideoUserDataCommentsResponse? = null,
    @SerializedName("created_at")
    var created_at: String? = null,
    @SerializedName("replies")
    var replies: ArrayList<VideoDataRepliedCommentsResponse>? = null,
    var isRepliesShowed: Boolean = false
)
