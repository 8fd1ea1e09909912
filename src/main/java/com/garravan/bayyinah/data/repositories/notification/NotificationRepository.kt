/*
 * Declares notification operations for registering an FCM token, fetching notifications and
 * marking them read, each given a token string and returned as a Flow of Result values.
 */
package com.garravan.bayyinah.data.repositories.notification

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.current_user.GetProfileResponse
import com.garravan.bayyinah.model.notification.FcmTokenBody
import com.garravan.bayyinah.model.notification.NotificationsResponse
import com.garravan.bayyinah.model.notification.ReadNotificationsResponse

import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    /**
     * Registering the FCM token yields a GetProfileResponse, not a notification model.
     */
    fun sendFcmToken(
        token: String, fcmTokenBody: FcmTokenBody
    ): Flow<Result<GetProfileResponse>>

    fun getNotifications(
        token: String
    ): Flow<Result<NotificationsResponse>>

    fun readNotifications(
        token: String,
    ): Flow<Result<ReadNotificationsResponse>>
}
