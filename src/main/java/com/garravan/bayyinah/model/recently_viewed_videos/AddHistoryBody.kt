package com.garravan.bayyinah.model.recently_viewed_videos

import com.google.gson.annotations.SerializedName

/**
 * Saves how far a video was watched (seconds) and whether it was finished.
 */
data class AddHistoryBody(
    @SerializedName("video_id")
    var video_id: Int? = null,
    @SerializedName("time")
    var time: Int? = null,
    @SerializedName("completed")
    var completed: Boolean? = null
)
