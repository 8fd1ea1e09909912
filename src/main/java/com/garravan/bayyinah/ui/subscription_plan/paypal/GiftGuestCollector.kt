/*
 * Receives each express-checkout result from a flow and passes it to the view model's state
 * update, after switching to the view model's main dispatcher.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.getExpressCheckout.GetExpressCheckoutResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GiftGuestCollector(private val model: PaypalViewModel) :
    FlowCollector<Resource<GetExpressCheckoutResponse>> {
    override suspend fun emit(value: Resource<GetExpressCheckoutResponse>) {
        // The update writes observable values, so it runs on the main dispatcher whatever context
        // the flow emits on.
        withContext(model.mainDispatcher) {
            model.updateGiftGuestState(value)
        }
    }
}
