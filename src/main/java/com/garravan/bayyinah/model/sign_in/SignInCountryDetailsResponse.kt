/*
 * Country object nested in the signed-in user, mapped by Gson from the id, iso_3166_2 and name
 * keys.
 */
package com.garravan.bayyinah.model.sign_in

import com.google.gson.annotations.SerializedName

data class SignInCountryDetailsResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("iso_3166_2")
    var iso_3166_2: String? = null,
    @SerializedName("name")
    var name: String? = null
)
