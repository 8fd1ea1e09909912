package com.garravan.bayyinah.utils

import com.amazonaws.ivs.player.Player

/**
 * Receives an IVS Player.State; one shared singleton serves every caller.
 */
object SetListener8 : (Player.State) -> Unit {
    override fun invoke(p1: Player.State) {
        // Implement on State Changed
    }
}
