/*
 * Gson maps a discussion reply into this holder by JSON key: success flag, entry list, message and
 * meta data.
 */
package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName

data class DiscussionResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<DiscussionDataResponse> = listOf(),
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("meta")
    var meta: DiscussionMetaResponse? = null
)
