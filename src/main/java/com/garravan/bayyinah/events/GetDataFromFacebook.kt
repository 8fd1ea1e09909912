package com.garravan.bayyinah.events

/**
 * Carries the Facebook sign-in token and the user's email and names.
 */
class GetDataFromFacebook(
    var token: String?,
    var email: String?,
    var firstName: String?,
    var lastName: String
)
