/*
 * Declares Retrofit calls for country and state lookups and for purchase verification, each
 * returning an RxJava Observable that sends its request only when subscribed.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.all_countries.AllCountries
import com.garravan.bayyinah.model.all_countries.StatesResponse
import com.garravan.bayyinah.model.billing.VerifyPurchaseBody
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @GET("country")
    fun getAllCountries(): Observable<AllCountries>

    @GET("states")
    fun getStatesByCountry(
        @Query("country_code") country_code: String
    ): Observable<StatesResponse>

    /**
     * The Authorization value is sent verbatim, so any scheme prefix must already be in the
     * string.
     */
    @POST("subscription/google-play/verify")
    fun verifyGooglePlayPurchase(
        @Header("Authorization") token: String,
        @Body verifyPurchaseBody: VerifyPurchaseBody
    ): Observable<ResponseBody>

}
