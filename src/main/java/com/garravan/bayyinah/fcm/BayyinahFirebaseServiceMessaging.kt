/*
 * Turns each incoming Firebase push message into a local notification posted under the fixed id 0,
 * so a newer notification replaces the older one. A message whose data "type" is "livestream" is
 * dropped while App reports the livestream screen visible. Otherwise it gets Watch and Dismiss
 * buttons that broadcast to NotificationReceiver. Any other message opens PlayVideoActivity,
 * carrying the video id, when tapped. The intent field is assigned only on that second path, so
 * its initialization is checked before every use.
 */
package com.garravan.bayyinah.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garravan.bayyinah.R
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.NotificationReceiver

class BayyinahFirebaseServiceMessaging : FirebaseMessagingService() {

    /**
     * lateinit throws if read before it is assigned, so every read here is guarded by
     * ::intent.isInitialized.
     */
    lateinit var intent: Intent
    /**
     * From API 31 (S), every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
     * there; FLAG_CANCEL_CURRENT drops any matching earlier PendingIntent first.
     */
    private val flagCurrent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }
    /**
     * One-shot variant for the tap intent, following the same immutability rule by API level.
     */
    private val flagOneShot =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }

    /**
     * Only logs the refreshed token; nothing here stores it or sends it anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        println("Refreshed token $token")

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Inside apply, this is the message's data map, so agr below is that same map.
        remoteMessage.data.apply {
            println("remoteMessage is ${remoteMessage.notification?.body?.toString()}")
            println("${remoteMessage.notification?.title}")

            println("remoteMessage is data::: ${remoteMessage.data}")

            var agr = this
            var pendingIntentX: PendingIntent? = null
            var dismissPendingIntent: PendingIntent? = null

            // Either value is null when its key is absent from the data payload.
            var videoId = agr.get("video_id")
            var type = agr.get("type")
            println("videooooo id: $videoId")

            if(type == "livestream"){
                // Because apply's lambda is inline, this return exits onMessageReceived itself, so
                // nothing is posted.
                if (App.isLiveStreamActivityVisible()) {
                    // The livestream screen is already showing, no notification needed
                    return
                }
                // Both broadcasts use request code 0 but differ in action, so they stay distinct
                // PendingIntents; NOTIFICATION_ID 0 matches the id passed to notify below.
                val watchIntent = Intent(this@BayyinahFirebaseServiceMessaging, NotificationReceiver::class.java)
                watchIntent.action = "ACTION_WATCH_LIVESTREAM"
                watchIntent.putExtra("NOTIFICATION_ID", 0)
                pendingIntentX =
                    PendingIntent.getBroadcast(this@BayyinahFirebaseServiceMessaging, 0, watchIntent, flagCurrent)
                val dismissIntent = Intent(this@BayyinahFirebaseServiceMessaging, NotificationReceiver::class.java)
                dismissIntent.action = "ACTION_DISMISS_LIVESTREAM"
                dismissIntent.putExtra("NOTIFICATION_ID", 0)
                dismissPendingIntent =
                    PendingIntent.getBroadcast(this@BayyinahFirebaseServiceMessaging, 0, dismissIntent, flagCurrent)

            }else{
                intent = Intent(this@BayyinahFirebaseServiceMessaging, PlayVideoActivity::class.java)
            }
            // toInt throws NumberFormatException for a non-numeric id: "42" becomes 42, while
            // "12a" fails.
            if(videoId != null && ::intent.isInitialized){
                intent.putExtra(
                    "id"
                    , videoId.toInt()
                )
            }

            var pendingIntent: PendingIntent? = null
            // On the livestream path intent may be unassigned, which leaves pendingIntent null.
            if(::intent.isInitialized) {
                intent.putExtra("opened_from_notifications", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_UPDATE_CURRENT makes the PendingIntent for request code 0 carry the latest
                // extras, such as a new video id.
                pendingIntent =
                    PendingIntent.getActivity(this@BayyinahFirebaseServiceMessaging, 0, intent, flagOneShot or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            //Set sound of notification
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // The channel id "Default" must match the channel created below; title and body come
            // from the message's notification part and may be null.
            val notificationBuilder = NotificationCompat.Builder(
                this@BayyinahFirebaseServiceMessaging,
                "Default"
            )
                .setContentText(remoteMessage.notification?.body)
                .setAutoCancel(true)
                .setContentTitle(remoteMessage.notification?.title)
                .setSmallIcon(R.drawable.livestream_icon)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(soundUri)
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Re-creating an existing channel id keeps the same channel, so this can run for every
            // message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "Default",
                    "Default channel",
                    NotificationManager.IMPORTANCE_HIGH
                )
                manager.createNotificationChannel(channel)
            }
            // addAction returns the builder, so run executes only when pendingIntentX is null,
            // that is, for non-livestream messages. Livestream notifications take their title and
            // body from the data keys and get buttons but no tap intent.
            pendingIntentX?.let {
                notificationBuilder.setContentTitle(agr["title"])
                notificationBuilder.setContentText(agr["body"])
                val watchAction = NotificationCompat.Action(R.drawable.livestream_icon, "Watch", pendingIntentX)
                val dismissAction = NotificationCompat.Action(R.drawable.ic_cancel, "Dismiss", dismissPendingIntent)
                notificationBuilder.addAction(watchAction)
                notificationBuilder.addAction(dismissAction)
            }?:run {
                pendingIntent?.let {
                    notificationBuilder.setContentIntent(pendingIntent)

                }
            }
            // The fixed id 0 means each message replaces the notification shown before it instead
            // of stacking.
            manager.notify(0, notificationBuilder.build())
        }
    }
}
