package com.garravan.bayyinah.model.bookmarks

import com.google.gson.annotations.SerializedName

/**
 * Bookmarks the video with this id.
 */
data class AddBookmarkBody(
    @SerializedName("video_id")
    var video_id: Int? = null
)
