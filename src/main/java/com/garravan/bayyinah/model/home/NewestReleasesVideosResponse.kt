/*
 * Gson-mapped envelope for the newest releases reply, reusing the series video item type for each
 * entry in its list.
 */
package com.garravan.bayyinah.model.home

import com.google.gson.annotations.SerializedName
import com.garravan.bayyinah.model.series.SerieVideosDataResponse

data class NewestReleasesVideosResponse(
    @SerializedName("data")
    var data: List<SerieVideosDataResponse?>? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
