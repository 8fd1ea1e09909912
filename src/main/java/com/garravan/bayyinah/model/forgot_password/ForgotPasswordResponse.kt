/*
 * Gson reads the password reset reply; a field missing from the JSON stays null through its
 * default.
 */
package com.garravan.bayyinah.model.forgot_password

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(

    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data"   ) var data    : List<String>? = null,
    @SerializedName("message") var message : String? = null

)
