/*
 * Branches on the update-profile resource's state into Loading, Success and every other state; it
 * takes no view model receiver.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse

internal fun handleUpdateProfileResource(resource: Resource<UpdateCompleteProfileResponse>) {
    when (resource) {
        Resource.Loading -> {

        }

        is Resource.Success -> {

        }

        else -> {

        }
    }
}
