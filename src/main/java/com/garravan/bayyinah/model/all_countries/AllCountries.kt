/*
 * Moshi maps a JSON object's "data" array to a list of Country.
 */
package com.garravan.bayyinah.model.all_countries

import com.squareup.moshi.Json

class AllCountries(
    @Json(name = "data")
    var data: List<Country>
)
