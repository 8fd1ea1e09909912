/*
 * Carries two string parameters whose meaning the sender and receiver agree on.
 */
package com.garravan.bayyinah.events

class SendDataEvent(
    var param1: String,
    var param2: String
)
