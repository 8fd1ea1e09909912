/*
 * Implements the notification operations by wrapping each NotificationService call in a flow
 * builder, so no request runs until a collector starts, and every new collection repeats the
 * request. Each flow emits Loading first and then one Success or Error. Success carries the
 * response body when the HTTP status is successful. Error carries either the error body text or
 * the thrown exception. Cancellation is rethrown, so cancelling the collector still stops the
 * flow.
 */
package com.garravan.bayyinah.data.repositories.notification

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.NotificationService
import com.garravan.bayyinah.model.current_user.GetProfileResponse
import com.garravan.bayyinah.model.notification.FcmTokenBody
import com.garravan.bayyinah.model.notification.NotificationsResponse
import com.garravan.bayyinah.model.notification.ReadNotificationsResponse

import javax.inject.Inject
import javax.inject.Named

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationRepositoryImp @Inject constructor(
    @Named("Notification")
    private val notificationService: NotificationService
) : NotificationRepository {
    override fun sendFcmToken(
        token: String, fcmTokenBody: FcmTokenBody
    ): Flow<Result<GetProfileResponse>> = flow {
        emit(Result.Loading)
        try {
            val response = notificationService.sendFcmToken(token, fcmTokenBody)

            if (response.isSuccessful) {
                // body() can be null even on success, and that null is passed into Success
                // unchanged.
                emit(Result.Success(response.body()))
            } else {
                // The error body text becomes the exception message; when there is no error body,
                // the message is null.
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }

        } catch (e: Exception) {
            // CancellationException is rethrown so that cancelling the collecting coroutine is not
            // turned into an Error emission.
            if (e is CancellationException) throw e
            // Any other exception, network failures included, ends the flow with an Error value
            // instead of propagating to the collector.
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    override fun getNotifications(
        token: String
    ): Flow<Result<NotificationsResponse>> = flow {
        emit(Result.Loading)
        try {
            val response = notificationService.getNotifications(token)

            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    override fun readNotifications(
        token: String
    ): Flow<Result<ReadNotificationsResponse>> = flow {
        emit(Result.Loading)
        try {
            val response = notificationService.readNotifications(token)

            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }
}
