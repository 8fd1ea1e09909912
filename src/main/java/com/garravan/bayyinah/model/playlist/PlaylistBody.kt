package com.garravan.bayyinah.model.playlist

import com.google.gson.annotations.SerializedName

/**
 * Creates or renames a playlist; the title is sent as the playlist name. videos names other
 * playlists the current video is synced into after creation; null (left out of the JSON) when
 * there are none.
 */
data class PlaylistBody(
    @SerializedName("name")
    var title: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("videos")
    var videos: List<String>? = null
)
