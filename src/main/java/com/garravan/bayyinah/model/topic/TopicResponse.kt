package com.garravan.bayyinah.model.topic

import com.google.gson.annotations.SerializedName

/**
 * Wrapper read by Gson; data stays null when absent.
 */
data class TopicResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: TopicDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
