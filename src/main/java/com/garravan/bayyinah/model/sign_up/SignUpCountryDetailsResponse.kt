/*
 * Holds a country entry from sign-up data: its numeric id, its iso_3166_2 code and its name.
 */
package com.garravan.bayyinah.model.sign_up

import com.google.gson.annotations.SerializedName

data class SignUpCountryDetailsResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("iso_3166_2")
    var iso_3166_2: String? = null,
    @SerializedName("name")
    var name: String? = null
)
