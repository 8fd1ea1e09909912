/*
 * Emits a failed token request into the collector as one Result.Error that carries an Exception.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.tokens.TokensResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<TokensResponse>>.emitGetTokensError(e: Throwable) {
    // An Exception passes through as is; any other Throwable becomes the cause of a new Exception.
    emit(
        Result.Error(
            (e as? Exception) ?: Exception(
                e
            )
        )
    )
}
