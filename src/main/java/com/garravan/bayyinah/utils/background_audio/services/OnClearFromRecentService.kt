package com.garravan.bayyinah.utils.background_audio.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat

/**
 * Started next to the background players only to learn when the app is swiped out of recents:
 * the player notifications are then removed and this service ends.
 */
class OnClearFromRecentService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        NotificationManagerCompat.from(this).cancelAll()
        stopSelf()
    }
}
