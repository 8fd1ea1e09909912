/*
 * Collects the states of a gift-country payment on model.mainDispatcher. Loading raises the
 * loading flag. Success logs an analytics success event, lowers the flag, resets the gift-country
 * fields, shows the success toast and opens the main screen through EventBus. Other Resource
 * states are ignored.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

internal class GiftCountryPaymentCollector(private val model: PaypalViewModel) :
    FlowCollector<Resource<ResponseBody?>> {
    override suspend fun emit(value: Resource<ResponseBody?>) {
        withContext(model.mainDispatcher) {
            when (value) {
                Resource.Loading -> { model.loading.value = true }
                is Resource.Success -> {
                    // The event carries the stored plan id, the current payment type and the user
                    // id as strings, and the payment method is fixed as "paypal".
                    FirebaseEventsHelper.logSubscriptionPaymentSuccess(
                        model.appPreferences.planId.toString(),
                        model.paymentType.value.toString(),
                        model.appPreferences.userId.toString(),
                        "paypal"
                    )
                    model.loading.value = false
                    // Only countryId, set to -1, and isGiftCountry, set to false, are reset here,
                    // unlike the guest path, which deletes all preferences.
                    model.appPreferences.countryId = -1
                    model.appPreferences.isGiftCountry = false
                    EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.gift_payment_success_text)))
                    EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                }
                else -> {}
            }
        }

    }

}
