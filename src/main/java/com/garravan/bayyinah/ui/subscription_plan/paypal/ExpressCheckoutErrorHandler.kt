/*
 * Passes an Exception to errorHandle on the main dispatcher, then clears loading there; other
 * Throwables only clear it.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import kotlinx.coroutines.withContext

suspend fun PaypalViewModel.handleGetExpressCheckoutError(e: Throwable) {
    withContext(mainDispatcher) {
        if (e is Exception) {
            errorHandle(e)
        }
        loading.value = false
    }
}
