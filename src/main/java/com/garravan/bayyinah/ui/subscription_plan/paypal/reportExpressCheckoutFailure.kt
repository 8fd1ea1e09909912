/*
 * Logs a failed express-checkout payment and passes it to errorHandle, then clears the loading
 * flag.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.utils.FirebaseEventsHelper

internal fun PaypalViewModel.reportExpressCheckoutFailure(e: Throwable) {
    // A Throwable that is not an Exception skips logging and errorHandle but still clears loading.
    if (e is Exception) {
        FirebaseEventsHelper.logSubscriptionPaymentFailure(
            appPreferences.planId.toString(),
            paymentType.value.toString(),
            appPreferences.userId.toString(),
            "paypal"
        )
        errorHandle(e)
    }
    loading.value = false
}
