/*
 * Carries the token string and user record from the data object of a social sign-in reply.
 */
package com.garravan.bayyinah.model.sign_in_with_social_media

import com.squareup.moshi.Json

class SignInWithSocialMediaDataResponse(
    @Json(name = "token")
    var token: String? = null,
    @Json(name = "user")
    var user: SignInWithSocialMediaUserResponse? = null
)
