/*
 * Emits a failure from deleting one token by id as a Result.Error.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.tokens.DeleteTokenResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<DeleteTokenResponse>>.emitDeleteTokenByIdError(
    throwable: Throwable
) {
    // An Exception is reused; any other Throwable becomes a new Exception's cause.
    val exception = throwable as? Exception ?: Exception(throwable)
    emit(Result.Error(exception))
}
