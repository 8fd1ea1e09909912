/*
 * The address to check, sent under the JSON key email.
 */
package com.garravan.bayyinah.model.validate_email

import com.google.gson.annotations.SerializedName

data class ValidateEmailBody(
    @SerializedName("email")
    var email: String? = null
)
