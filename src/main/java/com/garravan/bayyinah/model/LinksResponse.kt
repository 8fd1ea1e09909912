package com.garravan.bayyinah.model

import com.google.gson.annotations.SerializedName

/**
 * Paging links of a list reply; a null next means the last page was reached.
 */
data class LinksResponse(
    @SerializedName("next")
    var next: String? = null
)
