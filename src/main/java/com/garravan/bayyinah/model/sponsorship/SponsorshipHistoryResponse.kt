/*
 * Wraps a success flag, a message and a list of sponsorship entries decoded by Gson.
 */
package com.garravan.bayyinah.model.sponsorship

import com.google.gson.annotations.SerializedName

data class SponsorshipHistoryResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<SponsorshipHistoryReceivedDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null,
)
