package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a video; file is its URL.
 */
data class DocumentData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("file")
    var file: String? = null
)
