/*
 * Singleton callback taking a DownloadManager and a Download; both arguments are ignored when
 * invoked.
 */
package com.garravan.bayyinah.utils

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

object SetListener12 : (DownloadManager, Download) -> Unit {
    override fun invoke(p1: DownloadManager, p2: Download) {
    }
}
