/*
 * Collects the PayPal express-checkout flow for a guest gift purchase and reacts on the view
 * model's main dispatcher. Loading shows the spinner. Success hides it, posts a SendDataEvent
 * built from the token and redirect URL, then posts an event to open PaypalActivity. Other states
 * do nothing.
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

class ExpressCheckoutGiftGuestCollector(private val viewModel: PaymentsViewModel) : FlowCollector<Resource<SetExpressCheckoutResponse>> {
    override suspend fun emit(value: Resource<SetExpressCheckoutResponse>) {
        // Switching to mainDispatcher keeps startLoading, stopLoading and the EventBus posts on
        // one dispatcher.
        withContext(viewModel.mainDispatcher) {
            val result = value
            when (result) {
                Resource.Loading -> {
                    // Show spinner while loading
                    viewModel.startLoading()
                }
                is Resource.Success -> {
                    // Loading stops first, so the spinner ends even when the payload turns out to
                    // be null.
                    viewModel.stopLoading()
                    val subscriptionPlanGiftResponse = result.data
                    // A null response or data skips both posts. With data but no token, the
                    // chained let yields null and only the activity event is posted.
                    val setExpressCheckoutDataResponse =
                        subscriptionPlanGiftResponse?.data

                    // Fetching token and redirect url
                    setExpressCheckoutDataResponse?.let {
                        // Data is posted only when both TOKEN and redirect_url are present.
                        it.TOKEN?.let { token ->
                            it.redirect_url?.let { redirectUrl -> SendDataEvent(token, redirectUrl) }
                        }?.let { event -> EventBus.getDefault().post(event) }

                        // Open PaypalActivity to finish the payment
                        EventBus.getDefault().post(OpenActivityEvent(PaypalActivity()))

                    }

                }
                else -> {}
            }
        }
    }

}
