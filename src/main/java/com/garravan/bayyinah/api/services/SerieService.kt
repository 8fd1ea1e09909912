/*
 * Declares a single Retrofit call that fetches a series by id, so id 5 becomes GET serie/5 with
 * the given Authorization token.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.series.SeriesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SerieService {
    @GET("serie/{id}")
    suspend fun getSerie(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<SeriesResponse>
}
