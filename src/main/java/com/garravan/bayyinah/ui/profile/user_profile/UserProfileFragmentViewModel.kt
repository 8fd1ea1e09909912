/*
 * Runs the user profile's subscription actions: changing or cancelling a plan, reading the
 * applicant's queue position, starting a PayPal express checkout, deleting a shared subscription,
 * opening the Stripe billing portal and mapping a subscription type string to a UI state. Each
 * network method builds a "Bearer" header from appPreferences.token and launches on ioDispatcher.
 * It collects the repository's Flow of Result and handles each emission inside
 * withContext(mainDispatcher). Results reach the screen through LiveData fields, AppPreferences
 * writes or EventBus events. The loading flag is shared by every call, so the most recent emission
 * from any request decides its value.
 */
package com.garravan.bayyinah.ui.profile.user_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.gift.GiftRepository
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.applicant_position.ApplicantPositionDataResponse
import com.garravan.bayyinah.model.subscription_plans.changePlan.ChangeSubscriptionBody
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutBody
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Both dispatchers are injected rather than hard-coded, so the I/O work and the LiveData updates
 * run wherever the caller's graph points them. mainDispatcher must be the main thread, because
 * LiveData.value may only be assigned there.
 */
class UserProfileFragmentViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val stripeRepository: StripeRepository,
    private val giftRepository: GiftRepository,
    private val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,

    ) : BaseViewModel() {
    /**
     * Set true on Loading and false on Error or Success by most calls. Two overlapping requests
     * can therefore clear the flag while the other is still running.
     */
    var loading = MutableLiveData<Boolean>()
    /**
     * Written on both outcomes, true on success and false on error, so observers can react to
     * either result of a cancel request.
     */
    var isCancelApiCallFinishedSuccessfully = MutableLiveData<Boolean>()
    /**
     * Only ever assigned true, on success. An error leaves the previous value in place and is
     * reported through errorHandle instead.
     */
    var isChangeApiCallFinishedSuccessfully = MutableLiveData<Boolean>()
    /**
     * Holds the latest queue position returned by getApplicantPosition. It is left untouched when
     * the response carries no data.
     */
    var queueStatus = MutableLiveData<ApplicantPositionDataResponse>()
    /**
     * Receives the billing portal URL from billingPortalStripe. Only non-null URLs are stored.
     */
    var urlStripe = MutableLiveData<String>()

    /**
     * Mutable backing field kept private so that only setSubscriptionType can change the state.
     * The fragment observes it through the read-only subscriptionTypeUiState.
     */
    private val _subscriptionTypeUiState: MutableLiveData<UserProfileFragmentUiState> =
        MutableLiveData()
    val subscriptionTypeUiState: LiveData<UserProfileFragmentUiState>
        get() = _subscriptionTypeUiState


    fun changeSubscription(planId: Int) {
        val bearerToken = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            // The plan id is wrapped in a ChangeSubscriptionBody. Each Result the flow emits is
            // handled in the order it arrives.
            subscriptionRepository.changeSubscription(bearerToken, ChangeSubscriptionBody(planId))
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                // Error handling is delegated to BaseViewModel's errorHandle. The
                                // loading flag is cleared first, so the spinner stops even if
                                // errorHandle shows a message.
                                errorHandle(it.exception)

                            }
                            Result.Loading -> {

                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                // The success toast is posted before the response body is
                                // inspected. It therefore appears even when the body has no data
                                // and no preference is updated.
                                EventBus.getDefault()
                                    .post(ShowToastEvent(App.instance.getString(R.string.plan_success_changed_text)))
                                // Each stored field is written only when its response value is
                                // non-null. For example, a response with a plan id but no
                                // description updates planId and keeps the previous subscType.
                                if (it.data?.data != null) {
                                    if (it.data?.data?.plan != null) {
                                        if (it.data?.data?.plan?.description != null)
                                            appPreferences.subscType =
                                                it.data?.data?.plan?.description
                                    }
                                    if (it.data?.data!!.plan != null) {
                                        if (it.data?.data?.plan?.id != null)
                                            it.data?.data?.plan?.id?.let { planIdValue ->
                                                appPreferences.planId = planIdValue
                                            }
                                    }
                                    // next_payment_at is copied only if present, so a response
                                    // without it leaves the saved next payment date unchanged.
                                    if (it.data?.data?.next_payment_at != null)
                                        appPreferences.next_payment_at =
                                            it.data?.data?.next_payment_at
                                }
                                // Set after the preference writes, so an observer that reads
                                // AppPreferences on this signal sees the new plan values.
                                isChangeApiCallFinishedSuccessfully.value = true
                            }
                        }
                    }
                }
        }
    }

    fun cancelSubscription() {
        val bearerToken = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.cancelSubscription(bearerToken)
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                errorHandle(it.exception)
                                isCancelApiCallFinishedSuccessfully.value = false
                            }
                            Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.plan_success_canceled)))
                                isCancelApiCallFinishedSuccessfully.value = true
                                // Records the cancellation locally after the success signal. Code
                                // reading AppPreferences later sees the plan as cancelled without
                                // another request.
                                appPreferences.isSubscriptionCanceled = true
                            }
                        }
                    }
                }
        }
    }

    fun getApplicantPosition() {
        val bearerToken = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            giftRepository.getApplicantPosition(bearerToken)
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                errorHandle(it.exception)
                            }
                            Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                // Only a non-null data object replaces queueStatus. A Success with
                                // an empty body just clears the loading flag.
                                it.data?.data?.let { it1 ->
                                    queueStatus.value = it1
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * The body is built as SetExpressCheckoutBody(returnUrl, cancelUrl), which is the reverse of
     * this method's parameter order.
     */
    fun setExpressCheckoutChangeInfo(cancelUrl: String, returnUrl: String) {
        val bearerToken = "Bearer ${appPreferences.token}"
        val setExpressCheckoutBody = SetExpressCheckoutBody(returnUrl, cancelUrl)
        viewModelScope.launch(ioDispatcher) {

            // The PayPal token and redirect URL come back in the response. They are handed to the
            // checkout screen through EventBus rather than LiveData.
            subscriptionRepository.setExpressCheckoutChangeInfo(bearerToken, setExpressCheckoutBody)
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                errorHandle(it.exception)
                            }
                            Result.Loading -> {
                                loading.value = false
                            }
                            is Result.Success -> {
                                loading.value = false
                                // The SendDataEvent is posted only when both TOKEN and
                                // redirect_url are present; otherwise nothing is posted.
                                // PaypalActivity is opened whenever the response data exists, even
                                // if the token or URL is missing.
                                it.data?.data?.let { it1 ->
                                    it1.TOKEN?.let { token ->
                                        it1.redirect_url?.let { redirectUrl ->
                                            SendDataEvent(token, redirectUrl)
                                        }
                                    }?.let { event -> EventBus.getDefault().post(event) }
                                    EventBus.getDefault().post(OpenActivityEvent(PaypalActivity()))
                                }
                            }
                        }
                    }
                }
        }

    }

    fun deleteSharedSubscription(){
        val bearerToken = "Bearer ${appPreferences.token}"
        // The shared subscription id is read when the method is called, not when the request runs.
        // A later change to the preference does not affect this request.
        val id = appPreferences.sharedSubscriptionId
        viewModelScope.launch(ioDispatcher) {

            subscriptionRepository.deleteSharedSubscription(bearerToken, id)
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                errorHandle(it.exception)
                            }
                            Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                // On success the toast is shown and the shared subscription
                                // preferences are reset. Then SubscriptionPlanActivity is opened
                                // so the user can pick a plan of their own.
                                EventBus.getDefault()
                                    .post(ShowToastEvent(App.instance.getString(R.string.active_subscription_text)))
                                appPreferences.sharedSubscriptionId = -1
                                // Clearing the invitation flag together with the id keeps the two
                                // preferences consistent after the shared subscription is removed.
                                appPreferences.subscriptionInvitation = false
                                EventBus.getDefault()
                                    .post(
                                        OpenActivityEvent(
                                            SubscriptionPlanActivity()
                                        )
                                    )
                            }
                        }
                    }
                }
        }
    }


    fun billingPortalStripe(){
        val bearerToken = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            stripeRepository.getBillingPortalStripe(bearerToken)
                .collect {
                    withContext(mainDispatcher) {
                        when (it) {
                            is Result.Error -> {
                                loading.value = false
                                errorHandle(it.exception)
                            }
                            Result.Loading -> {
                                loading.value = true
                            }
                            is Result.Success -> {
                                loading.value = false
                                // Both data and url must be non-null before urlStripe changes.
                                // Otherwise observers keep the previous URL and nothing is opened.
                                it.data?.data?.let { it1 ->
                                    it1.url?.let { it2 ->
                                        urlStripe.value = it2
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    fun setSubscriptionType(subscriptionType: String?) {
        // Matching is exact and case-sensitive. "gift" maps to GiftSubscriptionType, while "Gift",
        // an empty string or null all fall to OtherSubscriptionType.
        when (subscriptionType) {
            "gift" -> {
                // Inside the matched branches subscriptionType is known to equal the literal, so
                // each state carries that exact string.
                _subscriptionTypeUiState.value = UserProfileFragmentUiState.GiftSubscriptionType(subscriptionType)
            }
            "google_play" -> {
                _subscriptionTypeUiState.value = UserProfileFragmentUiState.GooglePlaySubscriptionType(subscriptionType)
            }
            "btv_donation" -> {
                _subscriptionTypeUiState.value = UserProfileFragmentUiState.BTVDonationSubscriptionType(subscriptionType)
            }
            else -> {
                // OtherSubscriptionType is an object that carries no string. The fragment cannot
                // tell which unknown value, or null, produced it.
                _subscriptionTypeUiState.value = UserProfileFragmentUiState.OtherSubscriptionType
            }
        }
    }
}
