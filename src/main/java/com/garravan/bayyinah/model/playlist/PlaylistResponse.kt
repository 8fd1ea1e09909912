package com.garravan.bayyinah.model.playlist

import com.garravan.bayyinah.model.LinksResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of the user's playlists; links.next is null on the last page.
 */
data class PlaylistResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<PlaylistDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("links")
    var links: LinksResponse? = null
) {
    /**
     * A playlist summary. Serializable, because it is passed to the details screen as a
     * navigation argument.
     */
    data class PlaylistDataResponse(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("notes")
        var notes: String? = null,
        @SerializedName("videos_count")
        var videosCount: Int? = null
    ) : Serializable
}
