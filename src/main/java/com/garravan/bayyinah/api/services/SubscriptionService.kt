/*
 * Declares the Retrofit contract for plans and subscriptions: plan listing, card payment and card
 * changes, shared subscriptions, a PayPal express-checkout sequence, plan changes, history and
 * cancellation. Each suspend call returns the raw Response, so the caller checks the HTTP status.
 * The express-checkout calls pass data only through their parameters. getExpressCheckoutDetails,
 * doExpressCheckoutPayment and confirmPaypalAccount take a paypalToken, and the last two also take
 * a payerId, as query values. The interface holds no state and enforces no order between these
 * calls.
 */
package com.garravan.bayyinah.api.services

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
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionService {
    @GET("plan")
    suspend fun getAllPlans(
        @Header("Authorization") token: String
    ): Response<SubscriptionPlansResponse>

    /**
     * Unlike the other calls here it takes no token, so this declaration adds no Authorization
     * header.
     */
    @GET("plan/{id}")
    suspend fun getCurrentPlan(
        @Path("id") id: Int
    ): Response<PlanResponse>

    /**
     * Content-Type is fixed here by annotation, whereas changeCreditCard takes the same header as
     * a parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription/{id}/credit-card")
    suspend fun payWithCC(
        @Header("Authorization") token: String,
        @Body payWithCCBody: PayWithCCBody,
        @Path("id") id: Int
    ): Response<PayWithCCResponse>

    /**
     * Retrofit applies a Content-Type header parameter as the body's media type, so contentType
     * must parse as one, such as application/json; the id path segment is filled from the
     * parameter named planId.
     */
    @PUT("subscription/{id}/change-information")
    suspend fun changeCreditCard(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String,
        @Path("id") planId: Int,
        @Body changeCreditCardBody: PayWithCCBody
    ): Response<PayWithCCResponse>

    @PUT("subscription/shared/approve")
    suspend fun approveSharedSubscription(
        @Header("Authorization") token: String,
        @Body approveSharedSubscriptionBody: ApproveSharedSubscriptionBody
    ): Response<ResponseBody>

    @PUT("subscription/share")
    suspend fun addSharedSubscriber(
        @Header("Authorization") token: String,
        @Body addSharedSubscriberBody: AddSharedSubscriberBody
    ): Response<ResponseBody>

    @DELETE("subscription/shared/{id}")
    suspend fun deleteSharedSubscription(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<ResponseBody>

    @GET("subscription/shared")
    suspend fun getSharedSubscription(
        @Header("Authorization") token: String
    ): Response<GetSharedSubscriptionResponse>

    @POST("subscription/{id}/set-express-checkout")
    suspend fun setExpressCheckout(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body setExpressCheckoutBody: SetExpressCheckoutBody
    ): Response<SetExpressCheckoutResponse>

    /**
     * Unlike setExpressCheckout it has no id in the path, so the same body type goes to a fixed
     * change route.
     */
    @PUT("subscription/change/set-express-checkout")
    suspend fun setExpressCheckoutChangeInfo(
        @Header("Authorization") token: String,
        @Body setExpressCheckoutBody: SetExpressCheckoutBody
    ): Response<SetExpressCheckoutResponse>

    /**
     * Although a POST, it declares no body: Retrofit sends an empty body, and the paypalToken
     * travels only in the token query parameter.
     */
    @POST("subscription/get-express-checkout-details")
    suspend fun getExpressCheckoutDetails(
        @Header("Authorization") token: String,
        @Query("token") paypalToken: String,
    ): Response<GetExpressCheckoutResponse>

    /**
     * Query values follow parameter order and keep their exact names, so id 3 yields
     * subscription/3/do-payment?token=<paypalToken>&PayerId=<payerId>, with PayerId capitalised as
     * written.
     */
    @POST("subscription/{id}/do-payment")
    suspend fun doExpressCheckoutPayment(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("token") paypalToken: String,
        @Query("PayerId") payerId: String,
    ): Response<DoExpressCheckoutPaymentResponse>

    @PUT("subscription/change-plan")
    suspend fun changeSubscription(
        @Header("Authorization") token: String,
        @Body changeSubscriptionBody: ChangeSubscriptionBody,
    ): Response<ChangeSubscriptionResponse>

    /**
     * Shares the query names and response type of doExpressCheckoutPayment, but uses PUT and the
     * change/confirm path under planId.
     */
    @PUT("subscription/{id}/change/confirm")
    suspend fun confirmPaypalAccount(
        @Header("Authorization") token: String,
        @Path("id") planId: Int,
        @Query("token") paypalToken: String,
        @Query("PayerId") payerId: String,
    ): Response<DoExpressCheckoutPaymentResponse>


    @GET("user/subscription")
    suspend fun getSubscriptionHistory(
        @Header("Authorization") token: String,
    ): Response<BaseResponseModel<List<SubscriptionHistory>>>

    /**
     * This cancel route names no subscription in its path, while cancelSubscriptionById targets
     * subscription/{subId}/cancel; both send an empty PUT body.
     */
    @PUT("subscription/cancel")
    suspend fun cancelSubscription(
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @PUT("subscription/{subId}/cancel")
    suspend fun cancelSubscriptionById(
        @Header("Authorization") token: String,
        @Path("subId") subId: Int

    ): Response<ResponseBody>
}
