/*
 * Handles the results of loading the token list on the view model's mainDispatcher. Loading starts
 * the indicator, errors are reported, and success stores the response's data in _tokens.
 */
package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.tokens.TokensResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class GetTokensCollector(private val viewModel: SettingsViewModel) : FlowCollector<Result<TokensResponse>> {
    override suspend fun emit(value: Result<TokensResponse>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Loading -> viewModel.onLoadingStarted()
                is Result.Error -> {
                    viewModel.errorHandle(value.exception)
                    viewModel.onLoadingFinished()
                }
                is Result.Success -> {
                    viewModel.onLoadingFinished()
                    // Null is written as well, so a success without data clears the tokens.
                    viewModel._tokens.value = value.data?.data
                }
            }
        }
    }
}
