package com.garravan.bayyinah.model.playlist

import com.google.gson.annotations.SerializedName

/**
 * The playlist's video ids in their new order.
 */
data class PlaylistSortBody(
    @SerializedName("videos")
    var videos: List<Int>? = null
)
