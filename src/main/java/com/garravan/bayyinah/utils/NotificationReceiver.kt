package com.garravan.bayyinah.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.garravan.bayyinah.ui.livestream.OpenLiveStreamUrlActivity

/**
 * Handles the Watch and Dismiss buttons of a livestream push notification: both remove the
 * notification, and Watch opens the livestream.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("NOTIFICATION_ID", 0))
        if (intent.action == "ACTION_WATCH_LIVESTREAM") {
            val watch = Intent(context, OpenLiveStreamUrlActivity::class.java)
            watch.putExtra("notification_type", "livestream")
            watch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(watch)
        }
    }
}
