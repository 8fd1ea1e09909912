/*
 * Handles the results of deleting one token, on the view model's mainDispatcher. Errors are
 * reported and published as DeleteTokenState.Error. Success publishes DeleteTokenState.Success
 * carrying the tokenId given at construction.
 */
package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.tokens.DeleteTokenResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class DeleteTokenByIdCollector(private val viewModel: SettingsViewModel, private val tokenId: Int) : FlowCollector<Result<DeleteTokenResponse>> {
    override suspend fun emit(value: Result<DeleteTokenResponse>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Loading -> viewModel.onLoadingStarted()
                is Result.Error -> {
                    viewModel.errorHandle(value.exception)
                    viewModel._deleteTokenUiState.value = DeleteTokenState.Error(value.exception)
                    viewModel.onLoadingFinished()
                }
                is Result.Success -> {
                    viewModel.onLoadingFinished()
                    // tokenId comes from the constructor, not from the response, so each collector
                    // instance belongs to a single deletion request.
                    viewModel._deleteTokenUiState.value = DeleteTokenState.Success(tokenId)
                }
            }
        }
    }
}
