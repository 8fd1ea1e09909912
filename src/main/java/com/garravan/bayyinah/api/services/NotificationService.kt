/*
 * Declares the Retrofit calls for the user's notifications: listing them, marking them read and
 * registering an FCM token, each sending the caller's token as the Authorization header.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.current_user.GetProfileResponse
import com.garravan.bayyinah.model.notification.FcmTokenBody
import com.garravan.bayyinah.model.notification.NotificationsResponse
import com.garravan.bayyinah.model.notification.ReadNotificationsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface NotificationService {
    @GET("user/notification")
    suspend fun getNotifications(@Header("Authorization") token: String): Response<NotificationsResponse>

    /**
     * No body is declared, so Retrofit sends this PUT with an empty request body.
     */
    @PUT("user/notification/read")
    suspend fun readNotifications(@Header("Authorization") token: String): Response<ReadNotificationsResponse>

    /**
     * The reply is parsed as GetProfileResponse.
     */
    @PUT("user/notification/token")
    suspend fun sendFcmToken(
        @Header("Authorization") token: String,
        @Body fcmTokenBody: FcmTokenBody,
    ): Response<GetProfileResponse>
}
