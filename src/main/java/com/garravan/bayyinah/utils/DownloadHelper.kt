package com.garravan.bayyinah.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.garravan.bayyinah.data.DatabaseProvider
import com.garravan.bayyinah.data.Download
import java.io.File

/**
 * Files (audio, documents) downloaded through the system DownloadManager into the app's own
 * Downloads folder, each also recorded by name in the download database.
 */
class DownloadHelper {

    private fun downloadsDir(context: Context): File? =
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

    /**
     * Enqueues uri to be saved as filename and returns the DownloadManager id; the result is
     * reported by DownloadReceiver.
     */
    fun downloadThis(context: Context, uri: Uri, filename: String): Long {
        val request = DownloadManager.Request(uri)
            .setTitle(filename)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, filename)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = manager.enqueue(request)
        // Set right after enqueue; DownloadReceiver clears it when any download completes.
        DownloadReceiver.isDownloading = true
        // Room refuses the main thread; the row is written on a worker with its own instance
        Thread {
            val database = DatabaseProvider.getInstance(context)
            try {
                database.downloadDao().insert(Download(filename, 0, 0))
            } finally {
                // In finally so the instance is closed even when the insert throws.
                database.close()
            }
        }.start()
        return downloadId
    }

    /** The files in the Downloads folder, newest first. */
    fun fileList(context: Context): List<File> =
        downloadsDir(context)?.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }
            ?: emptyList()
}
