package com.garravan.bayyinah.model.handle_errors

import com.google.gson.annotations.SerializedName

/**
 * An error body. code is the server's own code (1001, 1002, …) or the HTTP status; every field
 * stays null when absent, so an empty instance triggers no branch.
 */
data class ErrorHandle(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("errors")
    var errors: ValidationErrors? = null
)
