/*
 * Runs subscription and billing requests and publishes their results to the screen. Each public
 * method builds a "Bearer" header from the stored token, launches on the injected IO dispatcher
 * and collects a repository flow of Result values. For each emission it switches to the main
 * dispatcher, because LiveData.value may only be set on the main thread. Loading, Success and
 * Error emissions update the loading flag, the LiveData fields, stored preferences or EventBus
 * posts, and errors go to errorHandle. Calls are independent, but they share one loading flag, so
 * when calls overlap the last emission decides its value.
 */
package com.garravan.bayyinah.ui.subscription_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory
import com.garravan.bayyinah.model.subscription_plans.changePlan.ChangeSubscriptionBody
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutBody
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SubscriptionHistoryViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val stripeRepository: StripeRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Mutable backing list, exposed read-only through subscriptionHistory so only this class can
     * replace it.
     */
    private val _subscriptionHistory =
        MutableLiveData<List<SubscriptionHistory>>()
    val subscriptionHistory: LiveData<List<SubscriptionHistory>> get() = _subscriptionHistory

    /**
     * Set true on Loading and false on Success or Error, except in setExpressCheckoutChangeInfo.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts false, becomes true after a successful plan change and goes back to false after a
     * failed one.
     */
    val subscriptionHasChanged: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives the Stripe billing portal URL, but only when the response carries a non-null url.
     */
    val urlStripe: MutableLiveData<String> = MutableLiveData()

    init {
        // Observers see false instead of null before any plan change has been attempted.
        subscriptionHasChanged.value = false
    }

    fun getSubscriptionsHistory() {
        // The token is read when the call is made; a null token still interpolates, giving "Bearer
        // null".
        val tokenBearer = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.getSubscriptionHistory(tokenBearer).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Success -> {
                            loading.value = false
                            // Null when the response or its inner data is missing, so observers
                            // can receive a null list.
                            _subscriptionHistory.value = it.data?.data
                        }
                        is Result.Error -> {
                            errorHandle(it.exception)
                            loading.value = false
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests a move to planId and mirrors the returned plan into AppPreferences.
     */
    fun changeSubscription(
        planId: Int
    ) {
        val tokenBearer = "Bearer ${appPreferences.token}"
        val requestBody = ChangeSubscriptionBody(
            plan_id = planId
        )
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.changeSubscription(
                tokenBearer,
                requestBody
            ).collect {
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Success -> {
                            loading.value = false
                            // The success toast is posted whether or not the response includes a
                            // plan.
                            EventBus.getDefault().post(
                                ShowToastEvent(
                                    App.instance.getString(R.string.plan_success_changed_text)
                                )
                            )
                            // Marked true even when the response has no data, so observers treat
                            // any Success as a completed change.
                            subscriptionHasChanged.value = true
                            // Each stored preference is overwritten only when its own field is
                            // present. For example, a response with a plan but no next_payment_at
                            // keeps the previously saved payment date.
                            if (it.data?.data != null) {
                                if (it.data?.data?.plan != null) {
                                    it.data?.data?.plan?.description?.let { it1 ->
                                        appPreferences.subscType =
                                            it1
                                    }
                                }
                                // The non-null assertion relies on the surrounding null check on
                                // the same data.
                                if (it.data?.data!!.plan != null) {
                                    if (it.data?.data?.plan?.id != null) {
                                        it.data?.data?.plan?.id?.let { it1 ->
                                            appPreferences.planId =
                                                it1
                                        }
                                    }
                                }
                                if (it.data?.data?.next_payment_at != null) {
                                    appPreferences.next_payment_at =
                                        it.data?.data?.next_payment_at
                                }
                            }
                        }
                        is Result.Error -> {
                            // Reset to false so a failure after an earlier success is not reported
                            // as a change.
                            subscriptionHasChanged.value = false
                            loading.value = false
                            errorHandle(it.exception)
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                    }
                }
            }
        }
    }

    fun setExpressCheckoutChangeInfo(
        cancelUrl: String,
        returnUrl: String
    ) {
        val tokenBearer = "Bearer ${appPreferences.token}"
        // The return and cancel URLs go to the server, which answers with a checkout token and a
        // redirect URL.
        val requestBody = SetExpressCheckoutBody(
            return_url = returnUrl,
            cancel_url = cancelUrl
        )
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.setExpressCheckoutChangeInfo(
                tokenBearer,
                requestBody
            ).collect { it ->
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Success -> {
                            loading.value = false
                            // SendDataEvent is built only when both TOKEN and redirect_url are
                            // non-null. It is posted before OpenActivityEvent, so receivers get
                            // the data first. The activity event is still posted when either value
                            // is missing.
                            it.data?.data?.let { res ->
                                val event = res.TOKEN?.let { token ->
                                    res.redirect_url?.let { redirectUrl ->
                                        SendDataEvent(token, redirectUrl)
                                    }
                                }
                                if (event != null) EventBus.getDefault().post(event)
                                EventBus.getDefault().post(
                                    OpenActivityEvent(
                                        PaypalActivity()
                                    )
                                )
                            }
                        }
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(it.exception)
                        }
                        Result.Loading -> {
                            loading.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches a Stripe billing portal link and hands it to observers through urlStripe.
     */
    fun billingPortalStripe() {
        val tokenBearer = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            stripeRepository.getBillingPortalStripe(
                tokenBearer
            ).collect { it ->
                withContext(mainDispatcher) {
                    when (it) {
                        is Result.Success -> {
                            loading.value = false
                            // A Success without data or without a url leaves urlStripe unchanged,
                            // so observers get no new value.
                            it.data?.data?.let { res ->
                                res.url?.let { url ->
                                    urlStripe.value = url
                                }
                            }
                        }
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(it.exception)
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                    }
                }
            }
        }
    }
}
