/*
 * Request body for replying to an existing comment, which Gson writes as the comment_id and
 * message keys.
 */
package com.garravan.bayyinah.model.add_comments

import com.google.gson.annotations.SerializedName

data class AddReplyCommentBody(
    @SerializedName("comment_id")
    var comment_id: Int? = null,

    @SerializedName("message")
    var message: String? = null,
)
