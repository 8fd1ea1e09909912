package com.garravan.bayyinah.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for DownloadManager.ACTION_DOWNLOAD_COMPLETE: reads the finished download's status
 * and hands it to the listener. isDownloading stays true from the moment DownloadHelper
 * enqueues a file until a download completes.
 */
class DownloadReceiver(private val listener: DownloadListener) : BroadcastReceiver() {

    interface DownloadListener {
        fun onDownloadStatusChanged(downloadId: Long, status: Int)
    }

    companion object {
        /**
         * One flag for all downloads, not tied to any download id.
         */
        var isDownloading = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        // -1 when the extra is missing; no row then matches and the status stays STATUS_FAILED.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A download the user removed has no row left and counts as failed
        var status = DownloadManager.STATUS_FAILED
        manager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            }
        }
        // Cleared by whichever download finishes first, even if others are still queued.
        isDownloading = false
        listener.onDownloadStatusChanged(downloadId, status)
    }
}
