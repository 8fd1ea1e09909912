package com.garravan.bayyinah.utils

/**
 * Takes no arguments; one shared singleton instance serves every registration.
 */
object SetListener2 : () -> Unit {
    override fun invoke() {
        // Implements on initial enter fullscreen
    }
}
