/*
 * Moshi model of one country, holding a code and a name, both nullable.
 */
package com.garravan.bayyinah.model.all_countries

import com.squareup.moshi.Json

class Country(
    @Json(name = "country_code")
    var country_code: String? = null,

    @Json(name = "name")
    var name: String? = null
)
