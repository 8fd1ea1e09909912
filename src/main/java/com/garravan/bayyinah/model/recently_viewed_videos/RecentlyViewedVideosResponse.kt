package com.garravan.bayyinah.model.recently_viewed_videos

import com.garravan.bayyinah.model.LinksResponse
import com.google.gson.annotations.SerializedName

/**
 * One page of the watch history; links.next is null on the last page.
 */
data class RecentlyViewedVideosResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<RecentlyViewedVideosDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("links")
    var links: LinksResponse? = null
)
