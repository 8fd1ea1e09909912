package com.garravan.bayyinah.model.give_gift

import com.google.gson.annotations.SerializedName

/**
 * Applicants per country, with the overall counts in meta.
 */
data class AllApplicantsResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<AllApplicantsDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("meta")
    var meta: AllApplicantsMetaResponse? = null
)
