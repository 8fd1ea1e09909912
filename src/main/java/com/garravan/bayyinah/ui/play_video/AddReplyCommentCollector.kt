/*
 * Collects results of posting a reply to a comment and mirrors them in the view model's loading
 * flag, on the model's main dispatcher so that observers see the changes on that thread.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.add_comments.AddReplyCommentResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AddReplyCommentCollector(private val model: PlayVideoViewModel): FlowCollector<Result<AddReplyCommentResponse>> {
    override suspend fun emit(value: Result<AddReplyCommentResponse>) {
        withContext(model.mainDispatcher){
            when(value){
                is Result.Success -> {
                    model.loading.value = false
                    value.data?.data
                }
                Result.Loading -> {
                    model.loading.value = true
                }
                is Result.Error -> {
                    // An error clears the loading flag first, so the flag goes false even while
                    // errorHandle reports the failure.
                    model.loading.value = false
                    model.errorHandle(value.exception)
                }
            }
        }
    }
}
