/*
 * Turns each pin-request result into view model updates on mainDispatcher. Loading is on while in
 * progress, errors go to errorHandle, and success reloads the discussion.
 */
package com.garravan.bayyinah.ui.livestream

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PinCommendCollector(private val viewModel: LivestreamViewModel) : FlowCollector<Result<BaseResponseModel<List<Any?>?>?>> {
    override suspend fun emit(value: Result<BaseResponseModel<List<Any?>?>?>) {
        withContext(viewModel.mainDispatcher) {
            if (value is Result.Error) {
                viewModel.loading.value = false
                viewModel.errorHandle(value.exception)
            } else if (value is Result.Loading) {
                viewModel.loading.value = true
            } else if (value is Result.Success) {
                viewModel.loading.value = false
                // The response body is ignored, and the refreshed list comes only from this
                // refetch.
                viewModel.getDiscussionByItemLiveStream()
            }
        }
    }
}
