/*
 * Turns one guest gift-email checkout Resource into UI effects: Loading raises the loading flag,
 * and Success clears it, wipes stored preferences, shows a success toast and opens sign-in.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.ui.sign_in.SignInActivity

import org.greenrobot.eventbus.EventBus

class GiftEmailGuestPaymentResult(
    private val result: Resource<DoExpressCheckoutPaymentResponse>,
    private val viewModel: PaypalViewModel
) {
    fun handle() {
        // Only Loading and Success are matched; any other Resource case passes through with no
        // effect, leaving loading as it was.
        when (result) {
            Resource.Loading -> viewModel.loading.value = true
            is Resource.Success -> {

                viewModel.loading.value = false
                viewModel.appPreferences.deletePrefs()

                EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.gift_payment_success_text)))
                EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
            }
        }
    }
}
