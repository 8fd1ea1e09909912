/*
 * Starts PayPal express-checkout requests for subscriptions and gifts, each launched in
 * viewModelScope on ioDispatcher so it is cancelled when the view model is cleared. Every public
 * method reads its tokens from appPreferences, does nothing when no PayPal token is stored, then
 * collects a repository flow into a collector object that receives this view model. Failures go to
 * a matching handler through the flow's catch operator. Signed-in variants send a Bearer header
 * built from the stored app token, guest variants send only the PayPal token, and most paying
 * variants log a payment attempt first.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.services.ApiService
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.gift.GiftRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.model.give_bulk_gifts.BulkGifts
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsCountryPaypalBody
import com.garravan.bayyinah.model.validate_email.ValidateEmailBody
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subscription and gift checkout calls for the PayPal screen. Every request reads its inputs from
 * appPreferences at call time.
 */
class PaypalViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val giftRepository: GiftRepository,
    private val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Field-injected, so it stays uninitialized until the injector runs, separately from the
     * constructor arguments.
     */
    @Inject
    lateinit var apiService: ApiService

    /**
     * Read by every method, so it must be injected before any call; reading a lateinit property
     * too early throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Public mutable LiveData, so code holding this view model, such as the collectors passed
     * this@PaypalViewModel, can write payer details here.
     */
    var email: MutableLiveData<String> = MutableLiveData()
    var payerStatus: MutableLiveData<String> = MutableLiveData()
    var payerId: MutableLiveData<String> = MutableLiveData()
    var firstName: MutableLiveData<String> = MutableLiveData()
    var lastName: MutableLiveData<String> = MutableLiveData()
    var state: MutableLiveData<String> = MutableLiveData()
    var country: MutableLiveData<String> = MutableLiveData()
    var city: MutableLiveData<String> = MutableLiveData()
    var zipCode: MutableLiveData<String> = MutableLiveData()
    var street: MutableLiveData<String> = MutableLiveData()
    var shipTo: MutableLiveData<String> = MutableLiveData()

    var countryCode: MutableLiveData<String> = MutableLiveData()
    var amount: MutableLiveData<String> = MutableLiveData()
    /**
     * Its value is logged by the paying methods; if it was never set, toString on the null value
     * logs the text "null".
     */
    var paymentType: MutableLiveData<String> = MutableLiveData()

    /**
     * Interpolating a nullable token with toString gives "Bearer null" when no app token is
     * stored, so the request is still sent with that header.
     */
    fun getExpressCheckout() {
        val token = "Bearer ${appPreferences.token.toString()}"
        // The elvis return ends the call before anything launches, so no collector or error
        // handler runs and the screen gets no callback.
        val paypalToken = appPreferences.paypalToken ?: return
        // Collection runs on the IO dispatcher, so any LiveData write from a collector must use
        // postValue or switch to mainDispatcher, because setValue is allowed only on the main
        // thread.
        viewModelScope.launch(ioDispatcher) {
            // The catch operator handles only upstream exceptions from the repository flow; an
            // exception thrown inside the collector itself passes through it.
            subscriptionRepository.getExpressCheckoutDetails(token, paypalToken)
                .catch { handleGetExpressCheckoutError(it) }
                .collect(GetExpressCheckoutCollector(this@PaypalViewModel))
        }
    }

    fun getExpressCheckoutGift() {
        val token = "Bearer ${appPreferences.token.toString()}"
        val paypalToken = appPreferences.paypalToken ?: return
        viewModelScope.launch(ioDispatcher) {
            giftRepository.getExpressCheckoutDetailsGift(token, paypalToken)
                .catch { handleExpressCheckoutGiftError(it) }
                .collect(ExpressCheckoutGiftCollector(this@PaypalViewModel))
        }
    }

    /**
     * The guest variant sends no Bearer header, only the PayPal token, and skips the attempt
     * logging.
     */
    fun getExpressCheckoutGiftGuest() {
        val paypalToken = appPreferences.paypalToken ?: return
        viewModelScope.launch(ioDispatcher) {
            giftRepository.getExpressCheckoutDetailsGiftGuest(paypalToken)
                .catch { catchGiftGuestError(it) }
                .collect(GiftGuestCollector(this@PaypalViewModel))
        }
    }

    /**
     * The attempt is logged before the PayPal token is checked, so an attempt is recorded even
     * when no request is sent.
     */
    fun doExpressCheckoutPayment(payerID: String) {
        val token = "Bearer ${appPreferences.token.toString()}"
        val paypalToken = appPreferences.paypalToken
        val planId = appPreferences.planId
        FirebaseEventsHelper.logSubscriptionPaymentAttempt(
            appPreferences.planId.toString(),
            paymentType.value.toString(),
            appPreferences.userId.toString(),
            "paypal"
        )
        if (paypalToken != null) {
            viewModelScope.launch(ioDispatcher) {
                subscriptionRepository.doExpressCheckoutPayment(token, planId, paypalToken, payerID)
                    .catch { handleExpressCheckoutError(it) }
                    .collect(ExpressCheckoutCollector(this@PaypalViewModel))
            }
        }
    }

    /**
     * The caller's gift list is wrapped as-is in the request body, and the logged plan is the
     * stored planId even though this pays for gifts.
     */
    fun doExpressCheckoutPaymentGiftCountry(payerID: String, bulkGiftsArr: ArrayList<BulkGifts>) {
        val token = "Bearer ${appPreferences.token.toString()}"
        val paypalToken = appPreferences.paypalToken
        val countryId = appPreferences.countryId
        val giftBody = GiveBulkGiftsCountryPaypalBody(bulkGiftsArr)
        FirebaseEventsHelper.logSubscriptionPaymentAttempt(
            appPreferences.planId.toString(),
            paymentType.value.toString(),
            appPreferences.userId.toString(),
            "paypal"
        )
        if (paypalToken != null) {
            viewModelScope.launch(ioDispatcher) {
                // The catch lambda creates a new error handler for each exception that reaches it,
                // and a new collector is created for each request.
                giftRepository.doExpressCheckoutPaymentBulkGiftsCountry(
                    token,
                    paypalToken,
                    payerID,
                    giftBody
                )
                    .catch { GiftCountryPaymentErrorHandler(this@PaypalViewModel).handle(it) }
                    .collect(GiftCountryPaymentCollector(this@PaypalViewModel))
            }
        }
    }

    /**
     * Unlike the signed-in country variant, it logs nothing and sends no app token.
     */
    fun doExpressCheckoutPaymentGiftCountryGuest(
        payerID: String,
        bulkGiftsArr: ArrayList<BulkGifts>
    ) {
        val paypalToken = appPreferences.paypalToken
        val countryId = appPreferences.countryId
        val giftBody = GiveBulkGiftsCountryPaypalBody(bulkGiftsArr)
        if (paypalToken != null) {
            viewModelScope.launch(ioDispatcher) {
                giftRepository.doExpressCheckoutPaymentBulkGiftsGuestCountry(
                    paypalToken, payerID, giftBody
                ).catch { GiftCountryGuestPaymentErrorHandler(this@PaypalViewModel).handle(it) }
                    .collect(GiftCountryGuestPaymentCollector(this@PaypalViewModel))
            }
        }
    }

    /**
     * The recipient comes from the stored giftedEmail rather than from a parameter, so it must be
     * saved in preferences before this call.
     */
    fun doExpressCheckoutPaymentGiftEmail(payerID: String) {
        val token = "Bearer ${appPreferences.token.toString()}"
        val paypalToken = appPreferences.paypalToken
        val giftedEmail = appPreferences.giftedEmail
        val emailBody = ValidateEmailBody(giftedEmail)
        FirebaseEventsHelper.logSubscriptionPaymentAttempt(
            appPreferences.planId.toString(),
            paymentType.value.toString(),
            appPreferences.userId.toString(),
            "paypal"
        )
        if (paypalToken != null) {
            viewModelScope.launch(ioDispatcher) {
                // The catch handler is invoked with the FlowCollector as well as the throwable, so
                // it can emit fallback values downstream instead of only reporting the failure.
                giftRepository.doExpressCheckoutPaymentGiftEmail(token, paypalToken, payerID, emailBody)
                    .catch { GiftEmailPaymentCatch(this@PaypalViewModel)(this, it) }
                    .collect(GiftEmailPaymentCollector(this@PaypalViewModel))
            }
        }
    }

    fun doExpressCheckoutPaymentGiftEmailGuest(payerID: String) {
        val paypalToken = appPreferences.paypalToken
        val giftedEmail = appPreferences.giftedEmail
        val emailBody = ValidateEmailBody(giftedEmail)
        if (paypalToken != null) {
            viewModelScope.launch(ioDispatcher) {
                giftRepository.doExpressCheckoutPaymentGiftEmailGuest(paypalToken, payerID, emailBody)
                    .catch { GiftEmailGuestPaymentCatch(this@PaypalViewModel)(this, it) }
                    .collect(GiftEmailGuestPaymentCollector(this@PaypalViewModel))
            }
        }
    }

    /**
     * This variant builds no request body; the repository receives only the Bearer header, the
     * PayPal token and the payer id.
     */
    fun doExpressCheckoutPaymentGiftDream(payerID: String) {
        val token = "Bearer ${appPreferences.token.toString()}"
        val paypalToken = appPreferences.paypalToken
        FirebaseEventsHelper.logSubscriptionPaymentAttempt(
            appPreferences.planId.toString(),
            paymentType.value.toString(),
            appPreferences.userId.toString(),
            "paypal"
        )
        if (paypalToken != null) {
            viewModelScope.launch(ioDispatcher) {
                // Passing the handler's invoke as a function reference creates one handler per
                // request rather than one per exception.
                giftRepository.doExpressCheckoutPaymentGiftDream(token, paypalToken, payerID)
                    .catch(DoExpressCheckoutGiftDreamErrorHandler(this@PaypalViewModel)::invoke)
                    .collect(DoExpressCheckoutGiftDreamCollector(this@PaypalViewModel))
            }
        }
    }

    /**
     * Returns early like the checkout-details getters, so no coroutine starts without a stored
     * PayPal token.
     */
    fun doExpressCheckoutPaymentGiftDreamGuest(payerID: String) {
        val paypalToken = appPreferences.paypalToken ?: return
        viewModelScope.launch(ioDispatcher) {
            giftRepository.doExpressCheckoutPaymentGiftDreamGuest(paypalToken, payerID)
                .catch(DoExpressCheckoutGiftDreamGuestErrorHandler(this@PaypalViewModel)::invoke)
                .collect(DoExpressCheckoutGiftDreamGuestCollector(this@PaypalViewModel))
        }
    }

    /**
     * Takes the same inputs as doExpressCheckoutPayment, including the stored planId, but calls
     * the repository's confirmPaypalAccount and routes results to a different collector.
     */
    fun confirmPaypalAccount(payerID: String) {
        val paypalToken = appPreferences.paypalToken
        val token = "Bearer ${appPreferences.token.toString()}"
        val planId = appPreferences.planId
        FirebaseEventsHelper.logSubscriptionPaymentAttempt(
            appPreferences.planId.toString(),
            paymentType.value.toString(),
            appPreferences.userId.toString(),
            "paypal"
        )
        if (paypalToken != null) {
            viewModelScope.launch(ioDispatcher) {
                // Errors go to handleConfirmError, which is separate from the handler used by the
                // direct payment path.
                subscriptionRepository.confirmPaypalAccount(token, planId, paypalToken, payerID)
                    .catch { handleConfirmError(it) }
                    .collect(ConfirmPaypalAccountCollector(this@PaypalViewModel))
            }
        }
    }
}
