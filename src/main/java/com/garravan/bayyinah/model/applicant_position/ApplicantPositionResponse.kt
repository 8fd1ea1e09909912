/*
 * Gson envelope for an applicant-position reply, holding a success flag, a message and the nested
 * position data, each null by default.
 */
package com.garravan.bayyinah.model.applicant_position

import com.google.gson.annotations.SerializedName

data class ApplicantPositionResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data") var data: ApplicantPositionDataResponse? = null,
    @SerializedName("message") var message: String? = null
)
