/*
 * Hands an express-checkout gift guest error to the view model on its main dispatcher.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import kotlinx.coroutines.withContext

internal suspend fun PaypalViewModel.catchGiftGuestError(e: Throwable) =
    withContext(mainDispatcher) {
        handleExpressCheckoutGiftGuestError(e)
    }
