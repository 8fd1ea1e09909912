/*
 * Declares the suspend Retrofit calls for gift sponsorship: applicant lists and position,
 * sponsorship history, and paying for gifts by card or through PayPal express checkout. Many
 * operations come in two forms. One sends an Authorization header, and a twin under a guest/
 * prefix sends no credentials but the same query and body parameters. The checkout calls pass the
 * payment token in a query parameter named token, which is separate from the Authorization string.
 * The do-payment calls also add a PayerId query value.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.applicant_position.ApplicantPositionResponse
import com.garravan.bayyinah.model.apply_for_gift.ApplyForGiftResponse
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsCCBody
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsCountryPaypalBody
import com.garravan.bayyinah.model.give_bulk_gifts.SetExpressCheckoutBulkGiftBody
import com.garravan.bayyinah.model.give_gift.AllApplicantsResponse
import com.garravan.bayyinah.model.sponsorship.SponsorshipHistoryResponse
import com.garravan.bayyinah.model.sponsorship.SponsorshipReceivedResponse
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCCBody
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCcGiveGiftEmailBody
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCcGiveGiftEmailResponse
import com.garravan.bayyinah.model.subscription_plans.paypal.doExpressCheckout.DoExpressCheckoutPaymentResponse
import com.garravan.bayyinah.model.subscription_plans.paypal.getExpressCheckout.GetExpressCheckoutResponse
import com.garravan.bayyinah.model.subscription_plans.paypal.set_express_checkout.SetExpressCheckoutResponse
import com.garravan.bayyinah.model.validate_email.ValidateEmailBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface GiftService {

    @GET("gift/applicant-position")
    suspend fun getApplicantPosition(
        @Header("Authorization") token: String
    ): Response<ApplicantPositionResponse>

    @GET("gift/applicants")
    suspend fun getAllApplicants(
        @Header("Authorization") token: String
    ): Response<AllApplicantsResponse>

    /**
     * Sends no Authorization header; the guest path is the only difference from getAllApplicants.
     */
    @GET("guest/gift/applicants")
    suspend fun getAllApplicantsGuest(): Response<AllApplicantsResponse>

    @POST("gift/apply")
    suspend fun applyForGift(
        @Header("Authorization") token: String
    ): Response<ApplyForGiftResponse>

    @GET("gift/history")
    suspend fun getSponsorshipHistory(
        @Header("Authorization") token: String
    ): Response<SponsorshipHistoryResponse>

    @GET("gift/received/all")
    suspend fun getSponsorshipReceived(
        @Header("Authorization") token: String
    ): Response<SponsorshipReceivedResponse>

    /**
     * Card payment for the dream program is a PUT, while the by-email gift below is a POST. Both
     * reuse the pay-with-card body types from the subscription plans.
     */
    @PUT("gift/dream-program")
    suspend fun giveGiftToDreamStudents(
        @Header("Authorization") token: String,
        @Body payWithCC: PayWithCCBody
    ): Response<ResponseBody>

    @POST("gift/by-email")
    suspend fun giveGiftEmail(
        @Header("Authorization") token: String,
        @Body payWithCcGiveGiftEmailBody: PayWithCcGiveGiftEmailBody
    ): Response<PayWithCcGiveGiftEmailResponse>

    /**
     * Takes the same body as giveGiftToDreamStudents, without the Authorization header.
     */
    @PUT("guest/gift/dream-program")
    suspend fun giveGiftToDreamStudentsGuest(
        @Body payWithCC: PayWithCCBody
    ): Response<ResponseBody>

    @POST("guest/gift/by-email")
    suspend fun giveGiftEmailGuest(
        @Body payWithCcGiveGiftEmailBody: PayWithCcGiveGiftEmailBody
    ): Response<PayWithCcGiveGiftEmailResponse>

    /**
     * Although it only fetches details, this call is a POST with no body: Retrofit sends an empty
     * body and the PayPal token goes in the query string.
     */
    @POST("gift/get-express-checkout-details")
    suspend fun getExpressCheckoutDetailsGift(
        @Header("Authorization") token: String,
        @Query("token") paypalToken: String
    ): Response<GetExpressCheckoutResponse>

    @POST("guest/gift/get-express-checkout-details")
    suspend fun getExpressCheckoutDetailsGiftGuest(
        @Query("token") paypalToken: String
    ): Response<GetExpressCheckoutResponse>

    /**
     * PayerId is sent with exactly this capitalisation, and the query name must match what the
     * server reads.
     */
    @POST("gift/dream-program/do-payment")
    suspend fun doExpressCheckoutPaymentGiftDream(
        @Header("Authorization") token: String,
        @Query("token") paypalToken: String,
        @Query("PayerId") payerId: String
    ): Response<DoExpressCheckoutPaymentResponse>

    @POST("guest/gift/dream-program/do-payment")
    suspend fun doExpressCheckoutPaymentGiftDreamGuest(
        @Query("token") paypalToken: String,
        @Query("PayerId") payerId: String
    ): Response<DoExpressCheckoutPaymentResponse>

    /**
     * The gifted e-mail address travels in a ValidateEmailBody alongside the two checkout query
     * values.
     */
    @POST("gift/email/do-payment")
    suspend fun doExpressCheckoutPaymentGiftEmail(
        @Header("Authorization") token: String,
        @Query("token") paypalToken: String,
        @Query("PayerId") payerId: String,
        @Body giftedEmail: ValidateEmailBody
    ): Response<DoExpressCheckoutPaymentResponse>

    @POST("guest/gift/email/do-payment")
    suspend fun doExpressCheckoutPaymentGiftEmailGuest(
        @Query("token") paypalToken: String,
        @Query("PayerId") payerId: String,
        @Body giftedEmail: ValidateEmailBody
    ): Response<DoExpressCheckoutPaymentResponse>

    /**
     * Card bulk gifts return the raw ResponseBody without conversion, so the caller must read it
     * and close it, as OkHttp requires.
     */
    @POST("gift/bulk/country/credit-card")
    suspend fun giveBulkGiftsCC(
        @Header("Authorization") token: String,
        @Body giveBulkGiftsCCBody: GiveBulkGiftsCCBody
    ): Response<ResponseBody>

    @POST("guest/gift/bulk/country/credit-card")
    suspend fun giveBulkGiftsGuestCC(
        @Body giveBulkGiftsCCBody: GiveBulkGiftsCCBody
    ): Response<ResponseBody>

    /**
     * Starts a bulk-gift express checkout and returns a SetExpressCheckoutResponse. The matching
     * do-payment call below takes the token and PayerId queries plus a
     * GiveBulkGiftsCountryPaypalBody.
     */
    @POST("gift/set-express-checkout")
    suspend fun setExpressCheckoutBulkGifts(
        @Header("Authorization") token: String,
        @Body setExpressCheckoutBulkGiftBody: SetExpressCheckoutBulkGiftBody
    ): Response<SetExpressCheckoutResponse>

    @POST("guest/gift/set-express-checkout")
    suspend fun setExpressCheckoutBulkGiftsGuest(
        @Body setExpressCheckoutBulkGiftBody: SetExpressCheckoutBulkGiftBody
    ): Response<SetExpressCheckoutResponse>

    /**
     * Unlike the single-gift do-payment calls, this one returns an unparsed ResponseBody rather
     * than a DoExpressCheckoutPaymentResponse.
     */
    @POST("gift/bulk/country/do-payment")
    suspend fun doExpressCheckoutPaymentBulkGiftsCountry(
        @Header("Authorization") token: String,
        @Query("token") paypalToken: String,
        @Query("PayerId") payerId: String,
        @Body giveBulkGiftsCountryPaypalBody: GiveBulkGiftsCountryPaypalBody
    ): Response<ResponseBody>

    @POST("guest/gift/bulk/country/do-payment")
    suspend fun doExpressCheckoutPaymentBulkGiftsGuestCountry(
        @Query("token") paypalToken: String,
        @Query("PayerId") payerId: String,
        @Body giveBulkGiftsCountryPaypalBody: GiveBulkGiftsCountryPaypalBody
    ): Response<ResponseBody>

}
