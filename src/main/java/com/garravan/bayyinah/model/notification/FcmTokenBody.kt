/*
 * Gson body holding one nullable token, serialized under JSON key fcm_token.
 */
package com.garravan.bayyinah.model.notification

import com.google.gson.annotations.SerializedName

data class FcmTokenBody (
    @SerializedName("fcm_token")
    var fcm_token:String? = null
)
