/*
 * Turns each state of the confirm request into UI effects. Loading sets the loading flag. Success
 * logs an analytics event, clears the flag, shows the server's message and opens the main screen.
 * Other states do nothing.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import org.greenrobot.eventbus.EventBus

internal fun PaypalViewModel.handleConfirmResult(resource: Resource<DoExpressCheckoutPaymentResponse>) {
    when (resource) {
        Resource.Loading -> loading.value = true
        is Resource.Success -> {
            // toString() gives the text "null" for a null id or payment type rather than throwing.
            FirebaseEventsHelper.logSubscriptionPaymentSuccess(
                appPreferences.planId.toString(),
                paymentType.value.toString(),
                appPreferences.userId.toString(),
                "paypal"
            )
            loading.value = false
            // If the response body or its message is null, the toast text is empty.
            EventBus.getDefault().post(ShowToastEvent(resource.data?.message ?: ""))
            EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
        }

        else -> {
        }
    }
}
