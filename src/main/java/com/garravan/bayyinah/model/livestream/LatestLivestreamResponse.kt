/*
 * Wraps the optional livestream record found under the JSON "data" key.
 */
package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName

data class LatestLivestreamResponse(
    @SerializedName("data")
    var data: LatestLivestreamDataResponse? = null
)
