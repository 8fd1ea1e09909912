/*
 * Holds two callbacks and passes each click or long press on a shared subscription row, with the
 * row's entry and position, to the matching callback.
 */
package com.garravan.bayyinah.adapters.shared_subscription

import com.garravan.bayyinah.model.shared_subscription.GetSharedSubscriptionDataResponse

class SharedSubscriptionItemListener(val clickListener: (GetSharedSubscriptionDataResponse,Int) -> Unit,val longClickListener: (GetSharedSubscriptionDataResponse,Int) -> Unit) {
    fun onClick(item: GetSharedSubscriptionDataResponse,position :Int) = clickListener(item,position)
    fun onLongClick(item: GetSharedSubscriptionDataResponse,position :Int) = longClickListener(item,position)
}
