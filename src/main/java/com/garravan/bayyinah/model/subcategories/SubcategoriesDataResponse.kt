package com.garravan.bayyinah.model.subcategories

import com.google.gson.annotations.SerializedName

/**
 * A subcategory listed in a category; theme picks its screen layout.
 */
data class SubcategoriesDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("theme")
    var theme: String? = null
)
