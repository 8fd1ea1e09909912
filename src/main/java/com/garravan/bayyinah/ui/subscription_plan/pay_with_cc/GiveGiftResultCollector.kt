/*
 * Receives gift-request results from a flow and, for each emitted value, switches to the view
 * model's main dispatcher before handing it to GiveGiftResultHandler.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.api.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class GiveGiftResultCollector(private val viewModel: PayCreditCardViewModel)
    : FlowCollector<Result<ResponseBody>> {

    override suspend fun emit(value: Result<ResponseBody>) = withContext(viewModel.mainDispatcher) {
        GiveGiftResultHandler(value, viewModel).handle()
    }
}
