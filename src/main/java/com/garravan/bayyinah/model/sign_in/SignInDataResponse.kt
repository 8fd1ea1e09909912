/*
 * Token plus user payload inside a sign-in response, annotated for Moshi.
 */
package com.garravan.bayyinah.model.sign_in

import com.squareup.moshi.Json

class SignInDataResponse(
    @Json(name = "token")
    var token: String? = null,

    @Json(name = "user")
    var user: SignInUserResponse? = null
)
