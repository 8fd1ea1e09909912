/*
 * Reads and updates user settings through the injected service. Each call is a cold flow that
 * emits loading, then a success or an error result.
 */
package com.garravan.bayyinah.data.repositories.user

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.UserService
import com.garravan.bayyinah.model.settings.SettingsResponse
import com.garravan.bayyinah.model.settings.UpdateSettingsBody
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserRepositoryImp @Inject constructor(private val userService: UserService): UserRepository {


    /**
     * Nothing runs until the flow is collected, and each collection sends a fresh request.
     */
    override fun getSettings(token: String): Flow<Result<SettingsResponse>> =  flow{
        emit( Result.Loading)
        try {
            val response=userService.getSettings(token)
            // Non-2xx replies become an error carrying the error body text as its message. Thrown
            // exceptions are logged and emitted as errors instead of propagating.
            if(response.isSuccessful)  emit(Result.Success(response.body()))
            else emit(Result.Error(Exception(response.errorBody()?.string())))
        }catch (e: Exception){
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    override fun updateSettings(token: String, updateSettingsBody: UpdateSettingsBody) =  flow{
        emit( Result.Loading)
        try {
            val response=userService.updateSettings(token, updateSettingsBody)
            if(response.isSuccessful)  emit(Result.Success(response.body()))
            else emit(Result.Error(Exception(response.errorBody()?.string())))
        }catch (e: Exception){
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }
}
