/*
 * Turns each profile-update Resource from a flow into loading calls on SettingsViewModel,
 * switching to its main dispatcher first.
 */
package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UpdateProfileCollector(val viewModel: SettingsViewModel) :
    FlowCollector<Resource<UpdateCompleteProfileResponse>> {

    override suspend fun emit(value: Resource<UpdateCompleteProfileResponse>): Unit =
        withContext(viewModel.mainDispatcher) {
            // A value that is neither Loading nor Success gets no branch here, so it changes no
            // loading state.
            when (value) {
                Resource.Loading -> viewModel.onLoadingStarted()
                is Resource.Success -> viewModel.onLoadingFinished()
            }
        }
}
