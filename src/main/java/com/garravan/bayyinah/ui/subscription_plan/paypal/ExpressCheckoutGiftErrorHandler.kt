/*
 * Passes an Exception to errorHandle on the main dispatcher; loading is cleared afterwards, in the
 * caller's own context, for any Throwable.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import kotlinx.coroutines.withContext

suspend fun PaypalViewModel.handleExpressCheckoutGiftError(e: Throwable) {
    withContext(mainDispatcher) {
        if (e is Exception) {
            errorHandle(e)
        }
    }
    loading.value = false
}
