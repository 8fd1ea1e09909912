/*
 * Applies a gift-email checkout failure to the view model: Exceptions are logged as a PayPal
 * payment failure and reported, preferences stay intact unlike the guest path, and loading always
 * ends.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.utils.FirebaseEventsHelper

class GiftEmailPaymentFailure(private val error: Throwable, private val viewModel: PaypalViewModel) {
    fun handle() {
        when (error) {
            is Exception -> {
                FirebaseEventsHelper.logSubscriptionPaymentFailure(viewModel.appPreferences.planId.toString(),viewModel.paymentType.value.toString(),viewModel.appPreferences.userId.toString(),"paypal")
                viewModel.errorHandle(error)
            }
        }
        viewModel.loading.value = false
    }
}
