/*
 * Handles the results of a read-notifications request on the view model's main dispatcher. It
 * passes an error's exception to the view model's error handler and ignores loading and success
 * results.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.notification.ReadNotificationsResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ReadNotificationsCollector(private val model: PlayVideoViewModel) :
    FlowCollector<Result<ReadNotificationsResponse>> {

    override suspend fun emit(value: Result<ReadNotificationsResponse>) = withContext(model.mainDispatcher) {
        when (value) {
            is Result.Error -> model.errorHandle(value.exception)
            is Result.Loading -> return@withContext
            is Result.Success -> return@withContext
        }
    }
}
