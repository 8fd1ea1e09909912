/*
 * Collects update-profile resources and passes each one to handleUpdateProfileResource on the view
 * model's main dispatcher; the model is used only to supply that dispatcher.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UpdateProfileCollector(
    private val model: SignInViewModel
) : FlowCollector<Resource<UpdateCompleteProfileResponse>> {
    override suspend fun emit(value: Resource<UpdateCompleteProfileResponse>) {
        withContext(model.mainDispatcher) {
            handleUpdateProfileResource(value)
        }
    }
}
