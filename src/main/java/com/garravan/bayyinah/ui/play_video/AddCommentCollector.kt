/*
 * Receives results of the add-comment request and mirrors them in the PlayVideoViewModel's loading
 * flag. It switches to the model's main dispatcher before touching any state, and passes errors to
 * the model's errorHandle.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.add_comments.AddCommentResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AddCommentCollector(private val model: PlayVideoViewModel):  FlowCollector<Result<AddCommentResponse>>
{
    override suspend fun emit(value: Result<AddCommentResponse>) {
        withContext(model.mainDispatcher) {
            when (value) {
                is Result.Success -> {
                    // A success clears the loading flag, and nothing else from the response is
                    // stored here.
                    model.loading.value = false
                    value.data?.data
                }
                Result.Loading -> {
                    model.loading.value = true
                }
                is Result.Error -> {
                    model.loading.value = false
                    model.errorHandle(value.exception)
                }
            }
        }
    }
}
