/*
 * Gson fills the wrapper from the reply, and its data carries one playlist's id, name, notes and
 * videos; a missing key leaves its field null.
 */
package com.garravan.bayyinah.model.playlist

import com.garravan.bayyinah.model.videos.VideoDataResponse
import com.google.gson.annotations.SerializedName

/**
 * A playlist with its videos in playlist order.
 */
data class PlaylistDetailsResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: PlaylistDetailsDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
) {
    /**
     * The playlist itself; videos keeps the JSON array order, and a missing array stays null
     * rather than empty.
     */
    data class PlaylistDetailsDataResponse(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("notes")
        var notes: String? = null,
        @SerializedName("videos")
        var videos: List<VideoDataResponse>? = null
    )
}
