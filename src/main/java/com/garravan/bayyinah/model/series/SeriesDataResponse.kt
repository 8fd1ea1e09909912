package com.garravan.bayyinah.model.series

import com.google.gson.annotations.SerializedName

/**
 * A series with its videos in order.
 */
data class SeriesDataResponse(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("videos")
    var videos: List<SerieVideosDataResponse>? = null
)
