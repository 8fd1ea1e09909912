/*
 * Declares suspend Retrofit calls that fetch help categories and post a help request, both sending
 * the Authorization string unchanged.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.help.HelpResponse
import com.garravan.bayyinah.model.help.RequestHelpBody
import com.garravan.bayyinah.model.help.RequestHelpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface HelpService {

    @GET("help/category")
    suspend fun getHelpCategories(
        @Header("Authorization") token: String
    ): Response<HelpResponse>

    /**
     * The id fills help/{id}/request, and the RequestHelpBody is posted to that path.
     */
    @POST("help/{id}/request")
    suspend fun requestHelp(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body requestHelpBody: RequestHelpBody
    ): Response<RequestHelpResponse>
}
