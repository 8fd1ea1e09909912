/*
 * Holds one sponsorship entry decoded by Gson from snake_case JSON keys; any key the JSON omits
 * leaves its field null.
 */
package com.garravan.bayyinah.model.sponsorship

import com.google.gson.annotations.SerializedName

data class SponsorshipHistoryReceivedDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("user_name")
    var user_name: String? = null,
    @SerializedName("received_at")
    var received_at: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
)
