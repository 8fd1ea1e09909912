/*
 * Gson maps each SerializedName key onto these nullable fields, so a key missing from the JSON
 * leaves its field null.
 */
package com.garravan.bayyinah.model.settings

import com.google.gson.annotations.SerializedName

/**
 * The property setTzAutomatically differs from its key set_tz_automatically; the annotation, not
 * the Kotlin name, decides the mapping.
 */
data class SettingsDataResponse(
    @SerializedName("user_name")
    var user_name: String?= null,
    @SerializedName("allow_notification")
    var allow_notification: Boolean?= null,
    @SerializedName("dark_mode")
    var dark_mode: Boolean?= null,
    @SerializedName("theme")
    var theme: String?= null,
    @SerializedName("allow_popup")
    var allow_popup: Boolean?= null,
    @SerializedName("allow_video_popup")
    var allow_video_popup: Boolean?= null,
    @SerializedName("mute_mode")
    var mute_mode: Boolean?= null,
    @SerializedName("autoplay")
    var autoplay: Boolean?= null,
    @SerializedName("set_tz_automatically")
    var setTzAutomatically: Boolean?=null
)
