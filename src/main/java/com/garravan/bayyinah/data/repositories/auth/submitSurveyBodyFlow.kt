/*
 * Builds a cold flow that sends a survey to one of two authService endpoints and reports Loading,
 * then Success or Error. Each new collection repeats the request.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.deactivate.SurveyBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun AuthRepositoryImp.submitSurveyBodyFlow(
    type: String,
    token: String,
    surveyBody: SurveyBody
): Flow<Result<BaseResponseModel<List<Any>>>> = flow {
    // Loading is emitted before the request starts.
    emit(Result.Loading)
    try {
        // Only the exact string "delete_account" selects deactivation; any other type, including
        // an empty one, cancels subscriptions.
        val response = if (type == "delete_account") {
            authService.deactivateAccount(token, surveyBody)
        } else {
            authService.cancelSubscriptions(token, surveyBody)
        }
        if (response.isSuccessful) {
            // body() can be null, and the success result carries it as is.
            emit(Result.Success(response.body()))
        } else {
            // An unsuccessful response becomes an Error whose message is the raw error body text,
            // or null if there is none.
            emit(Result.Error(java.lang.Exception(response.errorBody()?.string()))) //todo handle error
        }
    } catch (e: Exception) {
        // failures of the request are reported as an error result
        emit(Result.Error(e))
    }
}
