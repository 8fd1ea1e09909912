/*
 * Turns each state of the express-checkout result flow into UI actions, running on the view
 * model's main dispatcher. Loading starts the loading indicator. Success stops it, then posts
 * events on the default EventBus: the token-and-redirect data event goes out before the event that
 * opens PaypalActivity. Other states are ignored here.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutResponse
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ExpressCheckoutCollector(
    private val viewModel: PaymentsViewModel
) : FlowCollector<Resource<SetExpressCheckoutResponse>> {
    override suspend fun emit(value: Resource<SetExpressCheckoutResponse>) {
        val resource = value
        // Every view model call and EventBus post below runs on mainDispatcher, whatever
        // dispatcher the flow emits from.
        withContext(viewModel.mainDispatcher) {
            when (resource) {
                Resource.Loading -> viewModel.startLoading()
                is Resource.Success -> {
                    viewModel.stopLoading()
                    // If TOKEN or redirect_url is null, no data event is posted, yet
                    // PaypalActivity still opens.
                    resource.data?.data?.let { dataBody ->
                        dataBody.TOKEN?.let { token -> dataBody.redirect_url?.let { redirect -> SendDataEvent(token, redirect) } }
                            ?.let { event -> EventBus.getDefault().post(event) }
                        // This is posted whenever the response's inner data object is non-null. If
                        // data is null, nothing is posted and only loading stops.
                        EventBus.getDefault().post(OpenActivityEvent(PaypalActivity()))
                    }
                }
                else -> {}
            }
        }
    }
}
