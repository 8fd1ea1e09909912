/*
 * Gson-mapped reply with an optional success flag and message; keys missing from the JSON leave
 * the fields null.
 */
package com.garravan.bayyinah.model.logout

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("message") var message: String? = null
)
