/*
 * Declares the Retrofit calls that read and update the user's settings; both use user/settings,
 * differ only in GET versus PUT with an UpdateSettingsBody, and parse the reply as
 * SettingsResponse.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.settings.SettingsResponse
import com.garravan.bayyinah.model.settings.UpdateSettingsBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface UserService {
    @GET("user/settings")
    suspend fun getSettings(
        @Header("Authorization") token: String,
    ): Response<SettingsResponse>

    @PUT("user/settings")
    suspend fun updateSettings(
        @Header("Authorization") token: String,
        @Body updateSettingsBody: UpdateSettingsBody,
    ): Response<SettingsResponse>

}
