/*
 * Handles a failed Google sign-in on the main dispatcher: it logs the failure without an email and
 * passes only Exception instances to the view model's error handler. It then clears the loading
 * flag.
 */
package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.withContext

class GoogleTokenErrorHandler(private val model: SignInViewModel) {
    suspend fun handle(e: Throwable) {
        withContext(model.mainDispatcher) {
            FirebaseEventsHelper.logUserLoginFailure(null, "google")
            if (e is Exception) model.errorHandle(e)
            model.loading.value = false
        }
    }
}
