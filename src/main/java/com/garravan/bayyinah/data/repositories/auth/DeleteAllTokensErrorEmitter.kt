/*
 * Emits a failure from deleting all tokens as a Result.Error on the collector.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.tokens.DeleteTokenResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<DeleteTokenResponse>>.emitDeleteAllTokensError(
    throwable: Throwable
) {
    // An Exception is emitted as is; any other Throwable is wrapped as its cause.
    val exception = throwable as? Exception ?: Exception(throwable)
    emit(Result.Error(exception))
}
