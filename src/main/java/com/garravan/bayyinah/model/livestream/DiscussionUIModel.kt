/*
 * Models discussion list rows as a sealed set of three kinds (header, comment and empty state),
 * each carrying the shared id, title, subtitle and level. Because it is sealed, a when over it can
 * list every kind with no else branch.
 */
package com.garravan.bayyinah.model.livestream

sealed class DiscussionUIModel(
    open val id: Int,
    open val title: String,
    open val subTitle: String,
    open val level: Int
) {

    data class Header(
        override val id: Int,
        override val title: String,
        override val subTitle: String,
        override val level: Int,
    ) : DiscussionUIModel(id, title, subTitle, level)

    /**
     * Replies use this same type, so comments can nest, and the list may be null or empty.
     */
    data class DiscussionItem(
        override val id: Int,
        override val title: String,
        override val subTitle: String,
        override val level: Int,
        var user: DiscussionUserResponse,
        var replies: List<DiscussionItem>? = listOf(),
        var approval_state: ApprovalState? = null,
        var created_at: String,
        var pinned: Boolean,
        var edited: Boolean? = null,
        var blockCommentingUntil: Boolean? = null
    ): DiscussionUIModel(id,title,subTitle, level)

    data class EmptyState(
        override val id: Int,
        override val title: String,
        override val subTitle: String,
        override val level: Int,
    ) : DiscussionUIModel(id, title, subTitle, level)
}
