/*
 * Singleton (Download) -> Unit object; the Download it receives goes unread.
 */
package com.garravan.bayyinah.utils

import com.google.android.exoplayer2.offline.Download

object SetListener14 : (Download) -> Unit{
    override fun invoke(p1: Download) {
        // Implements on download completed
    }
}
