/*
 * Emits a failed profile image update into the collector as a Result.Error, wrapping any throwable
 * that is not an Exception.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.upload_profile_image.UpdateProfileImageResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<UpdateProfileImageResponse>>.emitUpdateProfileImageError(e: Throwable) {
    // Exactly one value is emitted here, and the Throwable itself is not rethrown.
    emit(
        Result.Error(
            (e as? Exception) ?: Exception(
                e
            )
        )
    )
}
