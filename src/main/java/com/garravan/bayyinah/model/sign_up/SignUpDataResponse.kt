/*
 * Pairs the token returned by sign-up with the user record it belongs to.
 */
package com.garravan.bayyinah.model.sign_up

import com.google.gson.annotations.SerializedName

data class SignUpDataResponse(

    @SerializedName("token")
    var token: String? = null,
    @SerializedName("user")
    var user: SignUpUserDataResponse? = null

)
