package com.garravan.bayyinah.utils

/**
 * Same (Long) -> Unit type as SetListener3, so the compiler will not catch a swap.
 */
object SetListener7 : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Implement on progress
    }
}
