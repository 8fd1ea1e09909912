/*
 * Gson envelope for sign-in; every property defaults to null, so absent keys leave it null.
 */
package com.garravan.bayyinah.model.sign_in

import com.google.gson.annotations.SerializedName

class SignInResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    var data: SignInDataResponse? = null,

    @SerializedName("message")
    var message: String? = null,
)
