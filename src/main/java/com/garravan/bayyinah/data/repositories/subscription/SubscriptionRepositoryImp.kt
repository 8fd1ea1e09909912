/*
 * Each method here wraps one SubscriptionService call in a cold Flow, so the request runs again
 * every time the flow is collected. The methods come in two error styles. Those returning Resource
 * emit Resource.Loading and then Resource.Success, and otherwise end the flow by throwing, so the
 * collector has to catch the exception. Those returning Result always emit Result.Loading and then
 * either Result.Success or Result.Error, so failures arrive as values and the flow completes
 * normally. No state is shared between calls except the injected service.
 */
package com.garravan.bayyinah.data.repositories.subscription

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.SubscriptionService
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

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

/**
 * The only dependency is the service bound under the "Subscription" name, and the class keeps no
 * mutable state, so one instance can serve many concurrent collectors.
 */
class SubscriptionRepositoryImp @Inject constructor(
    @Named("Subscription") private val subscriptionService: SubscriptionService
) : SubscriptionRepository {

    override fun approveSharedSubscription(
        token: String,
        approveSharedSubscriptionBody: ApproveSharedSubscriptionBody
    ): Flow<Resource<ResponseBody>> = flow {
        // Loading is emitted before the request starts, so the collector sees it even when the
        // call fails at once.
        emit(Resource.Loading)
        try {
            val response = subscriptionService.approveSharedSubscription(token, approveSharedSubscriptionBody)
            // isSuccessful covers HTTP 200 to 299, and body() is passed through as is, so Success
            // can carry null when a successful response has no body.
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()))
            } else {
                // A non-2xx reply becomes an exception whose message is the raw error body text,
                // or null when there is no error body. string() reads the whole body once.
                throw Exception(response.errorBody()?.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * This follows the same Loading, Success or throw sequence as approveSharedSubscription, with
     * only the token sent.
     */
    override fun getAllPlans(token: String): Flow<Resource<SubscriptionPlansResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = subscriptionService.getAllPlans(token)
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()))
            } else {
                throw Exception(response.errorBody()?.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Unlike the other calls, no token is passed, only the plan id. Failures still end the flow by
     * throwing.
     */
    override fun getCurrentPlan(id: Int): Flow<Resource<PlanResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = subscriptionService.getCurrentPlan(id)
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()))
            } else {
                throw Exception(response.errorBody()?.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Token, id and body are forwarded in that order. Any network or HTTP failure ends the flow
     * with an exception instead of an emitted value.
     */
    override fun setExpressCheckout(
        token: String,
        id: Int,
        setExpressCheckoutBody: SetExpressCheckoutBody
    ): Flow<Resource<SetExpressCheckoutResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = subscriptionService.setExpressCheckout(token, id, setExpressCheckoutBody)
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()))
            } else {
                throw Exception(response.errorBody()?.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Here the body comes before the id, unlike setExpressCheckout. The arguments are forwarded to
     * the service in exactly this order.
     */
    override fun payWithCC(
        token: String,
        payWithCCBody: PayWithCCBody,
        id: Int
    ): Flow<Resource<PayWithCCResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = subscriptionService.payWithCC(
                token,
                payWithCCBody,
                id
            )
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()))
            } else {
                throw Exception(response.errorBody()?.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Both the app token and the separate paypalToken go to the service unchanged. A failure is
     * rethrown after its stack trace is printed.
     */
    override fun getExpressCheckoutDetails(
        token: String,
        paypalToken: String
    ): Flow<Resource<GetExpressCheckoutResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = subscriptionService.getExpressCheckoutDetails(
                token,
                paypalToken
            )
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()))
            } else {
                throw Exception(response.errorBody()?.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * This sends the same four values that confirmPaypalAccount takes and returns the same
     * response type. Errors end the flow by throwing.
     */
    override fun doExpressCheckoutPayment(
        token: String,
        id: Int,
        paypalToken: String,
        payerId: String
    ): Flow<Resource<DoExpressCheckoutPaymentResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = subscriptionService.doExpressCheckoutPayment(
                token,
                id,
                paypalToken,
                payerId
            )
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()))
            } else {
                throw Exception(response.errorBody()?.string())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * The response type is shared with doExpressCheckoutPayment, so collectors can handle both
     * results the same way.
     */
    override fun confirmPaypalAccount(
        token: String,
        planId: Int,
        paypalToken: String,
        payerId: String
    ): Flow<Resource<DoExpressCheckoutPaymentResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = subscriptionService.confirmPaypalAccount(
                token,
                planId,
                paypalToken,
                payerId
            )
            if (response.isSuccessful) {
                emit(Resource.Success(response.body()))
            } else {
                throw Exception(response.errorBody()?.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * From here on the Result style is used: failures are emitted as Result.Error and never thrown
     * to the collector.
     */
    override fun getSharedSubscription(token: String)
            : Flow<Result<GetSharedSubscriptionResponse>> = flow {
        emit(Result.Loading)
        // try is used as an expression, so exactly one value follows Loading, either Success or
        // Error, for both HTTP failures and thrown exceptions.
        emit(try {
            val response = subscriptionService.getSharedSubscription(token)
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                // A non-2xx reply is wrapped in an Error without throwing. The exception message
                // is the error body text, or null when the reply has none.
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            // The stack trace is only printed here; the error itself reaches the collector through
            // the emit around this block.
            e.printStackTrace()
            Result.Error(e)
        })
    }


    /**
     * The body is sent with the token. The raw ResponseBody of a successful reply is handed to the
     * collector unparsed.
     */
    override fun addSharedSubscriber(
        token: String,
        addSharedSubscriberBody: AddSharedSubscriberBody
    ): Flow<Result<ResponseBody>> = flow {
        emit(Result.Loading)
        emit(try {
            val response = subscriptionService.addSharedSubscriber(token, addSharedSubscriberBody)
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        })
    }


    /**
     * The id picks which shared subscription the service deletes. The outcome is always emitted as
     * a value rather than thrown.
     */
    override fun deleteSharedSubscription(token: String, id: Int)
            : Flow<Result<ResponseBody>> = flow {
        emit(Result.Loading)
        emit(try {
            val response = subscriptionService.deleteSharedSubscription(token, id)
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        })
    }


    /**
     * The same pattern applies: Loading first, then one Success carrying the parsed
     * ChangeSubscriptionResponse, or one Error.
     */
    override fun changeSubscription(
        token: String,
        changeSubscriptionBody: ChangeSubscriptionBody
    ): Flow<Result<ChangeSubscriptionResponse>> = flow {
        emit(Result.Loading)
        emit(try {
            val response = subscriptionService.changeSubscription(token, changeSubscriptionBody)
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        })
    }


    /**
     * Only the token is sent, with no subscription id. See cancelSubscriptionById for the variant
     * that names a subscription.
     */
    override fun cancelSubscription(token: String): Flow<Result<ResponseBody>> = flow {
        emit(Result.Loading)
        emit(try {
            val response = subscriptionService.cancelSubscription(token)
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        })
    }


    /**
     * This variant sends a subscriptionId along with the token. Errors arrive as Result.Error, as
     * in the method above.
     */
    override fun cancelSubscriptionById(
        token: String,
        subscriptionId: Int
    ): Flow<Result<ResponseBody>> = flow {
        emit(Result.Loading)
        emit(try {
            val response = subscriptionService.cancelSubscriptionById(
                token, subscriptionId
            )
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        })
    }


    /**
     * The body type is shared with setExpressCheckout, but this variant takes no plan id and
     * reports errors as Result values instead of throwing.
     */
    override fun setExpressCheckoutChangeInfo(
        token: String,
        setExpressCheckoutBody: SetExpressCheckoutBody
    ): Flow<Result<SetExpressCheckoutResponse>> = flow {
        emit(Result.Loading)
        emit(try {
            val response = subscriptionService.setExpressCheckoutChangeInfo(
                token, setExpressCheckoutBody
            )
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        })
    }

    /**
     * contentType is forwarded to the service unchanged. The card data reuses PayWithCCBody, and
     * the reply is parsed as PayWithCCResponse.
     */
    override fun changeCreditCard(
        token: String,
        contentType: String,
        planId: Int,
        changeCreditCardBody: PayWithCCBody
    ): Flow<Result<PayWithCCResponse>> = flow {
        emit(Result.Loading)
        emit(try {
            val response = subscriptionService.changeCreditCard(
                token, contentType, planId, changeCreditCardBody
            )
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        })
    }

    /**
     * Success carries the whole BaseResponseModel wrapper around the history list, so the
     * collector must unwrap the list itself.
     */
    override fun getSubscriptionHistory(token: String)
            :Flow<Result<BaseResponseModel<List<SubscriptionHistory>>>> = flow {
        emit(Result.Loading)
        emit(try {
            val response = subscriptionService.getSubscriptionHistory(token)
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        })
    }

}
