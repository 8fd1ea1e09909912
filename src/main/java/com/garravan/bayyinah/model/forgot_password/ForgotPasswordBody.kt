/*
 * Gson request body that sends one optional email for password reset.
 */
package com.garravan.bayyinah.model.forgot_password

import com.google.gson.annotations.SerializedName

data class ForgotPasswordBody(
    @SerializedName("email") var email: String? = null,
)
