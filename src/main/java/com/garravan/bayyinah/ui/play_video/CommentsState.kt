/*
 * Two-value enum naming the comment list modes, ALL_COMMENTS and PINNED_COMMENTS.
 */
package com.garravan.bayyinah.ui.play_video

enum class CommentsState() {
    ALL_COMMENTS,
    PINNED_COMMENTS
}
