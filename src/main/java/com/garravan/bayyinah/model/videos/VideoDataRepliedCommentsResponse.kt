/*
 * Holds one reply to a video comment as Gson parses it from JSON, with every field nullable and
 * defaulting to null.
 */
package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName

data class VideoDataRepliedCommentsResponse (
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("user")
    var user: VideoUserDataCommentsResponse? = null,
    @SerializedName("created_at")
    var created_at: String? = null
)
