/*
 * Declares the subscription operations: reading plans, paying by card or PayPal express checkout,
 * changing or cancelling a plan, managing shared subscribers, and reading history. Every call
 * returns a flow of wrapped status updates, but the wrapper differs. Plan lookups, card payment,
 * express checkout setup, details and payment, PayPal confirmation and shared-subscription
 * approval use Resource, and the rest use Result, so collectors must match the right wrapper.
 * Cancellation and the add, approve and delete shared-subscriber calls expose a raw ResponseBody
 * for callers to read.
 */
package com.garravan.bayyinah.data.repositories.subscription

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.shared_subscription.AddSharedSubscriberBody
import com.garravan.bayyinah.model.shared_subscription.ApproveSharedSubscriptionBody
import com.garravan.bayyinah.model.shared_subscription.GetSharedSubscriptionResponse
import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory
import com.garravan.bayyinah.model.subscription_plans.PlanResponse
import com.garravan.bayyinah.model.subscription_plans.SubscriptionPlansResponse
import com.garravan.bayyinah.model.subscription_plans.changePlan.ChangeSubscriptionBody
import com.garravan.bayyinah.model.subscription_plans.changePlan.ChangeSubscriptionResponse
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCCBody
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCCResponse
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.model.subscription_plans.paypal.getExpressCheckout.GetExpressCheckoutResponse
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutBody
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface SubscriptionRepository {

    /**
     * Unlike every other call here, this one takes no token, only a plan id.
     */
    fun getCurrentPlan(id : Int) : Flow<Resource<PlanResponse>>


    fun getAllPlans(token : String) : Flow<Resource<SubscriptionPlansResponse>>

    fun payWithCC(token: String, payWithCCBody: PayWithCCBody, id : Int) : Flow<Resource<PayWithCCResponse>>

    /**
     * Takes the PayPal token as a separate argument alongside the app token.
     */
    fun getExpressCheckoutDetails(token: String , paypalToken : String) : Flow<Resource<GetExpressCheckoutResponse>>

    /**
     * This call and confirmPaypalAccount take the same PayPal token and payer id and return the
     * same response type. They differ only in taking an id versus a planId.
     */
    fun doExpressCheckoutPayment(
        token: String,
        id: Int,
        paypalToken: String,
        payerId: String
    ) :   Flow<Resource<DoExpressCheckoutPaymentResponse>>


    fun confirmPaypalAccount(
        token: String,
        planId: Int,
        paypalToken: String,
        payerId: String
    ) :   Flow<Resource<DoExpressCheckoutPaymentResponse>>

    fun changeSubscription(token: String, changeSubscriptionBody: ChangeSubscriptionBody) : Flow<Result<ChangeSubscriptionResponse>>
    fun cancelSubscription(token: String) : Flow<Result<ResponseBody>>
    fun cancelSubscriptionById(token: String, subscriptionId : Int) : Flow<Result<ResponseBody>>

    fun addSharedSubscriber(token: String, addSharedSubscriberBody: AddSharedSubscriberBody) : Flow<Result<ResponseBody>>

    /**
     * This is the only shared-subscriber call wrapped in Resource rather than Result.
     */
    fun approveSharedSubscription(token: String, approveSharedSubscriptionBody: ApproveSharedSubscriptionBody) : Flow<Resource<ResponseBody>>

    fun deleteSharedSubscription(token: String, id: Int) : Flow<Result<ResponseBody>>

    fun getSharedSubscription(token: String) : Flow<Result<GetSharedSubscriptionResponse>>

    fun getSubscriptionHistory(token : String) : Flow<Result<BaseResponseModel<List<SubscriptionHistory>>>>

    /**
     * Reuses PayWithCCBody for the card details. Unlike payWithCC, it takes an explicit content
     * type and returns Result rather than Resource.
     */
    fun changeCreditCard(
            token: String,
            contentType: String,
            planId: Int,
            changeCreditCardBody: PayWithCCBody
    ): Flow<Result<PayWithCCResponse>>

    /**
     * setExpressCheckout takes an id while setExpressCheckoutChangeInfo does not, and the two wrap
     * the same response in different types.
     */
    fun setExpressCheckout(token: String, id: Int, setExpressCheckoutBody: SetExpressCheckoutBody) : Flow<Resource<SetExpressCheckoutResponse>>

    fun setExpressCheckoutChangeInfo(token: String, setExpressCheckoutBody: SetExpressCheckoutBody) : Flow<Result<SetExpressCheckoutResponse>>


}
