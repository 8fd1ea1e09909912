/*
 * Turns each state of the express-checkout request into UI effects. Loading sets the loading flag.
 * Success logs an analytics event, clears the flag, shows a fixed success string and opens the
 * main screen. Other states do nothing.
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

internal fun PaypalViewModel.handleExpressCheckoutResult(resource: Resource<DoExpressCheckoutPaymentResponse>) {
    when (resource) {
        Resource.Loading -> loading.value = true
        is Resource.Success -> {
            // Logs the same fields as the confirm handler, with the method given as "paypal".
            FirebaseEventsHelper.logSubscriptionPaymentSuccess(
                appPreferences.planId.toString(),
                paymentType.value.toString(),
                appPreferences.userId.toString(),
                "paypal"
            )

            loading.value = false
            // Unlike the confirm handler, this toast text comes from app resources, not from the
            // server response.
            EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.subscription_successfully_text)))
            EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
        }

        else -> {
        }
    }
}
