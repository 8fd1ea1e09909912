package com.garravan.bayyinah.events

/**
 * Carries a display name.
 */
class SendNameEvent(var name: String)
