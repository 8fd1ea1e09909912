/*
 * Gson-mapped paging metadata for a discussion list, giving the current and last page, the page
 * size, the from and to item range, and the total.
 */
package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName

data class DiscussionMetaResponse(
    @SerializedName("current_page")
    var current_page: Int,
    @SerializedName("from")
    var from: Int,
    @SerializedName("last_page")
    var last_page: Int,
    @SerializedName("per_page")
    var per_page: Int,
    @SerializedName("to")
    var to: Int,
    @SerializedName("total")
    var total: Int
)
