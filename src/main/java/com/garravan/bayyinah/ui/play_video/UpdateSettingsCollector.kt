/*
 * Handles the result of a settings update on the main dispatcher. Errors go to the view model's
 * error handler, and a success that carries data posts a long toast event with the localized
 * go-to-settings text.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.ShowToastLongEvent
import com.garravan.bayyinah.model.settings.SettingsResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

class UpdateSettingsCollector(
    private val model: PlayVideoViewModel
) : FlowCollector<Result<SettingsResponse>> {

    override suspend fun emit(value: Result<SettingsResponse>) =
        withContext(model.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    model.errorHandle(value.exception)
                }
                is Result.Loading -> return@withContext
                is Result.Success -> {
                    // A success whose response or inner data is null shows no toast.
                    if(value.data?.data != null)
                        EventBus.getDefault().post(ShowToastLongEvent(App.instance.getString(R.string.go_to_settings_text)))
                }
            }
        }
}
