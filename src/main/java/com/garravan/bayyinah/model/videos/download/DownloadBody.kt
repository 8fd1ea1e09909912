/*
 * Gson-mapped pair of a quality label and a percentage, both optional.
 */
package com.garravan.bayyinah.model.videos.download

import com.google.gson.annotations.SerializedName

data class DownloadBody(
    @SerializedName("quality") var quality: String? = null,
    @SerializedName("percentage") var percentage: Int? = null
)
