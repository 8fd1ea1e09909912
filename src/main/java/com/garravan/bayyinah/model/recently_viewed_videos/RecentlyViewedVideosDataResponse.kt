package com.garravan.bayyinah.model.recently_viewed_videos

import com.google.gson.annotations.SerializedName

/**
 * A watched video. id is the video id; time is the seconds watched, completed is 0 or 1 and
 * duration the display text of the length.
 */
data class RecentlyViewedVideosDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("serie")
    var serie: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("duration_seconds")
    var durationSeconds: Int? = null,
    @SerializedName("time")
    var time: Int? = null,
    @SerializedName("completed")
    var completed: Int? = null
)
