/*
 * Emits any throwable as a Result.Error on a collector of profile results.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.current_user.GetProfileResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<GetProfileResponse>>.emitCurrentUserError(
    throwable: Throwable
) {
    // An Exception passes through as is; any other Throwable becomes the cause of a new Exception.
    val exception = throwable as? Exception ?: Exception(throwable)
    emit(Result.Error(exception))
}
