package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName

/**
 * The new text of an edited comment.
 */
data class EditComment(
    @SerializedName("message")
    var comment: String
)
