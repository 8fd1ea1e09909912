/*
 * Singleton (Download) -> Unit callback whose invocation does not touch its argument.
 */
package com.garravan.bayyinah.utils

import com.google.android.exoplayer2.offline.Download

object SetListener15 : (Download) -> Unit{
    override fun invoke(p1: Download) {
        // Implements on download started
    }
}
