/*
 * Foreground service that keeps background audio alive and routes notification taps. onCreate
 * builds a placeholder notification, registers the shared receiver for "TRACKS_TRACKS" and starts
 * OnClearFromRecentService. onStartCommand records the caller in serviceStartedFrom and enters the
 * foreground under id 1. The companion object holds one MediaPlayer and the state flags as
 * process-wide statics, so other classes use them without binding. Notification taps arrive
 * through NotificationActionService, and the receiver forwards them to DownloadsFragment.instace
 * only when serviceStartedFrom is "downloads".
 */
package com.garravan.bayyinah.utils.background_audio.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.garravan.bayyinah.R
import com.garravan.bayyinah.ui.downloads.DownloadsFragment
import com.garravan.bayyinah.utils.background_audio.CreateNotificationForAudioBackgr

class BackgroundSoundService : Service() {

    /**
     * Companion members are static: one player and one set of flags per process, outliving any
     * single service instance.
     */
    companion object {

        private const val TAG = "BackgroundSoundService"
        var notification: Notification? = null
        var mediaPlayer = MediaPlayer()
        /**
         * Set false on each reset in prepareMediaSource, and true only once the prepared listener
         * runs.
         */
        var isAudioPrepared = false
        var isAudioEnded = false
        /**
         * Read by the receiver so the single play action means pause when true and play when
         * false.
         */
        var isAudioPlayingNow = false
        /**
         * Chooses which screen receives taps. It stays empty until onStartCommand gets the extra,
         * and taps are ignored while it is empty.
         */
        var serviceStartedFrom = ""
        /**
         * -1 means no audio; onDestroy checks it before dispatching on serviceStartedFrom.
         */
        var audioId = -1
        var subCategoryId = -1

        /**
         * Kept static so the same object registered in onCreate is the one unregistered in
         * onDestroy.
         */
        var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {


                // The action arrives as the "actionname" extra added by NotificationActionService,
                // not as this intent's own action.
                val actionName: String? = intent?.getExtras()?.getString("actionname")

                if (actionName != null) {
                    if (actionName.equals(CreateNotificationForAudioBackgr().ACTION_PREVIOUS)) {
                        // Only "downloads" reacts. "SeriesActivity" and any other value ignore the
                        // tap.
                        when(serviceStartedFrom) {
                            "SeriesActivity"-> {
                            }
                            "downloads" -> {
                                DownloadsFragment.instace.onTrackPrevious()
                            }
                        }



                    } else if (actionName.equals(CreateNotificationForAudioBackgr().ACTION_PLAY)) {
                        // Example: a tap while isAudioPlayingNow is true pauses; the same tap
                        // while it is false plays.
                        if (isAudioPlayingNow) {
                            when(serviceStartedFrom) {
                                "SeriesActivity"-> {

                                }
                                "downloads" -> {
                                    DownloadsFragment.instace.onTrackPause()

                                }
                            }



                        } else {
                            when(serviceStartedFrom) {
                                "SeriesActivity"-> {

                                }
                                "downloads" -> {
                                    DownloadsFragment.instace.onTrackPlay()

                                }
                            }



                        }
                    } else if (actionName.equals(CreateNotificationForAudioBackgr().ACTION_NEXT)) {
                        when(serviceStartedFrom) {
                            "SeriesActivity"-> {

                            }
                            "downloads" -> {
                                DownloadsFragment.instace.onTrackNext()

                            }
                        }



                    } else if (actionName.equals(CreateNotificationForAudioBackgr().ACTION_STOP)) {
                        when(serviceStartedFrom) {
                            "SeriesActivity"-> {

                            }
                            "downloads" -> {
                                DownloadsFragment.instace.onTrackStop()

                            }
                        }

                    }
                }



            }
        }

    }

    var notificationManager: NotificationManager? = null

    /**
     * Must equal CreateNotificationForAudioBackgr.CHANNEL_ID so both notifications use one
     * channel.
     */
    val CHANNEL_ID = "channel1"

    override fun onBind(p0: Intent?): IBinder? {
        Log.i(TAG,"onBind()")
        // Returning null makes the service start-only, so it cannot be bound.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG,"onCreate() , service started...")
        notification = generateDefaultNotification()
        registerReceiver(broadcastReceiver, IntentFilter("TRACKS_TRACKS"))
        startService(Intent(baseContext, OnClearFromRecentService::class.java))

    }

    /**
     * Swiping the app from recents stops the service, which leads to onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When extras are present, the "serviceStartedFrom" key is required; !! throws
        // NullPointerException if it is missing.
        if (intent != null && intent.extras != null){
            val bn: Bundle = intent.extras!!
            serviceStartedFrom = bn.getString("serviceStartedFrom")!!
        }
        // make sure a notification exists before going to the foreground
        if (notification == null) notification = generateDefaultNotification()

        // START_NOT_STICKY means the system does not recreate the service after killing it.
        startForeground(1, notification)
        return START_NOT_STICKY
    }

    /**
     * Creates the channel first on API 26+ so the builder's channel id is valid; the result is
     * never null.
     */
    private fun generateDefaultNotification(): Notification? {

        // this will generate a foreground service notification

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, "Default channel", NotificationManager.IMPORTANCE_LOW)
            notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Foreground Service")
            .setSmallIcon(R.drawable.audio_note_icon)
            .build()
    }

    fun onUnBind(p0: Intent?): IBinder? {
        Log.i(TAG,"onUnBind()")
        return null
    }

    fun onStop() {
        Log.i(TAG,"onStop()")

    }

    fun onPause() {
        Log.i(TAG,"onPause()")
    }

    /**
     * Stops the shared player, unregisters the receiver, then clears the static notification so
     * the next start builds a fresh one before dropping foreground.
     */
    override fun onDestroy() {
        mediaPlayer.stop()
        Log.i(TAG,"onCreate() , service stopped... ")
        if (audioId != -1) {
            when (serviceStartedFrom) {
                "SeriesActivity" -> {

                }
                "SearchActivity" -> {

                }
            }
        }
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
        notification = null
        stopForeground(true)
    }

    override fun onLowMemory() {
        Log.i(TAG,"onLowMemory()")
    }

    /**
     * Resets the shared player and loads url asynchronously. Without time, the player is only
     * prepared and the caller must start it. Example: time 90000 starts playback and seeks to 90
     * seconds.
     */
    fun prepareMediaSource(url: String, time: Long? = null) {
        try {
            // reset returns a used player to idle, which setDataSource requires.
            mediaPlayer.reset()
            isAudioPrepared = false
            mediaPlayer.setAudioAttributes(
                AudioAttributes
                    .Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()

            // Runs once asynchronous preparation finishes, possibly well after this method
            // returns.
            mediaPlayer.setOnPreparedListener { mp ->
                isAudioPrepared = true
                if (time != null) {
                    mediaPlayer.start()
                    mediaPlayer.seekTo(time.toInt())
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            if (e.message != null) {
                Log.d("SeriesActivity", "Exoplayer error: ${e.message}")
            }
        }
    }

    /**
     * true pauses and false resumes, but only when serviceStartedFrom is "downloads"; other
     * callers get no effect.
     */
    fun updateAudioStateAndNotifications(mute: Boolean) {
        if (mute) {
            when(serviceStartedFrom) {
                "SeriesActivity"-> {

                }
                "SearchActivity" -> {

                }
                "downloads" -> {
                    DownloadsFragment.instace.onTrackPause()

                }
            }



        } else {
            when(serviceStartedFrom) {
                "SeriesActivity"-> {

                }
                "SearchActivity" -> {

                }
                "downloads" -> {
                    DownloadsFragment.instace.onTrackPlay()

                }
            }


        }
    }


    }
