/*
 * Handles the Stripe payment-intent result flow on the view model's main dispatcher and writes the
 * client secret into the view model's shared client-secret state. isForGooglePlay selects the
 * state subtype that is written, which tells observers whether to continue with a card sheet or
 * Google Pay. A success also logs a credit-card payment event through FirebaseEventsHelper.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.stripe.StripeResponse
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StripeIntentCollector(
    private val viewModel: PaymentsViewModel,
    private val isForGooglePlay: Boolean,
) : FlowCollector<Resource<StripeResponse>> {

    /**
     * This is the view model's own state holder, so a value written here is seen by whoever
     * observes _clientSecretState.
     */
    private val stripeIntentData = viewModel._clientSecretState

    override suspend fun emit(value: Resource<StripeResponse>) {
        val resource = value
        withContext(viewModel.mainDispatcher) {
            when (resource) {
                Resource.Loading -> viewModel.startLoading()

                is Resource.Success -> {
                    // The success is logged before the payload is checked, so it is logged even
                    // when no client secret arrives.
                    FirebaseEventsHelper.logSubscriptionPaymentSuccess(
                        viewModel.appPreferences.planId.toString(),
                        viewModel.desc.value.toString(),
                        viewModel.appPreferences.userId.toString(),
                        "credit_card",
                    )
                    // On the Google Play path this collector leaves loading running on success.
                    if (!isForGooglePlay) {
                        viewModel.stopLoading()
                    }
                    resource.data?.data?.let { dataBody ->
                        dataBody.intent?.let { intent ->
                            intent.client_secret?.let {
                                // For example, isForGooglePlay false with secret "s" gives
                                // Stripe("s"), while true gives GooglePay("s"). If any link from
                                // data to client_secret is null, the state is left unchanged.
                                if (!isForGooglePlay) {
                                    stripeIntentData.value =
                                        resource.data?.data?.intent?.client_secret?.let { secret ->
                                            StripeIntentState.Stripe(secret)
                                        }
                                } else {
                                    resource.data?.data?.intent?.client_secret?.let { secret ->
                                        stripeIntentData.value = StripeIntentState.GooglePay(secret)
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
