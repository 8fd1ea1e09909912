package com.garravan.bayyinah.model.give_bulk_gifts

import java.io.Serializable

/**
 * One country row of the gift cart: how many applicants are chosen, up to max. Serializable,
 * because the cart travels as an intent extra; also stored as JSON with these property names.
 */
class GiveBulkGiftsS(
    var countryId: Int,
    var countryName: String,
    var applicantsNumber: Int,
    var max: Int
) : Serializable
