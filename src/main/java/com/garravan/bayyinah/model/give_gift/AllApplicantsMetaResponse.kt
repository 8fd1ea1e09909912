package com.garravan.bayyinah.model.give_gift

import com.google.gson.annotations.SerializedName

/**
 * Total applicants and how many of them already received a gift.
 */
data class AllApplicantsMetaResponse(
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("total_received")
    var total_received: Int? = null
)
