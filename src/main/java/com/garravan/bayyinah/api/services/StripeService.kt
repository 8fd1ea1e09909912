/*
 * Declares the Retrofit calls under stripe/subscription: fetching an intent, creating a
 * subscription for a numeric id and fetching the billing-portal response, each with the caller's
 * token as the Authorization header.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.stripe.BillingPortalStripeResponse
import com.garravan.bayyinah.model.stripe.StripeBody
import com.garravan.bayyinah.model.stripe.StripeResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface StripeService {
    @GET("stripe/subscription/intent")
    suspend fun getStripeIntent(
        @Header("Authorization") token: String
    ): Response<StripeResponse>

    /**
     * Returns ResponseBody, so the reply is not converted to a model and the caller reads it raw.
     */
    @POST("stripe/subscription/{id}")
    suspend fun createStripeSubscription(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body stripeBody: StripeBody
    ): Response<ResponseBody>

    @GET("stripe/subscription/billing-portal")
    suspend fun getBillingPortalStripe(
        @Header("Authorization") token: String
    ): Response<BillingPortalStripeResponse>
}
