/*
 * Builds and posts the foreground notification for a media playback service. The constructor
 * registers a silent, low-importance channel. sendNotification then chooses the buttons from the
 * playlist position and whether the player is playing. Each button is a PendingIntent that sends
 * MediaService an Intent whose action is a MediaAction name, so the service decides what each tap
 * does. Every post reuses one notification id, so each call replaces the last one and
 * cancelAllNotification removes it.
 */
package com.garravan.bayyinah.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import androidx.core.app.NotificationCompat
import com.garravan.bayyinah.R

class MediaNotificationManager(private val service: Service) {
    /**
     * The same id is used by startForeground and cancel, so a repost replaces the shown
     * notification.
     */
    private val notificationId = 1
    private val notificationChannelId = "media_channel"
    private val notificationChannelName = "Media Service"
    private val notificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Notification channels exist only from Android O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    notificationChannelId,
                    notificationChannelName, NotificationManager.IMPORTANCE_LOW
                )
            // With no sound, frequent state updates stay silent.
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun sendNotification(
        mediaPlayer: MediaPlayer,
        mediaFiles: List<MediaItem>?,
        currentIndex: Int
    ) {
        // Nothing is posted for a null or empty playlist; otherwise currentIndex must be in range
        // or the title lookup throws.
        if (mediaFiles.isNullOrEmpty()) return
        val builder = NotificationCompat.Builder(service, notificationChannelId)
        builder.setOnlyAlertOnce(true).setShowWhen(false)
            .setContentTitle("Media Player")
            .setContentText("Playing ${mediaFiles[currentIndex].title}")
            .setSmallIcon(R.drawable.audio_note_icon).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // From Android S a PendingIntent must state its mutability; the two flags are separate
        // bits, so + equals or here.
        val flags =  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

        val playIntent = Intent(service, MediaService::class.java).apply {
            action = MediaAction.PLAY.name
            putExtra("index", currentIndex)
        }
        // All five intents use request code 0 but differ in action, so they stay distinct;
        // FLAG_UPDATE_CURRENT refreshes the index extra.
        val playPendingIntent = PendingIntent.getService(service, 0, playIntent, flags)

        val pauseIntent = Intent(service, MediaService::class.java).apply {
            action = MediaAction.PAUSE.name
        }
        val pausePendingIntent = PendingIntent.getService(service, 0, pauseIntent, flags)

        val nextIntent = Intent(service, MediaService::class.java).apply {
            action = MediaAction.NEXT.name
        }
        val nextPendingIntent = PendingIntent.getService(service, 0, nextIntent, flags)

        val previousIntent = Intent(service, MediaService::class.java).apply {
            action = MediaAction.PREVIOUS.name
        }
        val previousPendingIntent = PendingIntent.getService(service, 0, previousIntent, flags)

        val stopIntent = Intent(service, MediaService::class.java).apply {
            action = MediaAction.STOP.name
        }
        val stopPendingIntent = PendingIntent.getService(service, 0, stopIntent, flags)

        val actions = mutableListOf<NotificationCompat.Action>()
        // Previous appears only after the first item and Next only before the last; with 3 items
        // at index 0 this gives Play or Pause, then Next.
        if (currentIndex > 0) {
            actions.add(
                NotificationCompat.Action(
                    R.drawable.exo_icon_previous,
                    "Previous",
                    previousPendingIntent
                )
            )
        }

        // Exactly one of Pause or Play is always added, so actions is never empty.
        if (mediaPlayer.isPlaying) {
            actions.add(
                NotificationCompat.Action(
                    R.drawable.exo_icon_pause,
                    "Pause",
                    pausePendingIntent
                )
            )
        } else {
            actions.add(
                NotificationCompat.Action(
                    R.drawable.exo_icon_play,
                    "Play",
                    playPendingIntent
                )
            )
        }

        if (currentIndex < mediaFiles.size - 1) {
            actions.add(
                NotificationCompat.Action(
                    R.drawable.exo_icon_next,
                    "Next",
                    nextPendingIntent
                )
            )
        }

        // Stop is offered only while playing.
        if (mediaPlayer.isPlaying) {
            actions.add(
                NotificationCompat.Action(
                    R.drawable.exo_icon_stop,
                    "Stop",
                    stopPendingIntent
                )
            )
        }

        actions.forEach { builder.addAction(it) }
        // Every action goes into the compact view; Pause, Next, Stop gives indices 0, 1, 2.
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
            .setShowActionsInCompactView(
                *IntRange(
                    0,
                    actions.size - 1
                ).toList().toIntArray()
            )



        builder.setStyle(mediaStyle)

        val notification = builder.build()

        // While playing, the notification is ongoing and cannot be swiped away; when paused it
        // keeps the default flags.
        if (mediaPlayer.isPlaying) notification.flags =
            Notification.FLAG_ONGOING_EVENT or Notification.FLAG_FOREGROUND_SERVICE

        // Called on each update, and each call reposts under the same id.
        service.startForeground(notificationId, notification)
    }

    fun cancelAllNotification() {
        // Removes only the notification posted under notificationId.
        notificationManager.cancel(notificationId)
    }
}
