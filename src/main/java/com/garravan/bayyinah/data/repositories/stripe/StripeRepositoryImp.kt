/*
 * Wraps each StripeService call in a cold Flow that first emits Loading and, on a 2xx reply, emits
 * the response body as Success. The two Resource-returning calls print failures and rethrow them,
 * so the flow ends with an exception. The billing portal call instead reports every failure as a
 * Result.Error emission.
 */
package com.garravan.bayyinah.data.repositories.stripe

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.StripeService
import com.garravan.bayyinah.model.stripe.BillingPortalStripeResponse
import com.garravan.bayyinah.model.stripe.StripeBody
import com.garravan.bayyinah.model.stripe.StripeResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

class StripeRepositoryImp @Inject constructor(@Named("Stripe") private val stripeService: StripeService): StripeRepository {

    override fun createStripeSubscription(token: String, id: Int, stripeBody: StripeBody): Flow<Resource<ResponseBody>> = flow {
        emit(Resource.Loading)
        try {
            val response = stripeService.createStripeSubscription(token, id, stripeBody)
            // A non-2xx reply is turned into an exception carrying the error body text. The catch
            // below prints it and rethrows it.
            if(!response.isSuccessful){
                throw Exception(response.errorBody()?.string())
            }
            val result = response.body()

            emit(Resource.Success(result))
        } catch (e: Exception) {
            e.printStackTrace()
            // Because the exception is rethrown after Loading was emitted, collectors must handle
            // the failure themselves, for example with the Flow catch operator.
            throw e
        }
    }

    override fun getStripeIntent(token: String): Flow<Resource<StripeResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = stripeService.getStripeIntent(token)
            if(!response.isSuccessful){
                throw Exception(response.errorBody()?.string())
            }
            emit(Resource.Success(response.body()))
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun getBillingPortalStripe(token: String): Flow<Result<BillingPortalStripeResponse>> = flow {
        emit(Result.Loading)
        try {
            val response = stripeService.getBillingPortalStripe(token)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            } else {
                // Here a non-2xx reply yields an Error emission, and the catch below does the same
                // for thrown exceptions.
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

}
