/*
 * Declares the Stripe billing calls: creating a subscription for an id, fetching an intent and
 * fetching a billing portal response.
 */
package com.garravan.bayyinah.data.repositories.stripe

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.stripe.BillingPortalStripeResponse
import com.garravan.bayyinah.model.stripe.StripeBody
import com.garravan.bayyinah.model.stripe.StripeResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface StripeRepository {
    fun createStripeSubscription(token: String, id: Int, stripeBody: StripeBody): Flow<Resource<ResponseBody>>

    fun getStripeIntent(token: String): Flow<Resource<StripeResponse>>

    /**
     * This call returns Result rather than the Resource used by the other two.
     */
    fun getBillingPortalStripe(token: String): Flow<Result<BillingPortalStripeResponse>>

}
