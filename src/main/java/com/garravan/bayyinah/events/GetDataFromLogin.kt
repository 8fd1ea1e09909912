package com.garravan.bayyinah.events

/**
 * Carries the login token of a user whose profile is not complete yet.
 */
class GetDataFromLogin(var token: String)
