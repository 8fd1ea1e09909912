package com.garravan.bayyinah.model.give_gift

import com.google.gson.annotations.SerializedName

/**
 * A country and the number of its applicants waiting for a gift.
 */
data class AllApplicantsDataResponse(
    @SerializedName("id")
    var country_id: Int? = null,
    @SerializedName("name")
    var country_name: String? = null,
    @SerializedName("applicants")
    var total: Int? = null
)
