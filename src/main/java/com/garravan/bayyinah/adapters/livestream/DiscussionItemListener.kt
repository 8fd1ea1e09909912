/*
 * Wraps a lambda so rows forward the tapped comment and its control tag.
 */
package com.garravan.bayyinah.adapters.livestream

import com.garravan.bayyinah.model.livestream.DiscussionUIModel

class DiscussionItemListener(val clickListener: (item: DiscussionUIModel.DiscussionItem, type: String) -> Unit) {
    fun onClick(item: DiscussionUIModel.DiscussionItem, clickType: String) = clickListener(item, clickType)
}
