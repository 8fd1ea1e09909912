/*
 * Holds a country's id and name with an applicant count, with no Gson annotations.
 */
package com.garravan.bayyinah.model.give_bulk_gifts

class GiveBulkGifts (var countryId: Int,
                     var countryName: String,
                     var applicantsNumber: Int)
