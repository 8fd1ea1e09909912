/*
 * Collects the results of a PayPal express-checkout gift payment for a signed-in user, handling
 * each one on the view model's main dispatcher. A Loading result turns on the shared loading flag.
 * A Success result logs a payment-success analytics event and clears both the loading flag and the
 * gift flag in preferences. It then posts a toast and a request to open MainActivity over the
 * default EventBus. Any other resource state is ignored.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DoExpressCheckoutGiftDreamCollector(private val viewModel: PaypalViewModel) :
    FlowCollector<Resource<DoExpressCheckoutPaymentResponse?>> {

    override suspend fun emit(value: Resource<DoExpressCheckoutPaymentResponse?>) =
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.loading.value = true
                }
                is Resource.Success -> {

                    // Plan ID, payment type and user ID go through string templates, so a null
                    // value is logged as the text "null".
                    FirebaseEventsHelper.logSubscriptionPaymentSuccess(
                        planId = "${viewModel.appPreferences.planId}",
                        subscriptionPlan = "${viewModel.paymentType.value}",
                        userId = "${viewModel.appPreferences.userId}",
                        paymentMethod = "paypal"
                    )

                    viewModel.loading.value = false
                    viewModel.appPreferences.isGiftDream = false

                    EventBus.getDefault()
                        .post(ShowToastEvent(App.instance.getString(R.string.gift_payment_success_text)))
                    EventBus.getDefault()
                        .post(OpenActivityEvent(MainActivity()))
                }
                else -> {
                }
            }
        }
}
