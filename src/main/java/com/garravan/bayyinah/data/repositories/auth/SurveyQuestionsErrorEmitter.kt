/*
 * Emits a survey-questions failure as a Result.Error, keeping an Exception as is and wrapping any
 * other Throwable.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.deactivate.SurveyResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<BaseResponseModel<List<SurveyResponse>>>>.emitSurveyQuestionsError(
    throwable: Throwable
) {
    // An Error or other non-Exception Throwable ends up as the cause.
    val exception = throwable as? Exception ?: Exception(throwable)
    emit(Result.Error(exception))
}
