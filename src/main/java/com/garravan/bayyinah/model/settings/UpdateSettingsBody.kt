/*
 * Partial settings change; every field defaults to null.
 */
package com.garravan.bayyinah.model.settings

import com.google.gson.annotations.SerializedName

/**
 * Unlike SettingsDataResponse, it has no user_name or dark_mode. Gson skips null fields unless
 * told to serialize nulls, so only the values that were set get written.
 */
data class UpdateSettingsBody(
    @SerializedName("allow_notification")
    var allow_notification: Boolean? = null,
    @SerializedName("theme")
    var theme: String? = null,
    @SerializedName("allow_popup")
    var allow_popup: Boolean? = null,
    @SerializedName("mute_mode")
    var mute_mode: Boolean? = null,
    @SerializedName("autoplay")
    var autoplay: Boolean? = null,
    @SerializedName("allow_video_popup")
    var allow_video_popup: Boolean? = null,
    @SerializedName("set_tz_automatically")
    var set_tz_automatically: Boolean? = null,
)
