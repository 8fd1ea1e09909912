package com.garravan.bayyinah.model.series

import com.garravan.bayyinah.services.MediaState
import com.google.gson.annotations.SerializedName

/**
 * A video of a series (also the newest releases). time is the seconds watched, completed is 0 or
 * 1 and duration the display text. The media fields are not in the reply: they hold the list
 * player's state (milliseconds) for this row.
 */
data class SerieVideosDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("duration_seconds")
    var durationSeconds: Int? = null,
    @SerializedName("time")
    var time: Int? = null,
    @SerializedName("completed")
    var completed: Int? = null,
    @SerializedName("audio")
    var audio: String? = null,
    @SerializedName("adaptive_video_v2")
    var adaptive_video_v2: String? = null,
    var mediaDuration: Int = 0,
    var mediaCurrentProgress: Int = 0,
    var mediaState: MediaState = MediaState.IDLE
)
