/*
 * Gson-mapped discussion message whose replies are the same type, so messages nest as a tree, each
 * carrying its author, approval, pinned and edited state.
 */
package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName

data class DiscussionDataResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("user")
    var user: DiscussionUserResponse,
    @SerializedName("replies")
    var replies: List<DiscussionDataResponse>? = emptyList(),
    @SerializedName("created_at")
    var created_at: String,
    @SerializedName("parent_id")
    var parent_id: Int? = null,
    @SerializedName("approval_state")
    val approval_state: ApprovalState? = null,
    @SerializedName("pinned")
    var pinned: Boolean = false,
    @SerializedName("edited")
    var edited: Boolean = false,
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of the generated equals,
     * hashCode, copy and toString.
     */
    var level: Int = -1
}
