package com.garravan.bayyinah.model.bookmarks

import com.google.gson.annotations.SerializedName

/**
 * The message is shown to the user after a bookmark is removed.
 */
data class DeleteBookmarkResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
