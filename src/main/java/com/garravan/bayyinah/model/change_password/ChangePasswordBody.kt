/*
 * Body for a password change: the old password, the new password and its confirmation, sent under
 * the annotated JSON keys.
 */
package com.garravan.bayyinah.model.change_password

import com.google.gson.annotations.SerializedName

data class ChangePasswordBody(
    @SerializedName("old_password")
    var old_password: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("password_confirmation")
    var password_confirmation: String? = null
)
