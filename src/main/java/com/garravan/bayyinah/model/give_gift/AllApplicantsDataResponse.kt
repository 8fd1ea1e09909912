package com.garravan.bayyinah.model.give_gift

import com.google.gson.annotations.SerializedName

/**
 * A country and the number of its applicants waiting for a gift.
 */
data class AllApplicantsDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("applicants")
    var applicants: Int? = null
)
