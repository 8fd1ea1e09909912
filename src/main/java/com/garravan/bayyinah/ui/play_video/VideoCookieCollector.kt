/*
 * Receives cookie request results for one video URI and mirrors the request state in the view
 * model's loading flag. On success, it posts the cookies with that URI as a SendCookieData event
 * on the default EventBus.
 */
package com.garravan.bayyinah.ui.play_video

import android.net.Uri
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.events.SendCookieData
import com.garravan.bayyinah.model.get_cookie.GetCookie
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

internal class VideoCookieCollector(
    private val viewModel: PlayVideoViewModel,
    private val uriVideo: Uri
) : FlowCollector<Result<GetCookie>> {
    override suspend fun emit(value: Result<GetCookie>): Unit = withContext(viewModel.mainDispatcher) {
        when (value) {
            is Result.Error -> {
                // Loading is cleared before errorHandle runs, so a failure does not leave the flag
                // set.
                viewModel.loading.value = false
                viewModel.errorHandle(value.exception)
            }
            Result.Loading -> viewModel.loading.value = true
            is Result.Success -> {
                viewModel.loading.value = false
                value.data?.data?.let { cookieArray ->
                    EventBus.getDefault().post(SendCookieData(cookieArray, uriVideo))
                }
            }
        }
    }
}
