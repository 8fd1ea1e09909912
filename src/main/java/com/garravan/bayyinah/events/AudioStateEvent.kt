/*
 * Carries a state string and position, which defaults to -1 when omitted.
 */
package com.garravan.bayyinah.events

class AudioStateEvent(var state: String, var position: Int = -1) {
}
