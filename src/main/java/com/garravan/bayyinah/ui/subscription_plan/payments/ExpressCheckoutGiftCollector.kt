/*
 * Collects the PayPal express-checkout flow for a gift purchase and turns each emitted Resource
 * into UI effects, always on the view model's main dispatcher. Loading starts the spinner. Success
 * stops it, posts the token and redirect URL on EventBus, then posts an event to open
 * PaypalActivity. Any other state is ignored here.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutResponse
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

class ExpressCheckoutGiftCollector(private val viewModel: PaymentsViewModel) : FlowCollector<Resource<SetExpressCheckoutResponse>> {
    override suspend fun emit(value: Resource<SetExpressCheckoutResponse>) {
        // Every view model call and EventBus post below runs on mainDispatcher, whatever
        // dispatcher the upstream flow emits on.
        withContext(viewModel.mainDispatcher) {
            val result = value
            when (result) {
                Resource.Loading -> {
                    // Show spinner while loading
                    viewModel.startLoading()
                }
                is Resource.Success -> {
                    // The spinner stops before the payload is read, so it ends even when the
                    // response has no data.
                    viewModel.stopLoading()
                    val subscriptionPlanGiftResponse = result.data
                    // If the response or its data is null, the whole let block is skipped, and
                    // neither event is posted. If data exists but TOKEN is missing, the activity
                    // event is still posted.
                    val setExpressCheckoutDataResponse =
                        subscriptionPlanGiftResponse?.data

                    // Fetching token and redirect url
                    setExpressCheckoutDataResponse?.let {
                        // Posts nothing when TOKEN or redirect_url is missing, so SendDataEvent goes
                        // out only when both are present.
                        it.TOKEN?.let { token ->
                            it.redirect_url?.let { redirectUrl ->
                                EventBus.getDefault().post(SendDataEvent(token, redirectUrl))
                            }
                        }

                        // Open PaypalActivity to finish the payment
                        EventBus.getDefault().post(OpenActivityEvent(PaypalActivity()))

                    }

                }
                else -> {}
            }
        }
    }

}
