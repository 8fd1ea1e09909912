/*
 * Applies settings fetch results on the view model's mainDispatcher. Loading starts the indicator.
 * Errors are reported and only end loading. Success writes the response's data into settings.
 */
package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.settings.SettingsResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class GetSettingsCollector(private val viewModel: SettingsViewModel) : FlowCollector<Result<SettingsResponse>> {
    override suspend fun emit(value: Result<SettingsResponse>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Loading -> viewModel.onLoadingStarted()
                is Result.Error -> {
                    viewModel.errorHandle(value.exception)
                    viewModel.onLoadingFinished()
                }
                is Result.Success -> {
                    viewModel.onLoadingFinished()
                    // Only non-null data is written, so a success without data keeps the previous
                    // settings value.
                    value.data?.data?.let {
                        viewModel.settings.value = it
                    }
                }
            }
        }
    }
}
