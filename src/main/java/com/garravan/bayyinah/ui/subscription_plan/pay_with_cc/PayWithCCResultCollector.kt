/*
 * Receives pay-with-card Resource values from a flow and, for each emission, switches to the view
 * model's main dispatcher so PayWithCCResultHandler updates the loading value and posts events
 * there.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCCResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PayWithCCResultCollector(private val viewModel: PayCreditCardViewModel)
    : FlowCollector<Resource<PayWithCCResponse>> {

    override suspend fun emit(value: Resource<PayWithCCResponse>) = withContext(viewModel.mainDispatcher) {
        PayWithCCResultHandler(value, viewModel).handle()
    }
}
