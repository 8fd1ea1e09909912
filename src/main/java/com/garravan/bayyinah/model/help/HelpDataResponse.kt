package com.garravan.bayyinah.model.help

import com.google.gson.annotations.SerializedName

/**
 * A help category; name defaults to empty so the list of names holds no null.
 */
data class HelpDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String = ""
)
