package com.garravan.bayyinah.model.category

import com.google.gson.annotations.SerializedName

/**
 * The header video of a category or topic. The stream URL and autoplay flag default to empty and
 * false, so a reply without them gives a value rather than null.
 */
data class CategoryVideoResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("adaptive_video")
    var adaptive_video: String = "",
    @SerializedName("should_autoplay")
    var should_autoplay: Boolean = false
)
