package com.garravan.bayyinah.model.category

import com.garravan.bayyinah.model.series.SeriesBySubcategoryDataResponse
import com.garravan.bayyinah.model.subcategories.SubcategoriesDataResponse
import com.google.gson.annotations.SerializedName

/**
 * A category shows either its series (allow_subcategory false) or its subcategories.
 */
data class CategoryDataResponse(
    @SerializedName("theme")
    var theme: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("allow_subcategory")
    var allow_subcategory: Boolean? = null,
    @SerializedName("video")
    var video: CategoryVideoResponse? = null,
    @SerializedName("series")
    var series: List<SeriesBySubcategoryDataResponse>? = null,
    @SerializedName("subcategories")
    var subcategories: List<SubcategoriesDataResponse>? = null
)
