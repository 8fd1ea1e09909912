/*
 * Collects gift express-checkout results for a guest, handling each one on the view model's main
 * dispatcher. A Loading result sets the shared loading flag. A Success result clears that flag,
 * deletes the stored preferences, and posts a success toast and a request to open SignInActivity
 * over the default EventBus. Other states do nothing, and unlike the signed-in collector it logs
 * no analytics event.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DoExpressCheckoutGiftDreamGuestCollector(private val viewModel: PaypalViewModel) :
    FlowCollector<Resource<DoExpressCheckoutPaymentResponse?>> {

    override suspend fun emit(value: Resource<DoExpressCheckoutPaymentResponse?>) =
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.loading.value = true
                }
                is Resource.Success -> {

                    viewModel.loading.value = false
                    // Preferences are deleted before either event is posted, so they are already
                    // gone when the sign-in screen is requested.
                    viewModel.appPreferences.deletePrefs()

                    EventBus.getDefault()
                        .post(ShowToastEvent(App.instance.getString(R.string.gift_payment_success_text)))
                    EventBus.getDefault()
                        .post(OpenActivityEvent(SignInActivity()))
                }
                else -> {
                }
            }
        }
}
