/*
 * Moshi model of a states reply, with a success flag, a message and a list of states, all three
 * nullable.
 */
package com.garravan.bayyinah.model.all_countries

import com.squareup.moshi.Json

data class StatesResponse(@Json(name = "success") var success: Boolean?,
                          @Json(name = "data") var data: List<StatesDataResponse>?,
                          @Json(name = "message") var message: String?) {

    /**
     * Each state declares its code and name non-null.
     */
    data class StatesDataResponse(
        @Json(name = "code") var code: String,
        @Json(name = "name") var name: String)
}
