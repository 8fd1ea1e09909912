/*
 * Declares the gift and sponsorship operations, each returned as a Flow. Most operations come in
 * pairs: one takes the signed-in user's token, and a Guest variant leaves it out, so callers pick
 * the variant by whether they have a token. Card payments send a single body, while the
 * PayPal-style calls carry a paypalToken and payerId. Return types mix two wrappers, Result and
 * Resource, and some return a raw ResponseBody that the caller must parse.
 */
package com.garravan.bayyinah.data.repositories.gift

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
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

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface GiftRepository {
    /**
     * The token and guest variants return the same AllApplicantsResponse type, so one consumer can
     * handle both.
     */
    fun getAllApplicants(token:String): Flow<Resource<AllApplicantsResponse>>
    fun getAllApplicantsGuest(): Flow<Resource<AllApplicantsResponse>>

    /**
     * Returns the raw ResponseBody rather than a parsed model, so the caller decides how to read
     * it.
     */
    fun giveGiftToDreamStudents(token:String, payWithCC: PayWithCCBody): Flow<Result<ResponseBody>>
    fun giveGiftToDreamStudentsGuest(payWithCC: PayWithCCBody): Flow<Result<ResponseBody>>

    /**
     * There is no guest variant, so applying always needs the token.
     */
    fun applyForGift(token:String): Flow<Resource<ApplyForGiftResponse>>

    /**
     * Looks up checkout details for a paypalToken, and both variants return the same response
     * type.
     */
    fun getExpressCheckoutDetailsGift(token: String,
        paypalToken: String): Flow<Resource<GetExpressCheckoutResponse>>
    fun getExpressCheckoutDetailsGiftGuest(
        paypalToken: String): Flow<Resource<GetExpressCheckoutResponse>>

    /**
     * Completes the GiftDream payment, passing payerId alongside the paypalToken.
     */
    fun doExpressCheckoutPaymentGiftDream(token: String, paypalToken: String,
        payerId: String): Flow<Resource<DoExpressCheckoutPaymentResponse>>
    fun doExpressCheckoutPaymentGiftDreamGuest( paypalToken: String,
        payerId: String): Flow<Resource<DoExpressCheckoutPaymentResponse>>

    fun giveGiftEmail(token:String, payWithCcGiveGiftEmailBody: PayWithCcGiveGiftEmailBody):
            Flow<Result<PayWithCcGiveGiftEmailResponse>>
    fun giveGiftEmailGuest(payWithCcGiveGiftEmailBody: PayWithCcGiveGiftEmailBody):
            Flow<Result<PayWithCcGiveGiftEmailResponse>>
    /**
     * Unlike the GiftDream payment, this also carries a giftedEmail body with the payment
     * identifiers.
     */
    fun doExpressCheckoutPaymentGiftEmail(
        token: String, paypalToken: String, payerId: String,
        giftedEmail: ValidateEmailBody
    ): Flow<Resource<DoExpressCheckoutPaymentResponse>>
    fun doExpressCheckoutPaymentGiftEmailGuest(
        paypalToken: String, payerId: String,
        giftedEmail: ValidateEmailBody
    ): Flow<Resource<DoExpressCheckoutPaymentResponse>>

    //give sponsorship
    fun getApplicantPosition(token: String): Flow<Result<ApplicantPositionResponse>>
    /**
     * The sponsorship reads take only the token and wrap their results in Result, not Resource.
     */
    fun getSponsorshipReceived(token: String): Flow<Result<SponsorshipReceivedResponse>>
    fun getSponsorshipHistory(token: String): Flow<Result<SponsorshipHistoryResponse>>



//bulk gifts
    fun giveBulkGiftsCC(token: String,giveBulkGiftsCCBody: GiveBulkGiftsCCBody): Flow<Result<ResponseBody>>

    /**
     * Bulk PayPal gifts have this separate set step with its own body, which returns a
     * SetExpressCheckoutResponse.
     */
    fun setExpressCheckoutBulkGifts(
        token: String, setExpressCheckoutBulkGiftBody: SetExpressCheckoutBulkGiftBody
    ): Flow<Resource<SetExpressCheckoutResponse>>



//bulk gifts guest
    fun giveBulkGiftsGuestCC(giveBulkGiftsCCBody: GiveBulkGiftsCCBody): Flow<Result<ResponseBody>>
    fun setExpressCheckoutBulkGiftsGuest(
        setExpressCheckoutBulkGiftBody: SetExpressCheckoutBulkGiftBody
    ): Flow<Resource<SetExpressCheckoutResponse>>


    /**
     * Completes a bulk-gift PayPal payment using a country body, and returns a raw ResponseBody
     * inside Resource.
     */
    fun doExpressCheckoutPaymentBulkGiftsCountry(token: String, paypalToken: String, payerId: String, giveBulkGiftsCountryPaypalBody: GiveBulkGiftsCountryPaypalBody):Flow<Resource<ResponseBody>>

    fun doExpressCheckoutPaymentBulkGiftsGuestCountry(paypalToken: String, payerId: String, giveBulkGiftsCountryPaypalBody: GiveBulkGiftsCountryPaypalBody):Flow<Resource<ResponseBody>>


}
