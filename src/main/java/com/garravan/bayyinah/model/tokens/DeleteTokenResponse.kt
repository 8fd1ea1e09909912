/*
 * Reply to deleting a login token; success and message stay null when absent.
 */
package com.garravan.bayyinah.model.tokens

import com.google.gson.annotations.SerializedName

data class DeleteTokenResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
