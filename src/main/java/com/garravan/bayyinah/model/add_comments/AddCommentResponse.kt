package com.garravan.bayyinah.model.add_comments

import com.google.gson.annotations.SerializedName
import com.garravan.bayyinah.model.videos.VideoDataCommentsResponse

/*
* This api is used for adding comments
* */
data class AddCommentResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    var data: VideoDataCommentsResponse? = null,

    @SerializedName("message")
    var message: String? = null,
)
