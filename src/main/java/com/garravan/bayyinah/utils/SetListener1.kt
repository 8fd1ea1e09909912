package com.garravan.bayyinah.utils

/**
 * Takes two String arguments of the same type, so swapped order compiles silently.
 */
object SetListener1 : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        // Implements On content complete
    }
}
