/*
 * Collects the states of a guest gift-country payment request and applies each one on
 * model.mainDispatcher. Loading raises the loading flag. Success lowers the flag, wipes the stored
 * preferences, shows the gift-success toast and opens the sign-in screen through EventBus. Every
 * other Resource state is ignored.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

internal class GiftCountryGuestPaymentCollector(private val model: PaypalViewModel) :
    FlowCollector<Resource<ResponseBody?>> {
    override suspend fun emit(value: Resource<ResponseBody?>) {
        withContext(model.mainDispatcher) {
            when (value) {
                Resource.Loading -> { model.loading.value = true }
                is Resource.Success -> {
                    model.loading.value = false
                    // The preferences are cleared before either event is posted, so anything those
                    // events trigger runs after the wipe.
                    model.appPreferences.deletePrefs()
                    EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.gift_payment_success_text)))
                    EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
                }
                else -> {}
            }
        }

    }

}
