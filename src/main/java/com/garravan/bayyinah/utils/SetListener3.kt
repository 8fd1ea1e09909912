package com.garravan.bayyinah.utils

/**
 * Shares the (Long) -> Unit type with SetListener7, so a swap still compiles.
 */
object SetListener3 : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Implements Seek to
    }
}
