package com.garravan.bayyinah.model.change_password

import com.google.gson.annotations.SerializedName

/**
 * The message is shown as a toast after the password changed.
 */
data class ChangePasswordResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
