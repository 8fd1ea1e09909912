/*
 * Singleton callback receiving an IVS player Cue; the cue is not inspected.
 */
package com.garravan.bayyinah.utils

import com.amazonaws.ivs.player.Cue

object SetListener6 : (Cue) -> Unit {
    override fun invoke(p1: Cue) {
        // Implement CueListener
    }
}
