package com.garravan.bayyinah.model.playlist

import com.google.gson.annotations.SerializedName

/**
 * Creates or renames a playlist; the title is sent as the playlist name. videos stays null
 * (and is left out of the JSON) when no videos are added on creation.
 */
data class PlaylistBody(
    @SerializedName("name")
    var title: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("videos")
    var videos: List<Int>? = null
)
