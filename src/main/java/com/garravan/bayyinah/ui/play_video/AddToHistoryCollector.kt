/*
 * Watches the result of adding a video to the viewing history. Only failures have an effect, and
 * they are forwarded to the view model's errorHandle on the main dispatcher.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AddToHistoryCollector(private val model: PlayVideoViewModel): FlowCollector<Result<RecentlyViewedVideosResponse>> {
    override suspend fun emit(value: Result<RecentlyViewedVideosResponse>) {
        withContext(model.mainDispatcher) {
            when (value) {
                is Result.Success -> {
                }
                // Loading and Success leave the model's loading flag untouched.
                Result.Loading -> {
                }
                is Result.Error -> {
                    model.errorHandle(value.exception)
                }
            }
        }
    }
}
