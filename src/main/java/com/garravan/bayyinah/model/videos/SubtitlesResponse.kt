package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName

/**
 * An approved subtitle track: file is the WebVTT URL, name the language, label the shown text.
 */
data class SubtitlesResponse(
    @SerializedName("file")
    var file: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("label")
    var label: String? = null
)
