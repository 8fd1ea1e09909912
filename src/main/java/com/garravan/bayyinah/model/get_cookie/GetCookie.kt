/*
 * Gson reads the cookie reply: a success flag and message around a nested GetCookieData payload.
 */
package com.garravan.bayyinah.model.get_cookie

import com.google.gson.annotations.SerializedName

data class GetCookie(

    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data"   ) var data    : GetCookieData? = null,
    @SerializedName("message") var message : String? = null

)
