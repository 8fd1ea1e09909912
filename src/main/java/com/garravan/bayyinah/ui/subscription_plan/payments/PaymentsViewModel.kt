/*
 * Runs the app's payment screens: Google Play purchases go through BillingDataRepository, PayPal
 * express checkout for plans, bulk gifts and guest gifts goes through the subscription and gift
 * repositories, and Stripe intents and subscriptions go through StripeRepository. Each network
 * call launches a coroutine in viewModelScope on ioDispatcher, collects a Flow and turns the
 * results into LiveData. Values written from those coroutines use postValue, while the loading
 * flag is set directly and so is switched to mainDispatcher first. Several methods share state
 * through appPreferences and desc: setExpressCheckout stores the plan id and getCurrentPaymentPlan
 * fills desc, and the Stripe methods later read both for analytics.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.BillingDataRepository
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.gift.GiftRepository
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.model.give_bulk_gifts.SetExpressCheckoutBulkGiftBody
import com.garravan.bayyinah.model.stripe.StripeBody
import com.garravan.bayyinah.model.subscription_plans.PlanResponse
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutBody
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dispatchers come from the constructor, so every coroutine launched here runs on whatever
 * dispatchers are injected rather than on fixed ones.
 */
class PaymentsViewModel @Inject constructor(val appPreferences: AppPreferences,
                                            private val billingDataRepository: BillingDataRepository,
                                            private val subscriptionRepository: SubscriptionRepository,
                                            private val stripeRepository: StripeRepository,
                                            private val giftRepository: GiftRepository,
                                            private val ioDispatcher: CoroutineDispatcher,
                                            val mainDispatcher: CoroutineDispatcher) : BaseViewModel() {

    /**
     * Filled by handleResponse when a current-plan response arrives, so these stay empty until
     * getCurrentPaymentPlan succeeds.
     */
    var amount = MutableLiveData<String>()
    var title = MutableLiveData<String>()
    /**
     * Read by the Stripe analytics calls through value.toString(), so a desc that was never set is
     * logged as the string "null".
     */
    var desc = MutableLiveData<String>()

    var TOKEN = MutableLiveData<String>()
    var redirectUrl = MutableLiveData<String>()
    /**
     * Starts at NONE so observers get a defined state before any intent is requested.
     */
    val _clientSecretState = MutableLiveData<StripeIntentState>(StripeIntentState.NONE)
    val clientSecretState: LiveData<StripeIntentState>
        get() = _clientSecretState
    /**
     * Starts false and changes only through startLoading and stopLoading, which set the value
     * directly and so must run on the main thread.
     */
    private val _loadingState = MutableLiveData(false)
    val loadingState: LiveData<Boolean>
        get() = _loadingState
    /**
     * Holds an error message, or null when a Stripe subscription response is not a Success.
     */
    private val _errorState = MutableLiveData<String?>()
    private val _apiErrorState = MutableLiveData<Throwable>()
    private val _subscriptionPurchaseState = MutableLiveData<Boolean>()

    init {
        // Collection of new purchases is bound to viewModelScope, so it stops when the ViewModel
        // is cleared.
        billingDataRepository.postNewPurchases(viewModelScope)
    }

    fun getPurchasedSku(): LiveData<String?> {
        // Each call wraps the flow in a new LiveData, and that LiveData collects the flow only
        // while it has an active observer.
        return billingDataRepository.purchasedSku.asLiveData()
    }

    fun getBillingFlowInProcess(): LiveData<Boolean> {
        return billingDataRepository.getBillingFlowInProcess().asLiveData()
    }

    fun getBillingVerificationProcess(): LiveData<Boolean> {
        return billingDataRepository.getBillingVerificationProcess().asLiveData()
    }

    /**
     * Returned as a raw Flow, so the caller chooses the scope that collects it.
     */
    fun getBillingAvailability(): Flow<Boolean> {
        return billingDataRepository.getBillingAvailability()
    }

    fun getErrorPurchase(): Flow<String> {
        return billingDataRepository.getErrorPurchase()
    }

    fun buySku(activity: Activity, sku: String) {
        billingDataRepository.buySku(activity, sku)
    }

    /**
     * Suspends in the caller's coroutine instead of launching one here.
     */
    suspend fun refreshPurchases() {
        billingDataRepository.refreshPurchasesWithCaution()
    }

    fun getCurrentPaymentPlan(id: Int) {
        // Errors go to handleException, and emitted resources go to handleResponse, which fills
        // title, desc and amount from a PlanResponse.
        viewModelScope.launch(ioDispatcher) {
            subscriptionRepository.getCurrentPlan(id)
                .catch {
                    handleException(it)
                }.collect {
                    handleResponse(it)
                }
        }
    }

    fun setExpressCheckout(id: Int, returnUrl: String, cancelUrl: String) {

        val bearerToken = "Bearer ${appPreferences.token}"
        // Stored before the request so that the Stripe methods log this plan id later, whatever
        // the checkout outcome is.
        appPreferences.planId = id
        val body = SetExpressCheckoutBody(returnUrl, cancelUrl)
        viewModelScope.launch(ioDispatcher) {
            // Because catch sits upstream of collect, it handles only errors from the repository
            // flow and not exceptions thrown inside the collector.
            subscriptionRepository.setExpressCheckout(bearerToken, id, body)
                .catch(ExpressCheckoutErrorHandler(this@PaymentsViewModel)::invoke)
                .collect(ExpressCheckoutCollector(this@PaymentsViewModel))
        }
    }

    fun setExpressCheckoutGift(returnUrl: String, cancelUrl: String, quantity: Int) {
        val bearerToken = "Bearer ${appPreferences.token}"
        val body = SetExpressCheckoutBulkGiftBody(returnUrl, cancelUrl, quantity)
        viewModelScope.launch(ioDispatcher) {
            giftRepository.setExpressCheckoutBulkGifts(bearerToken, body)
                .catch(ExpressCheckoutGiftErrorHandler(this@PaymentsViewModel)::invoke)
                .collect(ExpressCheckoutGiftCollector(this@PaymentsViewModel))
        }
    }
    //guest
       fun setExpressCheckoutGiftGuest(returnUrl: String, cancelUrl: String, quantity: Int) {

        // The guest variant sends no bearer token and does not touch appPreferences.
        val body = SetExpressCheckoutBulkGiftBody(returnUrl, cancelUrl, quantity)
        viewModelScope.launch(ioDispatcher) {
            giftRepository.setExpressCheckoutBulkGiftsGuest(body)
                .catch(ExpressCheckoutGiftGuestErrorHandler(this@PaymentsViewModel)::invoke)
                .collect(ExpressCheckoutGiftGuestCollector(this@PaymentsViewModel))
        }
    }

    /**
     *
     * This function fetches the client secret from the backend.
     * once the clientSecret is retrieved it is emitted by clientSecretState
     */
    fun getStripeIntent(isForGooglePlay: Boolean = false) {
        val bearerToken = "Bearer ${appPreferences.token}"
        // Logged before the request starts, so an attempt is recorded even when fetching the
        // intent fails.
        FirebaseEventsHelper.logSubscriptionPaymentAttempt(
            appPreferences.planId.toString(),
            desc.value.toString(),
            appPreferences.userId.toString(), "credit_card"
        )
        viewModelScope.launch(ioDispatcher) {
            stripeRepository.getStripeIntent(bearerToken)
                .catch(StripeIntentErrorHandler(this@PaymentsViewModel)::invoke)
                .collect(StripeIntentCollector(this@PaymentsViewModel, isForGooglePlay))
        }
    }

    fun createStripeSubscription(planId: Int, paymentMethod: String) {
        val bearerToken = "Bearer ${appPreferences.token}"
        val body = StripeBody(paymentMethod)
        // The stored appPreferences.planId is logged here, not the planId argument sent in the
        // request.
        FirebaseEventsHelper.logSubscriptionPaymentAttempt(
            appPreferences.planId.toString(),
            desc.value.toString(),
            appPreferences.userId.toString(), "credit_card"
        )
        viewModelScope.launch(ioDispatcher) {
            stripeRepository.createStripeSubscription(bearerToken, planId, body)
                .catch {
                    // loading state is a LiveData set synchronously, so switch to the main thread
                    withContext(mainDispatcher) { stopLoading() }
                    // For example, an IOException is an Exception, so errorHandle runs and the
                    // Throwable is posted to _apiErrorState, while a non-Exception Throwable such
                    // as an Error posts only its message.
                    if (handleException(it)) {
                        _apiErrorState.postValue(it)
                    } else {
                        _errorState.postValue(it.message)
                    }
                }.collect {
                    withContext(mainDispatcher) { stopLoading() }
                    // A Success posts true, and any other Resource posts false together with a
                    // null error message.
                    if (handleResponse(it)) {
                        _subscriptionPurchaseState.postValue(true)
                    } else {
                        _subscriptionPurchaseState.postValue(false)
                        _errorState.postValue(null)
                    }
                }
        }
    }

    // An Exception is reported through errorHandle on the main dispatcher; true means it was one.
    private suspend fun handleException(e: Throwable): Boolean =
        withContext(mainDispatcher) { (e is Exception).also { if (it) errorHandle(e) } }

    // True for a Success; the current plan's response also fills title, desc and amount.
    private fun handleResponse(resource: Resource<*>): Boolean {
        ((resource as? Resource.Success<*>)?.data as? PlanResponse)?.data?.let {
            // postValue is used because callers run on ioDispatcher, and each field keeps its old
            // value until the main thread applies the post.
            title.postValue(it.title); desc.postValue(it.description); amount.postValue(it.amount)
        }
        // For example, a Success whose data is not a PlanResponse still returns true but leaves
        // title, desc and amount unchanged.
        return resource is Resource.Success
    }

    fun stopLoading() {
        // Setting value directly throws off the main thread, which is why createStripeSubscription
        // wraps its calls in withContext(mainDispatcher).
        _loadingState.value = false
    }


    fun startLoading() {
        _loadingState.value = true
    }

}
