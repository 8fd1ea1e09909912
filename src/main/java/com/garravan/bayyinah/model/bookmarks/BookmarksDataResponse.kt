package com.garravan.bayyinah.model.bookmarks

import com.google.gson.annotations.SerializedName

/**
 * A bookmarked video; id is the video id, time the seconds already watched.
 */
data class BookmarksDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("time")
    var time: Int? = null,
    @SerializedName("duration_seconds")
    var durationSeconds: Int? = null
)
