package com.garravan.bayyinah.model.handle_errors

import com.google.gson.annotations.SerializedName

/**
 * A validation error body: a message and the failing fields.
 */
data class HandleValidationError(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("errors")
    var errors: ValidationErrors? = null
)
