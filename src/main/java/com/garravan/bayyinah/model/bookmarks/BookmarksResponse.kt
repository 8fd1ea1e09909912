package com.garravan.bayyinah.model.bookmarks

import com.garravan.bayyinah.model.LinksResponse
import com.google.gson.annotations.SerializedName

/**
 * One page of bookmarks; links.next is null on the last page.
 */
data class BookmarksResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: List<BookmarksDataResponse>? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("links")
    var links: LinksResponse? = null
)
