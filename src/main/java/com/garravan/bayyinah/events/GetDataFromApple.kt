package com.garravan.bayyinah.events

/**
 * Carries the Apple sign-in token; email and names may be missing.
 */
class GetDataFromApple(
    var token: String,
    var email: String?,
    var firstName: String?,
    var lastName: String?
)
