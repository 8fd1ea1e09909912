/*
 * Maps each pin-comment request result onto the view model's loading flag, after switching to the
 * view model's main dispatcher; errors are also passed to errorHandle.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PinCommentResultCollector(private val viewModel: PlayVideoViewModel) :
    FlowCollector<Result<BaseResponseModel<List<Any>>>> {

    /**
     * A success carries a payload that is not read here, so it only clears the loading flag.
     */
    override suspend fun emit(value: Result<BaseResponseModel<List<Any>>>) =
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    viewModel.loading.value = false
                    viewModel.errorHandle(value.exception)
                }
                Result.Loading -> viewModel.loading.value = true
                is Result.Success -> {
                    viewModel.loading.value = false
                }
            }
        }
}
