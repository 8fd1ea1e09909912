/*
 * Singleton callback taking a DownloadManager, a Download and a nullable Exception; a null
 * exception is accepted because nothing reads it.
 */
package com.garravan.bayyinah.utils

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

object SetListener11 : (DownloadManager, Download, Exception?) -> Unit {
    override fun invoke(p1: DownloadManager, p2: Download, p3: Exception?) {
        // Implements on download changed
    }
}
