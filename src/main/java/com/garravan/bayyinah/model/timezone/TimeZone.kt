package com.garravan.bayyinah.model.timezone

import com.google.gson.annotations.SerializedName

/**
 * An entry of the bundled time zone list: its display text and the zone ids it covers. selected
 * is not in the file; it marks the user's current choice in the list.
 */
data class TimeZone(
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("text")
    var text: String = "",
    @SerializedName("utc")
    var utc: List<String> = emptyList(),
    var selected: Boolean = false
)
