/*
 * Builds and posts the media-style notification for background audio playback. createNotification
 * enables the previous and next buttons depending on type and position. Each enabled button, plus
 * play and dismiss, gets a broadcast PendingIntent to NotificationActionService. On API 26+ it
 * creates the low-importance channel, then posts under id 1, the same id BackgroundSoundService
 * uses for its foreground notification. BackgroundSoundService's receiver compares incoming
 * actions against the ACTION_ strings, and the built result stays in notification.
 */
package com.garravan.bayyinah.utils.background_audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.garravan.bayyinah.R
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.utils.background_audio.services.NotificationActionService

class CreateNotificationForAudioBackgr {

    /**
     * Same id as BackgroundSoundService.CHANNEL_ID, so both notifications share one channel.
     */
    val CHANNEL_ID = "channel1"
    /**
     * These strings become the Intent actions of the button broadcasts. BackgroundSoundService
     * reads them from a fresh instance of this class, so both sides always compare the same
     * values.
     */
    val ACTION_PREVIOUS = "actionprevious"
    val ACTION_PLAY = "actionplay"
    val ACTION_STOP = "actionstop"
    val ACTION_NEXT = "actionnext"
    /**
     * Assigned on each createNotification call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notification: Notification

    /**
     * API 31+ requires PendingIntents to declare mutability, so FLAG_IMMUTABLE is added there.
     * FLAG_UPDATE_CURRENT reuses a matching PendingIntent instead of creating another.
     */
    private val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    /**
     * Used only for the delete intent: any matching PendingIntent is cancelled and replaced on
     * every call.
     */
    private val flagCancel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT

    var notificationManager: NotificationManager? = null


    fun createNotification(
        context: Context,
        track: Track,
        playButton: Int,
        position: Int,
        size: Int,
        type : String
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // track.image must be a drawable resource id.
        var artwork: Bitmap = BitmapFactory.decodeResource(context.resources, track.image)
        // A disabled button keeps icon 0 and a null intent, so it shows no icon and does nothing
        // when tapped.
        var previousBtnIcon = 0
        var nextBtnIcon = 0
        var prevPendingIntent : PendingIntent? = null
        var nextPendingIntent : PendingIntent? = null
        var playPendingIntent: PendingIntent? = null
        val cancelPendingIntent: PendingIntent


        // Example: position 0, or any position with type "downloads", disables previous. For
        // "downloads", both previous and next are always disabled.
        if (type == "downloads" || position == 0){
            //DISABLE PREVIOUS AUDIO BUTTON
        }else{
            previousBtnIcon = R.mipmap.preview_video_icon
            val prevIntent = Intent(context, NotificationActionService::class.java)
                .setAction(ACTION_PREVIOUS)
             // All four PendingIntents share request code 1207. They stay distinct because their
             // Intent actions differ.
             prevPendingIntent =
                PendingIntent.getBroadcast(context, 1207, prevIntent, flag)
        }
        val pauseIntent = Intent(context, NotificationActionService::class.java)
            .setAction(ACTION_PLAY)
        // Always enabled; the same action toggles between play and pause in the receiver,
        // depending on isAudioPlayingNow.
        playPendingIntent = PendingIntent.getBroadcast(context, 1207, pauseIntent, flag)

        val cancelIntent = Intent(context, NotificationActionService::class.java).setAction(ACTION_STOP)
        // Fires when the user dismisses the notification, delivering ACTION_STOP.
        cancelPendingIntent =
            PendingIntent.getBroadcast(context, 1207, cancelIntent, flagCancel)

        // Example: position 4 with size 4 disables next; position 3 with size 4 enables it.
        if (type == "downloads" || position == size){
            // DISABLE NEXT AUDIO BUTTON
        }else{
            nextBtnIcon = R.mipmap.next_video_icon
            val nextIntent = Intent(context, NotificationActionService::class.java)
                .setAction(ACTION_NEXT)
            nextPendingIntent = PendingIntent.getBroadcast(context, 1207, nextIntent, flag)
        }

        // Only this type is ongoing and cannot be swiped away. Other types can be dismissed, which
        // triggers the delete intent.
        if(type == "playVideoActivity") {
            // The compact view indices 0, 1, 2 refer to the previous, play and next actions, in
            // addAction order.
            notification = NotificationCompat.Builder(
                context, CHANNEL_ID
            )
                .setSmallIcon(R.drawable.audio_note_icon)
                .setContentTitle(track.title)
                .setContentText(track.desc)
                .setLargeIcon(artwork)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .addAction(previousBtnIcon, App.getInstance().getString(R.string.previous_text), prevPendingIntent)
                .addAction(playButton, App.getInstance().getString(R.string.play_text), playPendingIntent)
                .addAction(nextBtnIcon, App.getInstance().getString(R.string.next_text), nextPendingIntent)
                .setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2)
                )
                .setDeleteIntent(cancelPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        }else{
            notification = NotificationCompat.Builder(
                context, CHANNEL_ID
            )
                .setSmallIcon(R.drawable.audio_note_icon)
                .setContentTitle(track.title)
                .setContentText(track.desc)
                .setLargeIcon(artwork)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .addAction(previousBtnIcon, App.getInstance().getString(R.string.previous_text), prevPendingIntent)
                .addAction(playButton, App.getInstance().getString(R.string.play_text), playPendingIntent)
                .addAction(nextBtnIcon, App.getInstance().getString(R.string.next_text), nextPendingIntent)
                .setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2  )

                )
                .setDeleteIntent( cancelPendingIntent)

                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        }
            // Runs on every call. Recreating an existing channel id does not reset it, and the
            // channel must exist before notify on API 26+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel(CHANNEL_ID, "Default channel", NotificationManager.IMPORTANCE_LOW)
                notificationManager = context.getSystemService(NotificationManager::class.java)
                notificationManager?.createNotificationChannel(notificationChannel)
            }
        // Id 1 replaces the foreground placeholder posted by
        // BackgroundSoundService.startForeground.
        notificationManagerCompat.notify(1, notification )

    }


}
