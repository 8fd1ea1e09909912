/*
 * Implements HelpRepository on top of the HelpService injected under the name Help. Each method
 * builds a flow that emits Loading, calls the service, and then emits Success with the body or
 * Error.
 */
package com.garravan.bayyinah.data.repositories.help

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.HelpService
import com.garravan.bayyinah.model.help.HelpResponse
import com.garravan.bayyinah.model.help.RequestHelpBody
import com.garravan.bayyinah.model.help.RequestHelpResponse

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The Named qualifier selects the HelpService binding labelled Help.
 */
class HelpRepositoryImp @Inject constructor(
    @Named("Help")
    private val helpService: HelpService
) : HelpRepository {
    override fun getHelpCategories(token: String): Flow<Result<HelpResponse>> {
        return flow {
            emit(Result.Loading)
            try {
                val response = helpService.getHelpCategories(token)
                if (response.isSuccessful) {
                    emit(Result.Success(response.body()))
                } else {
                    // A failed response becomes an Error whose message is the error body's text,
                    // or null when there is no error body.
                    emit(Result.Error(Exception(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                // Any exception in the try block is printed and emitted as Error, so the flow does
                // not fail.
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    override fun requestHelp(
        token: String, id: Int, requestHelpBody: RequestHelpBody
    ): Flow<Result<RequestHelpResponse>> {
        return flow {
            emit(Result.Loading)
            try {
                // This follows the same Loading, Success and Error sequence as getHelpCategories,
                // passing the id and body through unchanged.
                val response = helpService.requestHelp(token, id, requestHelpBody)
                if (response.isSuccessful) {
                    emit(Result.Success(response.body()))
                } else {
                    emit(Result.Error(Exception(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

}
