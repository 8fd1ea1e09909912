package com.garravan.bayyinah.api

import com.garravan.bayyinah.events.LivestreamEndedEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.ShowAlertEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.handle_errors.ErrorHandle
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Hands one state of a repository flow to its callbacks. Loading is ignored. A Success runs
 * onSuccess on the main dispatcher, with the body wrapped in a 200 Response. An Error's message is
 * the server's error body: it is parsed on the IO dispatcher, reported like the other screens
 * report errors (401 logs out, 403 shows an alert, a 400 about a livestream ends the stream, other
 * messages become a toast), and then onError runs on the main dispatcher.
 */
suspend fun <T> Result<T>.handleResult(
    ioDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
    onSuccess: Response<T>.() -> Unit,
    onError: (Exception) -> Unit = {}
) {
    when (this) {
        is Result.Success -> withContext(mainDispatcher) { Response.success(data).onSuccess() }
        is Result.Error -> {
            val error = withContext(ioDispatcher) {
                try {
                    // A missing or non-JSON message gives null. Then no event is posted, but
                    // onError still runs.
                    Gson().fromJson(exception.message, ErrorHandle::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            withContext(mainDispatcher) {
                val message = error?.message.orEmpty()
                val type = error?.code?.toErrorType()
                when (type) {
                    // A 401 only logs out and a 403 only shows the alert. Neither shows a toast.
                    ErrorType.Unauthorized -> EventBus.getDefault().post(PerformLogoutEvent())
                    ErrorType.Forbidden -> EventBus.getDefault().post(ShowAlertEvent(message))
                    else -> {
                        // The match is case-sensitive, and the toast with the same message still
                        // follows.
                        if (type == ErrorType.BadRequest && message.contains("Livestream")) {
                            EventBus.getDefault().post(LivestreamEndedEvent())
                        }
                        if (message.isNotEmpty()) EventBus.getDefault().post(ShowToastEvent(message))
                    }
                }
                // Always last, after any event has been posted.
                onError(exception)
            }
        }
        Result.Loading -> {}
    }
}
