/*
 * Handles a failed Facebook sign-in on the main dispatcher: it logs the failure with no email,
 * passes Exceptions to the view model's error handling and clears the loading flag.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaResponse
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class SignInWithFacebookErrorHandler(private val viewModel: SignInViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<SignInWithSocialMediaResponse>>,
        it: Throwable
    ) {
        withContext(viewModel.mainDispatcher) {

            FirebaseEventsHelper.logUserLoginFailure(null, "facebook")
            // An Error skips errorHandle, but loading is still cleared.
            if (it is Exception) {
                viewModel.errorHandle(it)
            }
            viewModel.loading.value = false
        }
    }
}
