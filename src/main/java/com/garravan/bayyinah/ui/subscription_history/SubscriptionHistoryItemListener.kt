/*
 * Wraps a click lambda so the row layout can pass the clicked record and view to it.
 */
package com.garravan.bayyinah.ui.subscription_history

import android.view.View
import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory

class SubscriptionHistoryItemListener(
    val clickListener: (item: SubscriptionHistory, view: View) -> Unit
    ) {

    fun onClick(item: SubscriptionHistory, view: View) = clickListener(item, view)
}
