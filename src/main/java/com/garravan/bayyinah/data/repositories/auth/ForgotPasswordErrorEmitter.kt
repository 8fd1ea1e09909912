/*
 * Turns a forgot-password failure into a Result.Error and emits it to the collector.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<ForgotPasswordResponse>>.emitForgotPasswordError(
    throwable: Throwable
) {
    // Keeps an Exception as is and wraps anything else, such as an Error.
    val exception = throwable as? Exception ?: Exception(throwable)
    emit(Result.Error(exception))
}
