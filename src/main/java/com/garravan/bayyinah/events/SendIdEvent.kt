/*
 * Pairs an integer id with a type string that qualifies it.
 */
package com.garravan.bayyinah.events

class SendIdEvent(
    var type: String,
    var id: Int
)
