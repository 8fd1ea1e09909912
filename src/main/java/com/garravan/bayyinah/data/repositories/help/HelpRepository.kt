/*
 * Declares the help operations, each needing the user's token: listing help categories, and
 * sending a RequestHelpBody for a given id, both as Flows of Result.
 */
package com.garravan.bayyinah.data.repositories.help

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.help.HelpResponse
import com.garravan.bayyinah.model.help.RequestHelpBody
import com.garravan.bayyinah.model.help.RequestHelpResponse

import kotlinx.coroutines.flow.Flow

interface HelpRepository{

    fun getHelpCategories(token: String): Flow<Result<HelpResponse>>
    fun requestHelp(
        token: String, id: Int,
        requestHelpBody: RequestHelpBody
    ): Flow<Result<RequestHelpResponse>>
}
