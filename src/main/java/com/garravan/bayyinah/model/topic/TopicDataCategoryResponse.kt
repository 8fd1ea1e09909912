package com.garravan.bayyinah.model.topic

import com.google.gson.annotations.SerializedName

/**
 * A category of a topic; theme picks the category screen's layout.
 */
data class TopicDataCategoryResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("theme")
    var theme: String? = null
)
