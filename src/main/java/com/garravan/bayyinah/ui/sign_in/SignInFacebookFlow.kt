/*
 * Runs the Facebook sign-in request as a flow: upstream failures go to
 * SignInWithFacebookErrorHandler, and each emitted resource goes to SignInFacebookCollector.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaBody
import kotlinx.coroutines.flow.catch

internal suspend fun SignInViewModel.signInFacebookFlow(
    signInWithFacebookBody: SignInWithSocialMediaBody
) {
    // Because catch sits before collect, it handles only upstream exceptions, not ones thrown
    // inside the collector.
    authRepository.signInWithFacebook("application/json", signInWithFacebookBody)
        .catch { SignInWithFacebookErrorHandler(this@signInFacebookFlow)(this, it) }
        .collect(SignInFacebookCollector(this))
}
