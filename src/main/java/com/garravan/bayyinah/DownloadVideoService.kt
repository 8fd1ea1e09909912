/*
 * Runs ExoPlayer's download service, showing a foreground progress notification and posting a
 * separate notification when each download completes or fails. The download manager and
 * notification helper come from the shared DownloadVideoUtil singleton, so this service and other
 * callers use the same instances. When the framework asks for the manager, a listener is attached
 * that reads each download request's data as JSON into a DownloadModel, whose title labels the
 * notification.
 */
package com.garravan.bayyinah

import android.app.Notification
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.garravan.bayyinah.model.downloads.DownloadModel

/**
 * The constructor defaults give the base service a one-second progress update interval and the
 * downloads channel, and the trailing 0 fills the channel description resource argument.
 */
class DownloadVideoService(
    private val FOREGROUND_NOTIFICATION_ID: Int = 1,
    foregroundNotificationUpdateInterval: Long = 1000,
    private val JOB_ID: Int = 1,
    channelId: String = "download_channel",
    channelNameResourceId: Int = R.string.downloads
) : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    foregroundNotificationUpdateInterval,
    channelId,
    channelNameResourceId,
    0
) {

    override fun getDownloadManager(): DownloadManager {
        // Per-download notifications start one above the foreground notification's id, so with the
        // default of 1 the first is 2, then 3, and they do not overwrite the progress
        // notification.
        var notificationId = FOREGROUND_NOTIFICATION_ID + 1
        Log.e("DownloadVideoService", "getDownloadManager: Called")
        val downloadManager = DownloadVideoUtil.getDownloadManager(this)
        val downloadNotificationHelper = DownloadVideoUtil.getDownloadNotificationHelper(this)
        downloadManager?.addListener(
            object : DownloadManager.Listener {
                override fun onDownloadChanged(
                    downloadManager: DownloadManager,
                    download: Download,
                    finalException: Exception?,
                ) {
                    // Request data is decoded as UTF-8 JSON, and any parse failure falls back to
                    // an empty DownloadModel so a notification is still posted.
                    val model: DownloadModel = try {
                        Gson().fromJson(
                            Util.fromUtf8Bytes(download.request.data),
                            DownloadModel::class.java
                        )
                    } catch (e: Exception) {
                        DownloadModel()
                    }

                    // Only completed and failed states produce a notification; every other state
                    // change returns early without posting anything.
                    val notification: Notification = when (download.state) {
                        Download.STATE_COMPLETED -> {
                            downloadNotificationHelper?.buildDownloadCompletedNotification(
                                this@DownloadVideoService,
                                R.drawable.ic_done_24,
                                null,
                                model.title
                            ) ?: Notification()
                        }
                        Download.STATE_FAILED -> {
                            downloadNotificationHelper?.buildDownloadFailedNotification(
                                this@DownloadVideoService,
                                R.drawable.ic_done_24,
                                null,
                                model.title
                            ) ?: Notification()
                        }
                        else -> {
                            return
                        }
                    }
                    // Each notification takes a fresh id from the counter, so successive finished
                    // downloads stack up instead of replacing one another.
                    NotificationUtil.setNotification(
                        this@DownloadVideoService,
                        notificationId++,
                        notification
                    )
                }

                override fun onDownloadRemoved(
                    downloadManager: DownloadManager,
                    download: Download,
                ) {
                }
            })
        // The non-null assertion means the service throws here if the util could not build a
        // manager.
        return downloadManager!!
    }

    /**
     * PlatformScheduler relies on JobScheduler, which needs API 21, so on older platforms no
     * scheduler is returned.
     */
    override fun getScheduler(): Scheduler? =
        if (Util.SDK_INT >= 21) PlatformScheduler(this, JOB_ID) else null

    /**
     * The progress notification is rebuilt from the current downloads list with no message text,
     * and it falls back to a blank Notification when no helper exists.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>): Notification =
        DownloadVideoUtil.getDownloadNotificationHelper(this)?.buildProgressNotification(
            this,
            R.mipmap.download_video,
            null, null, downloads
        ) ?: Notification()

}
