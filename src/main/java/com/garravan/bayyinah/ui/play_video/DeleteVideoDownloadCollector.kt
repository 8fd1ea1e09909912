/*
 * Receives the outcome of a video download deletion and switches to the main dispatcher before
 * acting. Only an Error has an effect, handing its exception to the view model's errorHandle,
 * while null, Loading and Success change nothing here.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

class DeleteVideoDownloadCollector(private val viewModel: PlayVideoViewModel) : FlowCollector<Result<ResponseBody?>?> {
    override suspend fun emit(value: Result<ResponseBody?>?) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                null -> {}
                is Result.Error -> {
                    viewModel.errorHandle(value.exception)
                }
                is Result.Loading -> {

                }
                is Result.Success -> {

                }
            }
        }
    }
}
