package com.garravan.bayyinah.model.series

import com.google.gson.annotations.SerializedName

/**
 * A series listed in a category.
 */
data class SeriesBySubcategoryDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("image")
    var image: String? = null
)
