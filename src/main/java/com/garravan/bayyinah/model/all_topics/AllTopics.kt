/*
 * Gson model of one topic: id, name, description and image, each nullable and null by default.
 */
package com.garravan.bayyinah.model.all_topics

import com.google.gson.annotations.SerializedName

data class AllTopics(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("image") var image: String? = null
)
