package com.garravan.bayyinah.model.handle_errors

import com.google.gson.annotations.SerializedName

/**
 * Messages per failing field; only email is read.
 */
data class ValidationErrors(
    @SerializedName("email")
    var email: List<String>? = null
)
