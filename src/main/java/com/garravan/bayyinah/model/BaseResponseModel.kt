/*
 * Generic Gson reply envelope with a success flag, a payload of type T and a message, each left
 * null when the key is absent.
 */
package com.garravan.bayyinah.model

import com.google.gson.annotations.SerializedName

data class BaseResponseModel<T>(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("message")
    var message: String? = null
)
