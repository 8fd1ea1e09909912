/*
 * Singleton PlayerException callback, with the same signature as PlayerListener9 and likewise no
 * effect.
 */
package com.garravan.bayyinah.utils

import com.amazonaws.ivs.player.PlayerException

object SetListener9 : (PlayerException) -> Unit {
    override fun invoke(p1: PlayerException) {
        // Implement Error
    }
}
