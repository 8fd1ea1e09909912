package com.garravan.bayyinah.model.apply_for_gift

import com.google.gson.annotations.SerializedName

/**
 * Only the status matters to the caller; both fields stay null when absent.
 */
data class ApplyForGiftResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
