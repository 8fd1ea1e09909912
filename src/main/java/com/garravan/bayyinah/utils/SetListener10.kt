/*
 * Singleton callback taking a String and a ByteBuffer; it never reads the buffer.
 */
package com.garravan.bayyinah.utils

import java.nio.ByteBuffer

object SetListener10 : (String, ByteBuffer) -> Unit {
    override fun invoke(p1: String, p2: ByteBuffer) {
        // Metadata Listener
    }
}
