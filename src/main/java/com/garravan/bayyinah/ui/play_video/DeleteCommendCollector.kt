/*
 * Reflects a deletion request's progress in the view model's loading flag on the main dispatcher.
 * Loading sets the flag, Success clears it, and Error clears it and then passes the exception to
 * errorHandle.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class DeleteCommendCollector(private val viewModel: PlayVideoViewModel) : FlowCollector<Result<BaseResponseModel<List<Any>>>?> {
    override suspend fun emit(value: Result<BaseResponseModel<List<Any>>>?) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                // A null emission is ignored and leaves the loading flag as it was.
                null -> {}
                is Result.Error -> {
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
