/*
 * Gson envelope that pairs a success flag and a message with the settings under key data.
 */
package com.garravan.bayyinah.model.settings

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    @SerializedName("success")
    var success: Boolean?= null,
    @SerializedName("data")
    var data: SettingsDataResponse? = null,
    @SerializedName("message")
    var message: String?= null
)
