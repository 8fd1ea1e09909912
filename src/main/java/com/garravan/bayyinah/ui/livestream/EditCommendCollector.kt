/*
 * Mirrors an edit request into the view model's loading flag on the main dispatcher. Loading sets
 * the flag. Error clears it and passes the exception to errorHandle. Success only clears the flag
 * and leaves the response body unread.
 */
package com.garravan.bayyinah.ui.livestream

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class EditCommendCollector(private val viewModel: LivestreamViewModel) :
    FlowCollector<Result<BaseResponseModel<Any>>> {

    override suspend fun emit(value: Result<BaseResponseModel<Any>>) {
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
                }
            }
        }
    }
}
