/*
 * Gson envelope for the notification list: success flag, entries and message, all nullable.
 */
package com.garravan.bayyinah.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationsResponse (
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<NotificationsMainDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null
)
