/*
 * Handles a settings-update result on the view model's main dispatcher. Errors go to the view
 * model's error handler and loading does nothing. A success with data logs the setting type and
 * state, then posts a saved toast and, later, a restart event.
 */
package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.RestartActivityForApi23orLowerEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.settings.SettingsResponse
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class UpdateSettingsCollector(
    val viewModel: SettingsViewModel,
    val type: String,
    val state: Any
) : FlowCollector<Result<SettingsResponse>> {

    override suspend fun emit(value: Result<SettingsResponse>): Unit =
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    viewModel.errorHandle(value.exception)
                }
                Result.Loading -> {
                }
                is Result.Success -> {
                    // Nothing is logged or posted when the response or its inner data is null, so
                    // such a success triggers no restart.
                    value.data?.data?.let {
                        FirebaseEventsHelper.logUserSettingsEvent(
                            viewModel.appPreferences.userId.toString(),
                            type, state.toString()
                        )

                        EventBus.getDefault()
                            .post(ShowToastEvent(App.instance.getString(R.string.saved_text)))
                        // The wait runs on the IO dispatcher and then returns to main, so the
                        // restart event is posted 2000 ms after the toast event.
                        withContext(viewModel.ioDispatcher) {
                            delay(2000L)
                        }
                        EventBus.getDefault().post(RestartActivityForApi23orLowerEvent())
                    }
                }
            }
        }
}
