/*
 * Mirrors the settings request's Loading, Error and Success states into the shared loading flag on
 * the main dispatcher. On success with a non-null payload it saves the settings and opens the main
 * screen. A null payload only clears loading, and errors go to the view model's error handler.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.settings.SettingsResponse
import com.garravan.bayyinah.ui.home.MainActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class SettingsFlowCollector(
    private val viewModel: SignInViewModel
) : FlowCollector<Result<SettingsResponse>> {
    override suspend fun emit(value: Result<SettingsResponse>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    viewModel.errorHandle(value.exception)
                    viewModel.loading.value = false
                }

                is Result.Loading -> {
                    viewModel.loading.value = true
                }

                is Result.Success -> {
                    value.data?.data?.let {
                        viewModel.appPreferences.setUserSettingsPrefs(it)
                        // Posted after the settings are saved, so preferences already hold them
                        // when navigation starts.
                        EventBus.getDefault().post(OpenActivityEvent(MainActivity()))
                    }
                    viewModel.loading.value = false
                }
            }
        }
    }
}
