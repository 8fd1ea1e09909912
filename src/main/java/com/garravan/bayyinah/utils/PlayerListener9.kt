/*
 * Singleton callback taking a PlayerException; calling it changes no state.
 */
package com.garravan.bayyinah.utils

import com.amazonaws.ivs.player.PlayerException

object PlayerListener9 : (PlayerException) -> Unit {
    override fun invoke(p1: PlayerException) {
    }
}
