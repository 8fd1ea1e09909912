/*
 * Reports a logout failure to the flow's collector as a single Result.Error value.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.logout.LogoutResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<LogoutResponse>>.emitLogoutError(e: Throwable) {
    // Exceptions are kept unchanged; other throwables, such as Errors, are wrapped so the result
    // always holds an Exception.
    emit(
        Result.Error(
            (e as? Exception) ?: Exception(
                e
            )
        )
    )
}
