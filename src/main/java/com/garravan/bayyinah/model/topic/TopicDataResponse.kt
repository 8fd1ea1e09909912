package com.garravan.bayyinah.model.topic

import com.garravan.bayyinah.model.category.CategoryVideoResponse
import com.google.gson.annotations.SerializedName

/**
 * A topic with its header video and its categories.
 */
data class TopicDataResponse(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("video")
    var video: CategoryVideoResponse? = null,
    @SerializedName("categories")
    var categories: List<TopicDataCategoryResponse>? = null
)
