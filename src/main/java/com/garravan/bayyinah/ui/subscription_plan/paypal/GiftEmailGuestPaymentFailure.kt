/*
 * Applies a guest checkout failure to the view model: only Exceptions are reported and clear
 * stored preferences, while loading always ends.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

class GiftEmailGuestPaymentFailure(private val error: Throwable, private val viewModel: PaypalViewModel) {
    fun handle() {
        when (error) {
            is Exception -> {
                viewModel.errorHandle(error)
                viewModel.appPreferences.deletePrefs()
            }
        }
        viewModel.loading.value = false
    }
}
