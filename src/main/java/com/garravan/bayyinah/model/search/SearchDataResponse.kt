package com.garravan.bayyinah.model.search

import com.garravan.bayyinah.services.MediaState
import com.google.gson.annotations.SerializedName

/**
 * A found video. time is the seconds watched, completed is 0 or 1. The media fields are not in the
 * reply: they hold the list player's state (milliseconds) for this row.
 */
data class SearchDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("audio")
    var audio: String? = null,
    @SerializedName("adaptive_video_v2")
    var adaptive_video_v2: String? = null,
    @SerializedName("time")
    var time: Int? = null,
    @SerializedName("completed")
    var completed: Int? = null,
    @SerializedName("duration_seconds")
    var durationSeconds: Int? = null,
    var mediaDuration: Int = 0,
    var mediaCurrentProgress: Int = 0,
    var mediaState: MediaState = MediaState.IDLE
)
