/*
 * Keeps the view model's loading flag in step with an unpin request on the main dispatcher. The
 * flag is true while loading and false once the request succeeds or fails, and a failure's
 * exception also goes to the error handler.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class UnPinCommendCollector(
    private val model: PlayVideoViewModel
) : FlowCollector<Result<BaseResponseModel<List<Any>>>> {
    override suspend fun emit(value: Result<BaseResponseModel<List<Any>>>) =
        withContext(model.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    model.loading.value = false
                    model.errorHandle(value.exception)
                }
                is Result.Loading -> {
                    model.loading.value = true
                }
                is Result.Success -> {
                    model.loading.value = false
                }
            }
        }
}
