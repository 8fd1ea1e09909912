/*
 * Moshi reads the enrollment reply into a nullable success flag and message.
 */
package com.garravan.bayyinah.model.enroll_dream_program

import com.squareup.moshi.Json

class EnrollDreamProgramResponse(
    @Json(name = "success")
    var success: Boolean? = null,
    @Json(name = "message")
    var message: String? = null
)
