package com.garravan.bayyinah.model.home

import com.google.gson.annotations.SerializedName

/**
 * The topics of the site, under data.topics.
 */
data class HomeChildChooseTopicsResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: HomeChildChooseTopicsDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
