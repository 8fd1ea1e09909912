/*
 * Mutable holder that pairs a type string with a state string.
 */
package com.garravan.bayyinah.events

class SaveStateEvent(
    var type: String,
    var state: String
)
