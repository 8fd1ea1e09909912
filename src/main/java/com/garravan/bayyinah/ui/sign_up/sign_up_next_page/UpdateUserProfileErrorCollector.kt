/*
 * Handles a failed profile-update flow on the main dispatcher: exceptions go to the view model's
 * error handler, and then the loading flag is cleared.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateUserProfileErrorCollector(
    private val viewModel: SignUpNextPageViewModel
) {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<UpdateCompleteProfileResponse?>>,
        e: Throwable
    ) = withContext(viewModel.mainDispatcher) {
        if (e is Exception) {
            viewModel.errorHandle(e)
        }
        // Sits outside the Exception check, so loading is cleared for any Throwable.
        viewModel.loading.value = false
    }
}
