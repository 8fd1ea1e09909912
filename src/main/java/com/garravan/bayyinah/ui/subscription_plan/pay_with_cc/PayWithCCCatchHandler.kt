/*
 * Handles a caught flow error by moving to the main dispatcher and delegating to
 * PayWithCCErrorHandler.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import kotlinx.coroutines.withContext

internal class PayWithCCCatchHandler(private val viewModel: PayCreditCardViewModel) {
    suspend fun handle(e: Throwable) = withContext(viewModel.mainDispatcher) {
        PayWithCCErrorHandler(e,viewModel).handle()
    }
}
