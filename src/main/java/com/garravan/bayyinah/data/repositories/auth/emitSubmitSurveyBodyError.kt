/*
 * Turns a survey submission failure into one Result.Error emission on a collector of the same
 * result type that submitSurveyBodyFlow produces.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<BaseResponseModel<List<Any>>>>.emitSubmitSurveyBodyError(e: Throwable) {
    // Needs a FlowCollector receiver, so it is called from inside a flow builder or collector.
    emit(
        Result.Error(
            (e as? Exception) ?: Exception(
                e
            )
        )
    )
}
