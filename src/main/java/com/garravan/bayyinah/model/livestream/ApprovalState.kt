package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName

/**
 * Approval state section
 */
data class ApprovalState(
    @SerializedName("status")
    var status: Int,
    @SerializedName("approval_at")
    var approval_at: String? = null,
    @SerializedName("approval_by")
    var approval_by: ApprovalBy? = null,
    @SerializedName("reason")
    var reason: String? = null
)
