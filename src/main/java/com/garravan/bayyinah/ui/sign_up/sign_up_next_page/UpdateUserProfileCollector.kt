/*
 * Receives each update-profile result from a flow and passes it, with the email, to
 * UpdateUserProfileResultHandler on the view model's main dispatcher.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UpdateUserProfileCollector(
    private val viewModel: SignUpNextPageViewModel,
    private val email: String
) : FlowCollector<Resource<UpdateCompleteProfileResponse?>> {
    override suspend fun emit(value: Resource<UpdateCompleteProfileResponse?>) {
        // Because emit suspends until the handler returns, results are handled one at a time, in
        // order.
        withContext(viewModel.mainDispatcher) { UpdateUserProfileResultHandler(value, viewModel, email)() }
    }
}
