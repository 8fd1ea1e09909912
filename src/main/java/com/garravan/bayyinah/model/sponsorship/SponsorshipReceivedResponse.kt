/*
 * Has the same shape as SponsorshipHistoryResponse and reuses its entry type, so both decode
 * identical JSON.
 */
package com.garravan.bayyinah.model.sponsorship

import com.google.gson.annotations.SerializedName

data class SponsorshipReceivedResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<SponsorshipHistoryReceivedDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null,
)
