/*
 * Wraps each GiftService network call in a cold Flow that first emits a loading state and then the
 * outcome. Methods returning Result report failure as a value: a non-success response or a caught
 * exception becomes Result.Error, and the flow then completes normally. Methods returning Resource
 * emit only Loading and Success; any failure is printed and rethrown, so whoever collects them
 * must handle the exception. Most operations come in pairs, one sending the user token and a guest
 * variant without it. The class holds no state besides the injected service, and the request runs
 * on each collection, not when the method is called.
 */
package com.garravan.bayyinah.data.repositories.gift

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.GiftService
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

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

class GiftRepositoryImp @Inject constructor(
    @Named("Gift")
    private val giftService: GiftService
) : GiftRepository {

    /**
     * Sends a bulk gift card payment for a signed-in user and reports both HTTP and caught
     * failures through Result, so this flow does not throw for them.
     */
    override fun giveBulkGiftsCC(
        token: String,
        giveBulkGiftsCCBody: GiveBulkGiftsCCBody
    ): Flow<Result<ResponseBody>> = flow {
        // Loading always comes first, before the request is sent, so a collector can show progress
        // before any network work starts.
        emit(Result.Loading)
        try {
            // This runs only when the flow is collected; collecting the same returned flow twice
            // sends the payment request twice.
            val req = giftService.giveBulkGiftsCC(
                token = token,
                giveBulkGiftsCCBody = giveBulkGiftsCCBody
            )

            // A non-2xx status does not throw here: the error body is read as text and becomes the
            // exception message, which is null when there is no error body. For example, a 402
            // whose body is {"message":"declined"} emits Result.Error with that exact JSON string
            // as its message.
            when {
                // body() is nullable, so a successful response with no body still yields Success,
                // carrying null.
                req.isSuccessful -> emit(Result.Success(req.body()))

                else -> emit(Result.Error(Exception(req.errorBody()?.string())))
            }
        } catch (exception: Exception) {
            // The stack trace is only printed; the exception itself travels to the caller inside
            // Result.Error below.
            exception.printStackTrace()
            // Connection and parsing failures become a value, so after this Error the flow
            // completes instead of failing.
            emit(Result.Error(exception))
        }
    }

    /**
     * Guest version of giveBulkGiftsCC: same request body and the same Result handling, but no
     * token is sent.
     */
    override fun giveBulkGiftsGuestCC(
        giveBulkGiftsCCBody: GiveBulkGiftsCCBody
    ): Flow<Result<ResponseBody>> = flow {
        emit(Result.Loading)
        try {
            val req = giftService.giveBulkGiftsGuestCC(
                giveBulkGiftsCCBody = giveBulkGiftsCCBody
            )

            when {
                req.isSuccessful -> emit(Result.Success(req.body()))

                else -> emit(Result.Error(Exception(req.errorBody()?.string())))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Result.Error(exception))
        }
    }

    /**
     * Gift by email for a signed-in user; unlike the bulk calls, a successful body is parsed into
     * PayWithCcGiveGiftEmailResponse instead of a raw ResponseBody.
     */
    override fun giveGiftEmail(
        token: String,
        payWithCcGiveGiftEmailBody: PayWithCcGiveGiftEmailBody
    ): Flow<Result<PayWithCcGiveGiftEmailResponse>> = flow {
        emit(Result.Loading)
        try {
            val req = giftService.giveGiftEmail(
                token = token,
                payWithCcGiveGiftEmailBody = payWithCcGiveGiftEmailBody
            )

            when {
                req.isSuccessful -> emit(Result.Success(req.body()))

                else -> emit(
                    Result.Error(Exception(req.errorBody()?.string()))
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Result.Error(exception))
        }
    }

    /**
     * Guest version of giveGiftEmail, with identical Loading, Success and Error handling.
     */
    override fun giveGiftEmailGuest(
        payWithCcGiveGiftEmailBody: PayWithCcGiveGiftEmailBody
    ): Flow<Result<PayWithCcGiveGiftEmailResponse>> = flow {
        emit(Result.Loading)
        try {
            val req = giftService.giveGiftEmailGuest(
                payWithCcGiveGiftEmailBody = payWithCcGiveGiftEmailBody
            )

            when {
                req.isSuccessful -> emit(Result.Success(req.body()))

                else -> emit(
                    Result.Error(Exception(req.errorBody()?.string()))
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Result.Error(exception))
        }
    }

    /**
     * Takes a PayWithCCBody and returns the raw ResponseBody, leaving any parsing of a successful
     * reply to the caller.
     */
    override fun giveGiftToDreamStudents(
        token: String,
        payWithCC: PayWithCCBody
    ): Flow<Result<ResponseBody>> = flow {
        emit(Result.Loading)
        try {
            val req = giftService.giveGiftToDreamStudents(
                token = token,
                payWithCC = payWithCC
            )

            when {
                req.isSuccessful -> emit(Result.Success(req.body()))

                else -> emit(Result.Error(Exception(req.errorBody()?.string())))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Result.Error(exception))
        }
    }

    /**
     * Guest version of giveGiftToDreamStudents; only the missing token differs.
     */
    override fun giveGiftToDreamStudentsGuest(payWithCC: PayWithCCBody): Flow<Result<ResponseBody>> =
        flow {
            emit(Result.Loading)
            try {
                val req = giftService.giveGiftToDreamStudentsGuest(
                    payWithCC = payWithCC
                )

                when {
                    req.isSuccessful -> emit(Result.Success(req.body()))

                    else -> emit(Result.Error(Exception(req.errorBody()?.string())))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(Result.Error(exception))
            }
        }

    /**
     * The first of the Resource-based methods: a failure ends the flow with an exception instead
     * of emitting an error value.
     */
    override fun setExpressCheckoutBulkGifts(
        token: String,
        setExpressCheckoutBulkGiftBody: SetExpressCheckoutBulkGiftBody
    ): Flow<Resource<SetExpressCheckoutResponse>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.setExpressCheckoutBulkGifts(
                token = token,
                setExpressCheckoutBulkGiftBody = setExpressCheckoutBulkGiftBody
            )

            // The non-success branch throws inside the try, so the catch below logs it and throws
            // it again; the collector gets a plain Exception whose message is the error body text,
            // with no HTTP status code attached.
            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            // After Loading has been emitted, a rethrown exception becomes the last thing the
            // collector sees, so a collector without its own catch fails at its collect call.
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Guest version of setExpressCheckoutBulkGifts, with the same throw-on-failure behaviour.
     */
    override fun setExpressCheckoutBulkGiftsGuest(setExpressCheckoutBulkGiftBody: SetExpressCheckoutBulkGiftBody): Flow<Resource<SetExpressCheckoutResponse>> =
        flow {
            emit(Resource.Loading)
            try {
                val req = giftService.setExpressCheckoutBulkGiftsGuest(
                    setExpressCheckoutBulkGiftBody = setExpressCheckoutBulkGiftBody
                )

                when {
                    req.isSuccessful -> emit(Resource.Success(req.body()))

                    else -> throw Exception(req.errorBody()?.string())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                throw exception
            }
        }

    /**
     * The paypalToken is supplied by the caller and forwarded unchanged; this class neither
     * creates nor keeps it, so the caller must hold it between calls.
     */
    override fun getExpressCheckoutDetailsGift(
        token: String,
        paypalToken: String
    ): Flow<Resource<GetExpressCheckoutResponse>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.getExpressCheckoutDetailsGift(
                token = token,
                paypalToken = paypalToken
            )

            // Any failure, including a non-2xx status, reaches the collector as a thrown
            // exception, never as a Resource value.
            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Guest version of getExpressCheckoutDetailsGift, sending only the paypalToken.
     */
    override fun getExpressCheckoutDetailsGiftGuest(paypalToken: String): Flow<Resource<GetExpressCheckoutResponse>> =
        flow {
            emit(Resource.Loading)
            try {
                val req = giftService.getExpressCheckoutDetailsGiftGuest(
                    paypalToken = paypalToken
                )

                when {
                    req.isSuccessful -> emit(Resource.Success(req.body()))

                    else -> throw Exception(req.errorBody()?.string())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                throw exception
            }
        }

    /**
     * Forwards all four arguments by name; paypalToken and payerId come from the caller and are
     * not checked here, so empty strings are sent as they are.
     */
    override fun doExpressCheckoutPaymentBulkGiftsCountry(
        token: String,
        paypalToken: String,
        payerId: String,
        giveBulkGiftsCountryPaypalBody: GiveBulkGiftsCountryPaypalBody
    ): Flow<Resource<ResponseBody>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.doExpressCheckoutPaymentBulkGiftsCountry(
                token = token,
                paypalToken = paypalToken,
                payerId = payerId,
                giveBulkGiftsCountryPaypalBody = giveBulkGiftsCountryPaypalBody
            )

            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Guest version of doExpressCheckoutPaymentBulkGiftsCountry without the token; a success emits
     * the raw ResponseBody.
     */
    override fun doExpressCheckoutPaymentBulkGiftsGuestCountry(
        paypalToken: String,
        payerId: String,
        giveBulkGiftsCountryPaypalBody: GiveBulkGiftsCountryPaypalBody
    ): Flow<Resource<ResponseBody>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.doExpressCheckoutPaymentBulkGiftsGuestCountry(
                paypalToken = paypalToken,
                payerId = payerId,
                giveBulkGiftsCountryPaypalBody = giveBulkGiftsCountryPaypalBody
            )

            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * The recipient email is sent as a ValidateEmailBody, and a success is parsed into
     * DoExpressCheckoutPaymentResponse.
     */
    override fun doExpressCheckoutPaymentGiftEmail(
        token: String,
        paypalToken: String,
        payerId: String,
        giftedEmail: ValidateEmailBody
    ): Flow<Resource<DoExpressCheckoutPaymentResponse>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.doExpressCheckoutPaymentGiftEmail(
                token = token,
                paypalToken = paypalToken,
                payerId = payerId,
                giftedEmail = giftedEmail
            )

            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Guest version of doExpressCheckoutPaymentGiftEmail, with the same rethrow on failure.
     */
    override fun doExpressCheckoutPaymentGiftEmailGuest(
        paypalToken: String,
        payerId: String,
        giftedEmail: ValidateEmailBody
    ): Flow<Resource<DoExpressCheckoutPaymentResponse>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.doExpressCheckoutPaymentGiftEmailGuest(
                paypalToken = paypalToken,
                payerId = payerId,
                giftedEmail = giftedEmail
            )

            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Sends only the token, paypalToken and payerId, with no request body.
     */
    override fun doExpressCheckoutPaymentGiftDream(
        token: String,
        paypalToken: String,
        payerId: String
    ): Flow<Resource<DoExpressCheckoutPaymentResponse>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.doExpressCheckoutPaymentGiftDream(
                token = token,
                paypalToken = paypalToken,
                payerId = payerId
            )

            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Guest version of doExpressCheckoutPaymentGiftDream.
     */
    override fun doExpressCheckoutPaymentGiftDreamGuest(
        paypalToken: String,
        payerId: String
    ): Flow<Resource<DoExpressCheckoutPaymentResponse>> =
        flow {
            emit(Resource.Loading)
            try {
                val req = giftService.doExpressCheckoutPaymentGiftDreamGuest(
                    paypalToken = paypalToken,
                    payerId = payerId
                )

                when {
                    req.isSuccessful -> emit(Resource.Success(req.body()))

                    else -> throw Exception(req.errorBody()?.string())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                throw exception
            }
        }

    /**
     * Unlike the other Resource methods, a failed response here is thrown as
     * retrofit2.HttpException and not as a plain Exception.
     */
    override fun applyForGift(token: String): Flow<Resource<ApplyForGiftResponse>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.applyForGift(
                token = token
            )

            // HttpException keeps the whole response, so a collector can read code(); for example
            // a 409 reaches the collector as an HttpException with code() 409, and the error body
            // is not consumed here.
            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw retrofit2.HttpException(req)
            }
        } catch (exception: Exception) {
            // HttpException is an Exception, so it is also logged here and then rethrown with its
            // type unchanged.
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Takes no arguments and sends no token; each collection fetches the applicant list again.
     */
    override fun getAllApplicantsGuest(): Flow<Resource<AllApplicantsResponse>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.getAllApplicantsGuest()

            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Signed-in version of getAllApplicantsGuest, reporting failure by throwing its error body
     * text.
     */
    override fun getAllApplicants(token: String): Flow<Resource<AllApplicantsResponse>> = flow {
        emit(Resource.Loading)
        try {
            val req = giftService.getAllApplicants(
                token = token
            )

            when {
                req.isSuccessful -> emit(Resource.Success(req.body()))

                else -> throw Exception(req.errorBody()?.string())
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Back to the Result style: sponsorship history failures are emitted as Result.Error and are
     * not thrown.
     */
    override fun getSponsorshipHistory(token: String): Flow<Result<SponsorshipHistoryResponse>> =
        flow {
            emit(Result.Loading)
            try {
                val req = giftService.getSponsorshipHistory(
                    token = token
                )

                when {
                    // As in the other Result methods, Success may carry null when the response has
                    // no body.
                    req.isSuccessful -> emit(Result.Success(req.body()))

                    else -> emit(
                        Result.Error(Exception(req.errorBody()?.string()))
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(Result.Error(exception))
            }
        }

    /**
     * Same shape as getSponsorshipHistory, but for the sponsorships received.
     */
    override fun getSponsorshipReceived(token: String): Flow<Result<SponsorshipReceivedResponse>> =
        flow {
            emit(Result.Loading)
            try {
                val req = giftService.getSponsorshipReceived(
                    token = token
                )

                when {
                    req.isSuccessful -> emit(Result.Success(req.body()))

                    else -> emit(
                        Result.Error(Exception(req.errorBody()?.string()))
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(Result.Error(exception))
            }
        }

    /**
     * Fetches the applicant position; like the other Result methods, it emits Loading, then
     * exactly one Success or Error.
     */
    override fun getApplicantPosition(token: String): Flow<Result<ApplicantPositionResponse>> =
        flow {
            emit(Result.Loading)
            try {
                val req = giftService.getApplicantPosition(
                    token = token
                )

                when {
                    req.isSuccessful -> emit(Result.Success(req.body()))

                    else -> emit(
                        Result.Error(Exception(req.errorBody()?.string()))
                    )
                }
            } catch (exception: Exception) {
                // A request or parsing failure is printed and then emitted, so this flow also
                // completes normally.
                exception.printStackTrace()
                emit(Result.Error(exception))
            }
        }
}
