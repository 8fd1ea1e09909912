package com.garravan.bayyinah.model.playlist

import com.google.gson.annotations.SerializedName

/**
 * The ids of every playlist the video must be in afterwards.
 */
data class SyncPlaylistBody(
    @SerializedName("playlists")
    var playlists: List<Int>? = null
)
