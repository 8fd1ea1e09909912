/*
 * One notification entry as Gson maps it; the nested data object carries the displayed content.
 */
package com.garravan.bayyinah.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationsMainDataResponse (
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("notifiable_type")
    var notifiable_type: String? = null,
    @SerializedName("notifiable_id")
    var notifiable_id: Int? = null,
    @SerializedName("data")
    var data: NotificationsSecondDataResponse? = null,
    @SerializedName("read_at")
    var read_at: String? = null
        )
