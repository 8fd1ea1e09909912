/*
 * Turns one gift-email checkout Resource into UI effects: Loading raises the loading flag, and
 * Success logs a PayPal payment success, clears only the gift-email preferences and opens the main
 * screen with a success toast.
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

import org.greenrobot.eventbus.EventBus

class GiftEmailPaymentResult(
    private val result: Resource<DoExpressCheckoutPaymentResponse>,
    private val viewModel: PaypalViewModel
) {
    fun handle() {
        when (result) {
            Resource.Loading -> viewModel.loading.value = true
            is Resource.Success -> {

                // Logged before the gift fields are reset, reading plan, payment type and user id
                // from preferences that are still intact.
                FirebaseEventsHelper.logSubscriptionPaymentSuccess(viewModel.appPreferences.planId.toString(),viewModel.paymentType.value.toString(),viewModel.appPreferences.userId.toString(),"paypal")
                viewModel.loading.value = false
                // Unlike the guest path, which deletes all preferences, only these two gift fields
                // are reset here.
                viewModel.appPreferences.isGiftEmail = false
                viewModel.appPreferences.giftedEmail = null

                EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.gift_payment_success_text)))
                EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
            }
        }
    }
}
