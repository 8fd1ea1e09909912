/*
 * Pairs a commentId integer with message text; both are mutable.
 */
package com.garravan.bayyinah.events

class ReplyCommentEvent(var commentId: Int, var message: String) {
}
