/*
 * Maps a sign-up reply: the success flag, the message and the token-and-user payload. Any missing
 * key stays null.
 */
package com.garravan.bayyinah.model.sign_up

import com.google.gson.annotations.SerializedName

data class SignUpResponse(

    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: SignUpDataResponse? = null,
    @SerializedName("message")
    var message: String? = null
)
