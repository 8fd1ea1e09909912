package com.garravan.bayyinah.utils

import com.amazonaws.ivs.player.Quality

/**
 * Receives an IVS Quality; one shared singleton serves every registration.
 */
object SetListener4 : (Quality) -> Unit {
    override fun invoke(p1: Quality) {
        // Implement on quality selected
    }
}
