/*
 * Maps the top-level JSON of a social sign-in reply through Gson names: the success flag, the
 * message, the status code and the nested token-and-user payload. Any missing key stays null.
 */
package com.garravan.bayyinah.model.sign_in_with_social_media

import com.google.gson.annotations.SerializedName

class SignInWithSocialMediaResponse(

    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: SignInWithSocialMediaDataResponse? = null,
    @SerializedName("status_code")
    var statusCode: Int? = null

)
