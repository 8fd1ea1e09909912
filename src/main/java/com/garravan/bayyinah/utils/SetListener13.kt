/*
 * Singleton (Download) -> Unit callback; invoking it ignores the Download passed.
 */
package com.garravan.bayyinah.utils

import com.google.android.exoplayer2.offline.Download

object SetListener13 : (Download) -> Unit{
    override fun invoke(p1: Download) {
        // Implements on download removed
    }
}
