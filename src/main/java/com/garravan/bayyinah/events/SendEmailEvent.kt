/*
 * Holds one email string, which is empty when none is passed.
 */
package com.garravan.bayyinah.events

class SendEmailEvent(
    var email: String = ""
)
