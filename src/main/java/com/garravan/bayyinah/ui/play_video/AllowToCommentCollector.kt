/*
 * Collects comment-permission results from a flow and passes each one, on the view model's main
 * dispatcher, to allowToCommentResult, which updates the loading flag and reloads discussion.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AllowToCommentCollector(private val model: PlayVideoViewModel) : FlowCollector<Result<BaseResponseModel<List<Any>>>> {
    override suspend fun emit(value: Result<BaseResponseModel<List<Any>>>) {
        withContext(model.mainDispatcher) {
            allowToCommentResult(value,model)
        }
    }
}
