package com.garravan.bayyinah.model.series

import com.google.gson.annotations.SerializedName

/**
 * Wrapper read by Gson; data stays null when absent.
 */
data class SeriesResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: SeriesDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
