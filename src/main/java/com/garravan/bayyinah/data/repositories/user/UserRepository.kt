/*
 * Declares a contract for reading and updating user settings, each keyed by an auth token and
 * returning a flow of wrapped SettingsResponse updates.
 */
package com.garravan.bayyinah.data.repositories.user

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.settings.SettingsResponse
import com.garravan.bayyinah.model.settings.UpdateSettingsBody
import kotlinx.coroutines.flow.Flow

interface UserRepository {


    fun updateSettings(token: String, updateSettingsBody: UpdateSettingsBody) : Flow<Result<SettingsResponse>>
    fun getSettings(token: String) : Flow<Result<SettingsResponse>>

}
