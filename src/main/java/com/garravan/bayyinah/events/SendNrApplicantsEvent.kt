/*
 * Carries an applicant count together with a position, an action string and a country name.
 */
package com.garravan.bayyinah.events

class SendNrApplicantsEvent(
    var applicantsNr: Int,
    var position: Int,
    var action: String,
    var countryName: String
)
