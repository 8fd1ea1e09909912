/*
 * Handles a failed Apple sign-in request. On the view model's main dispatcher it logs a login
 * failure for "apple", passes exceptions to the view model's error handler and clears the loading
 * flag. The collector argument is never used, so nothing is emitted downstream.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaResponse
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SendAppleTokenErrorHandler(
    private val viewModel: SignInViewModel
) : suspend (FlowCollector<Resource<SignInWithSocialMediaResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Resource<SignInWithSocialMediaResponse>>,
        e: Throwable
    ) {
        withContext(viewModel.mainDispatcher) {
            FirebaseEventsHelper.logUserLoginFailure(null, "apple")

            // Throwables that are not Exceptions skip errorHandle but still reset loading below.
            if (e is Exception) {
                viewModel.errorHandle(e)
            }

            viewModel.loading.value = false
        }
    }
}
