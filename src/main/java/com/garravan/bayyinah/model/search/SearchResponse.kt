package com.garravan.bayyinah.model.search

import com.garravan.bayyinah.model.LinksResponse
import com.google.gson.annotations.SerializedName

/**
 * One page of search results; links.next is null on the last page.
 */
data class SearchResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: List<SearchDataResponse>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("links")
    val links: LinksResponse? = null
)
