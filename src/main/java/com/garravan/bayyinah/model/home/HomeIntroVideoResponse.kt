/*
 * Gson-mapped envelope for the home intro video reply, holding a success flag, its data payload
 * and a message.
 */
package com.garravan.bayyinah.model.home

import com.google.gson.annotations.SerializedName

data class HomeIntroVideoResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: HomeIntroVideoDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
