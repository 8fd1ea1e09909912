/*
 * Wraps one optional string, allow_enroll_until, which Gson reads without parsing.
 */
package com.garravan.bayyinah.model.current_user.dream_program

import com.google.gson.annotations.SerializedName

data class DreamProgramResponse(
    @SerializedName("allow_enroll_until")
    var allow_enroll_until: String? = null
)
