/*
 * Sends credit-card payments and gift purchases to the repositories and passes the results to
 * collector or handler objects that receive this view model. Each public method builds a request
 * body from the card fields and, unless its name ends in Guest, a Bearer header from the stored
 * token. It then launches a coroutine in viewModelScope on ioDispatcher and collects the
 * repository flow there. Only payWithCC attaches a catch to its flow, and only giveGiftEmailGuest
 * switches to mainDispatcher before handling a result.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.gift.GiftRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.model.give_bulk_gifts.BulkGifts
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsCCBody
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCCBody
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCcGiveGiftEmailBody
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCcGiveGiftEmailResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Both dispatchers are injected, so the coroutines started here run on whatever dispatchers the
 * injector provides.
 */
class PayCreditCardViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val giftRepository: GiftRepository,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher) : BaseViewModel(){

    /**
     * No method in this class sets this directly; it is reachable by the collector and handler
     * objects that receive this view model.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * The token is read when the method is called, before the launch, and id goes to the
     * repository apart from the body.
     */
    fun payWithCC(id: Int,creditCard: String, cvv: String, exp: String, holderName: String){
        val body = PayWithCCBody(creditCard,cvv,exp,holderName)
        val authorization = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            // catch only handles exceptions thrown upstream of it, so an exception thrown inside
            // the collector does not reach this handler.
            subscriptionRepository.payWithCC(authorization, body, id).catch {
                // The catch handler reports the failure and clears loading.
                PayWithCCCatchHandler(this@PayCreditCardViewModel).handle(it)
            }.collect(PayWithCCResultCollector(this@PayCreditCardViewModel))
        }
    }

    /**
     * bulkGiftsArr is placed in the body as given, so an empty list is sent as is.
     */
    fun giveGift(creditCard: String, cvv: String, exp: String, holderName: String, bulkGiftsArr: ArrayList<BulkGifts>){
        val giveBulkGiftsCCBody = GiveBulkGiftsCCBody(creditCard, cvv, exp, holderName, bulkGiftsArr)
        val authorization = "Bearer ${appPreferences.token}"

        viewModelScope.launch(ioDispatcher) {
            giftRepository.giveBulkGiftsCC(authorization, giveBulkGiftsCCBody).collect(GiveGiftCollector(this@PayCreditCardViewModel))
        }
    }

    /**
     * Builds the same body as giveGift but sends no authorization header.
     */
    fun giveGiftGuest(creditCard: String, cvv: String, exp: String, holderName: String, bulkGiftsArr: ArrayList<BulkGifts>){
        val giveBulkGiftsCCBody = GiveBulkGiftsCCBody(creditCard, cvv, exp, holderName, bulkGiftsArr)

        viewModelScope.launch(ioDispatcher) {
            giftRepository.giveBulkGiftsGuestCC( giveBulkGiftsCCBody).collect(GiveGiftGuestCollector(this@PayCreditCardViewModel))
        }
    }


    fun giveGiftEmail(email: String, cardHolderName: String, creditCard: String, cvv: String, exp: String){
        // The argument order differs from PayWithCCBody, with email and holder name first, so
        // swapped strings still compile.
        val body = PayWithCcGiveGiftEmailBody(email,cardHolderName,creditCard, cvv, exp)
        val authorization = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            giftRepository.giveGiftEmail(authorization, body).collect(GiveGiftEmailCollector(this@PayCreditCardViewModel))
        }
    }

    fun giveGiftEmailGuest(email: String, cardHolderName: String, creditCard: String, cvv: String, exp: String){
        val body = PayWithCcGiveGiftEmailBody(email,cardHolderName,creditCard, cvv, exp)
        viewModelScope.launch(ioDispatcher) {
            // withContext suspends collection until the handler returns, so results are handled
            // one at a time, in order.
            giftRepository.giveGiftEmailGuest(body).collect { result: Result<PayWithCcGiveGiftEmailResponse> ->
                withContext(mainDispatcher) { GiveGiftEmailGuestResultHandler(result, this@PayCreditCardViewModel).handle() }
            }
        }
    }

    fun giveGiftToDreamStudents(cardHolderName: String, creditCard: String, cvv: String, exp: String){
        // This reuses the subscription body type, with the holder name in last place.
        val body = PayWithCCBody(creditCard, cvv, exp, cardHolderName)
        val authorization = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            giftRepository.giveGiftToDreamStudents(authorization, body).collect(GiveGiftToDreamStudentsCollector(this@PayCreditCardViewModel))
        }
    }

    fun giveGiftToDreamStudentsGuest(cardHolderName: String, creditCard: String, cvv: String, exp: String){
        val body = PayWithCCBody(creditCard, cvv, exp, cardHolderName)
        viewModelScope.launch(ioDispatcher) {
            giftRepository.giveGiftToDreamStudentsGuest(body).collect(GiveGiftResultCollector(this@PayCreditCardViewModel))
        }
    }

}
