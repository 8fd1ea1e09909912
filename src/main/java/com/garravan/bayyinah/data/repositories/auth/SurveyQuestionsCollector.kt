/*
 * Requests survey questions with the token and "ANDROID", emitting Loading first, then Success
 * with the body or Error.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.deactivate.SurveyResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthRepositoryImp.collectSurveyQuestions(
    collector: FlowCollector<Result<BaseResponseModel<List<SurveyResponse>>>>,
    type: String,
    token: String
) {
    collector.emit(Result.Loading)
    try {
        // Only the exact type "delete_account" gets deactivation questions; any other value gets
        // subscription questions.
        val response = if (type == "delete_account") {
            authService.getDeactivateQuestions(token, "ANDROID")
        } else {
            authService.getSubscriptionsQuestions(token, "ANDROID")
        }
        if (response.isSuccessful) {
            collector.emit(Result.Success(response.body()))
        } else {
            // A non-2xx response becomes an Exception whose message is the error body text,
            // possibly null.
            collector.emit(Result.Error(Exception(response.errorBody()?.string())))
        }
    } catch (throwable: Exception) {
        // Failures are emitted as an error.
        collector.emit(Result.Error(throwable))
    }
}
