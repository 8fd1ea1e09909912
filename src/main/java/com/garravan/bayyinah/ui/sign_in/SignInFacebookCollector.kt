/*
 * Receives each sign-in resource emitted by the Facebook sign-in flow and passes it to
 * handleSignInResource, switching to the view model's main dispatcher first so that state updates
 * run there.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SignInFacebookCollector(
    private val model: SignInViewModel
) : FlowCollector<Resource<SignInWithSocialMediaResponse>> {
    override suspend fun emit(value: Resource<SignInWithSocialMediaResponse>) {
        withContext(model.mainDispatcher) {
            model.handleSignInResource(value)
        }
    }
}
