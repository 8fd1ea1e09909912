/*
 * Carries the signed cookie fields together with an integer expires value, both nullable.
 */
package com.garravan.bayyinah.model.get_cookie

import com.google.gson.annotations.SerializedName

data class GetCookieData(
    @SerializedName("signedCookie") var signedCookie : GetSignedCookie? = null,
    @SerializedName("expires") var expires: Int? = null
)
