/*
 * Singleton function object usable wherever a (DownloadHelper) -> Unit callback is expected.
 */
package com.garravan.bayyinah.utils

import com.google.android.exoplayer2.offline.DownloadHelper

object SetCallback1 : (DownloadHelper) -> Unit {
    override fun invoke(p1: DownloadHelper) {
        // Implements Handle Success
    }
}
