/*
 * Tracks a comment-permission request on the main dispatcher. Loading and Error drive the loading
 * flag, and Error is also handed to errorHandle. Success ignores the response content and calls
 * getDiscussionByItemLiveStream to reload the discussion.
 */
package com.garravan.bayyinah.ui.livestream

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AllowToCommentCollector(private val viewModel: LivestreamViewModel) :
    FlowCollector<Result<BaseResponseModel<MutableList<Any>>>> {

    override suspend fun emit(value: Result<BaseResponseModel<MutableList<Any>>>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    viewModel.loading.value = false
                    viewModel.errorHandle(value.exception)
                }
                is Result.Loading -> {
                    viewModel.loading.value = true
                }
                is Result.Success -> {
                    viewModel.loading.value = false
                    // Runs for every Success, whatever the body reports.
                    viewModel.getDiscussionByItemLiveStream()
                }
            }
        }
    }
}
