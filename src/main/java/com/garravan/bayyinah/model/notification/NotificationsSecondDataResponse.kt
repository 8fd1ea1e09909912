/*
 * Gson model of a notification's inner payload: type, text, image string and video id, all
 * nullable.
 */
package com.garravan.bayyinah.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationsSecondDataResponse (
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("body")
    var body: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("video_id")
    var video_id: String? = null
)
