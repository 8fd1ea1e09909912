package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName

/**
 * Approval state section
 */
data class ApprovalBy(
    @SerializedName("id")
    var id: Int,
    @SerializedName("full_name")
    var full_name: String? = null
)
