/*
 * Handles each result emitted while every token is being deleted, running on the view model's
 * mainDispatcher. Loading starts the loading indicator. An error is reported and published as
 * DeleteTokenState.Error. Success publishes DeleteTokenState.Success with no token id.
 */
package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.tokens.DeleteTokenResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class DeleteAllTokensCollector(private val viewModel: SettingsViewModel) : FlowCollector<Result<DeleteTokenResponse>> {
    override suspend fun emit(value: Result<DeleteTokenResponse>) {
        // Every branch writes view-model state, so the whole when runs inside withContext and not
        // on the collecting coroutine's dispatcher.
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
                    // No single token id when every token was deleted
                    viewModel._deleteTokenUiState.value = DeleteTokenState.Success(null)
                }
            }
        }
    }
}
