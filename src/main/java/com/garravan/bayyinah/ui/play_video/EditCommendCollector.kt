/*
 * Tracks an edit request's progress in the view model's loading flag, which is only written after
 * switching to the main dispatcher.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class EditCommendCollector(private val viewModel: PlayVideoViewModel) : FlowCollector<Result<BaseResponseModel<Any>>?> {
    override suspend fun emit(value: Result<BaseResponseModel<Any>>?) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                null -> {}
                is Result.Error -> {
                    // The flag is cleared before errorHandle runs, so a failed edit does not leave
                    // loading set to true.
                    viewModel.loading.value = false
                    viewModel.errorHandle(value.exception)
                }
                is Result.Loading -> {
                    viewModel.loading.value = true
                }
                is Result.Success -> {
                    viewModel.loading.value = false
                }
            }
        }
    }
}
