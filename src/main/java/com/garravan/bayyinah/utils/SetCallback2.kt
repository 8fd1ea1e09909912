/*
 * Singleton two-argument callback taking a DownloadHelper and an IOException; invoking it leaves
 * both untouched.
 */
package com.garravan.bayyinah.utils

import com.google.android.exoplayer2.offline.DownloadHelper
import java.io.IOException

object SetCallback2 : (DownloadHelper, IOException) -> Unit {
    override fun invoke(p1: DownloadHelper, p2: IOException) {
        // Implements Handle Failure
    }
}
