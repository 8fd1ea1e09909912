/*
 * Reports a failure to the view model when it is an Exception, and always clears the loading flag.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

internal class PayWithCCErrorHandler(
    private val error: Throwable,
    private val viewModel: PayCreditCardViewModel
) {

    fun handle() {
        if (error is Exception) viewModel.errorHandle(error)
        viewModel.loading.value = false
    }
}
