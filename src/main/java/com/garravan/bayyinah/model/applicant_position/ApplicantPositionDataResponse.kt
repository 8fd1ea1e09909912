/*
 * Gson model pairing a gift type with a queue number, both nullable.
 */
package com.garravan.bayyinah.model.applicant_position

import com.google.gson.annotations.SerializedName

data class ApplicantPositionDataResponse(
    @SerializedName("gift_type") var gift_type: String? = null,
    @SerializedName("queue_number") var queue_number: Int? = null
)
