/*
 * Receives subtitle results and, on the main dispatcher, reports errors to errorHandle and
 * publishes the subtitle list to the view model.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.videos.SubtitlesResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class VideoSubtitleCollector(
    private val viewModel: PlayVideoViewModel
) : FlowCollector<Result<BaseResponseModel<List<SubtitlesResponse>>>> {
    override suspend fun emit(value: Result<BaseResponseModel<List<SubtitlesResponse>>>): Unit = withContext(viewModel.mainDispatcher) {
        when (value) {
            is Result.Error -> viewModel.errorHandle(value.exception)
            // Loading has no effect. A success is published only when its body is non-null and
            // success is true; otherwise the current subtitles stay.
            Result.Loading -> Unit
            is Result.Success -> value.data?.takeIf { it.success == true }?.let { details ->
                viewModel._videoSubtitles.value = details.data
            }
        }
    }
}
