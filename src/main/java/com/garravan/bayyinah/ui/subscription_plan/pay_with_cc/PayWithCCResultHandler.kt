/*
 * Maps one pay-with-card Resource onto the view model's loading flag and app-wide EventBus events.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCCResponse
import com.garravan.bayyinah.ui.home.MainActivity
import org.greenrobot.eventbus.EventBus

internal class PayWithCCResultHandler(
    private val resource: Resource<PayWithCCResponse>,
    private val viewModel: PayCreditCardViewModel
) {

    fun handle() {
        when(resource) {
            is Resource.Success<*> -> {
                viewModel.loading.value = false
                EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.subscription_successfully_text)))
                EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
            }
            // Loading raises the flag; any other state falls through with no change.
            Resource.Loading -> viewModel.loading.value = true
            else -> {}
        }
    }
}
