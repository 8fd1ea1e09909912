/*
 * Handles a failed registration flow on the view model's main dispatcher: it logs a failed email
 * sign-up for the entered email, clears the loading flag and passes the exception to the view
 * model's error handler.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.sign_up.SignUpResponse
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterUserErrorCollector(
    private val viewModel: SignUpNextPageViewModel,
    private val email: String
) {
    /**
     * Takes the collector and throwable that a flow catch handler receives; the collector itself
     * is not used.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<SignUpResponse?>>,
        e: Throwable
    ) = withContext(viewModel.mainDispatcher) {
        // A Throwable that is not an Exception is skipped entirely, so nothing is logged and the
        // loading flag keeps its value.
        if (e is Exception) {
            FirebaseEventsHelper.logUserRegisterFailure(email, "email")
            viewModel.loading.value = false
            viewModel.errorHandle(e)
        }
    }
}
