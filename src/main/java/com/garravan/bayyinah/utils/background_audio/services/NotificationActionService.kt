/*
 * Receives the notification button PendingIntents and rebroadcasts the tapped action as the
 * "actionname" extra on "TRACKS_TRACKS", which BackgroundSoundService's receiver handles.
 */
package com.garravan.bayyinah.utils.background_audio.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationActionService : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        if (context != null && intent != null)  {
            // Reaches only receivers registered at runtime for "TRACKS_TRACKS".
            context.sendBroadcast(Intent("TRACKS_TRACKS")
                .putExtra("actionname", intent.action))
        }

    }
}
