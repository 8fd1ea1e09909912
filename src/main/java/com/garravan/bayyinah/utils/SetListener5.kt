/*
 * Singleton callback receiving two Int values; neither is read nor range-checked.
 */
package com.garravan.bayyinah.utils

object SetListener5 : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        // Contains Prog & Buffered
    }
}
