/*
 * Plays one list of media items at a time through a single MediaPlayer, driven by bound clients
 * through LocalBinder or by intents whose action names a MediaAction. Each call moves the item at
 * currentIndex through MediaState values and reports it to one registered listener, along with the
 * item at previousIndex when there is one. Loading an index stops and resets the player and
 * prepares it asynchronously; the prepared callback starts playback, starts a once-per-second
 * progress timer and refreshes the notification. setMediaFiles must supply the list first, since
 * every playback call does nothing while it is null.
 */
package com.garravan.bayyinah.services

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class MediaService : Service() {
    private var timer: Timer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until setMediaFiles runs; items are changed in place to carry their state, progress and
     * duration.
     */
    private var mediaFiles: MutableList<MediaItem>? = null
    /**
     * Index of the item loaded before the current one, or -1; reported to the listener as the
     * previous item.
     */
    private var previousIndex = -1
    /**
     * -1 means nothing is loaded; prepareMediaPlayer sets it and stop clears it.
     */
    private var currentIndex = -1
    private val binder = LocalBinder()
    /**
     * When true, a finished item advances to the next one with wrap-around; when false, the same
     * item is prepared and played again from the start.
     */
    private var isAutoPlay = false
    private var mediaServiceListener: MediaServiceListener? = null

    /**
     * onMediaPlaying fires on every state change, including pause, stop, completion and error;
     * onMediaProgressChange is posted on the main thread once per second while playing.
     */
    interface MediaServiceListener {
        fun onMediaPlaying(currentMediaItem: MediaItem, previousMediaItem: MediaItem? = null)
        fun onMediaProgressChange(currentMediaItem: MediaItem)
    }

    // media player
    lateinit var mediaPlayer: MediaPlayer
        private set
    private lateinit var mediaNotificationManager: MediaNotificationManager

    /**
     * Returns this same instance, so every bound client shares one player, list and listener.
     */
    inner class LocalBinder : Binder() {
        fun getService(): MediaService = this@MediaService
    }

    fun isAutoPlay(): Boolean = isAutoPlay

    fun setAutoPlay(autoPlay: Boolean = false) {
        isAutoPlay = autoPlay
    }

    fun setMediaServiceListener(listener: MediaServiceListener) {
        mediaServiceListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer()
        // Marks the finished item COMPLETED before choosing between advancing and replaying, so
        // the listener sees the completion first.
        mediaPlayer.setOnCompletionListener {
            // Handle completion
            mediaFiles?.let { it ->
                if (it.isNotEmpty()) {
                    mediaFiles?.getOrNull(currentIndex)?.run {
                        mediaState = MediaState.COMPLETED
                        mediaServiceListener?.onMediaPlaying(this)
                    }
                    if (isAutoPlay) {
                        resetMediaPlayer()
                        playNext()
                    } else resetAndPlayFromBeginning()
                }
            }
        }
        // create notification manager
        mediaNotificationManager = MediaNotificationManager(this)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // decide the action to perform
        intent?.let {
            // A missing action falls back to STOP; a string that names no MediaAction makes
            // valueOf throw.
            val action = MediaAction.valueOf(intent.action ?: MediaAction.STOP.name)
            when (action) {
                // The index defaults to 0 when the extra is absent.
                MediaAction.PLAY -> play(it.getIntExtra("index", 0))
                MediaAction.PAUSE -> pause()
                MediaAction.STOP -> stop()
                MediaAction.NEXT -> playNext()
                MediaAction.PREVIOUS -> playPrevious()
                else -> {}
            }
        }
        // The system is not asked to recreate the service with these commands if it is killed.
        return START_NOT_STICKY
    }

    fun play(index: Int) {
        mediaFiles?.let {
            if (index < 0 || index >= it.size) return
            // Asking for the item already loaded resumes it without preparing again, keeping its
            // position; an item that failed is prepared again.
            if (index == currentIndex && it[index].mediaState != MediaState.ERROR) {
                // A repeat request during preparation is dropped; the prepared listener will start
                // playback.
                if (it[index].mediaState == MediaState.PREPARING) return
                mediaPlayer.start()
                mediaFiles?.getOrNull(index)?.run {
                    mediaState = MediaState.PLAYING
                    mediaServiceListener?.onMediaPlaying(this, getPreviousMediaItem())
                }
                mediaNotificationManager.sendNotification(mediaPlayer, mediaFiles, index)
                return
            }
            prepareMediaPlayer(index)
        }
    }

    /**
     * Because prepareMediaPlayer records the old index first, replaying also sets previousIndex to
     * the same item.
     */
    private fun resetAndPlayFromBeginning() {
        resetMediaPlayer()
        prepareMediaPlayer(currentIndex)
    }

    /**
     * Clears only the item's progress and state; the player itself is reset later by
     * prepareMediaPlayer.
     */
    private fun resetMediaPlayer() {
        mediaFiles?.let {
            if (it.isNotEmpty()) {
                mediaFiles?.getOrNull(currentIndex)?.run {
                    mediaCurrentProgress = 0
                    mediaState = MediaState.IDLE
                }
            }
        }
    }

    /**
     * The old item is marked STOPPED and kept as previous before currentIndex changes, so the
     * listener calls below can report both; stop then reset returns the player to idle so
     * setDataSource is accepted.
     */
    private fun prepareMediaPlayer(index: Int) {
        if (currentIndex != -1) {
            previousIndex = currentIndex
            mediaFiles?.getOrNull(currentIndex)?.mediaState = MediaState.STOPPED
        }
        currentIndex = index
        mediaPlayer.stop()
        mediaPlayer.reset()

        // notify listener
        mediaFiles?.getOrNull(index)?.run {
            mediaState = MediaState.PREPARING
            mediaServiceListener?.onMediaPlaying(this, getPreviousMediaItem())
        }
        // Listeners are set again on every load, each capturing this load's index.
        mediaPlayer.setOnPreparedListener {
            mediaPlayer.start()
            startTimer()
            mediaFiles?.getOrNull(index)?.run {
                mediaState = MediaState.PLAYING
                mediaServiceListener?.onMediaPlaying(this, getPreviousMediaItem())
            }
            mediaNotificationManager.sendNotification(mediaPlayer, mediaFiles, currentIndex)
        }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            mediaFiles?.getOrNull(currentIndex)?.run {
                mediaState = MediaState.ERROR
                mediaServiceListener?.onMediaPlaying(this, getPreviousMediaItem())
            }
            // With auto-play on, returning false lets MediaPlayer also fire the completion listener
            // after an error; otherwise the error is kept and the item is not prepared again.
            !isAutoPlay
        }
        mediaPlayer.setDataSource(mediaFiles?.getOrNull(index)?.audio)
        // Returns at once; playback begins only in the prepared listener.
        mediaPlayer.prepareAsync()
    }

    /**
     * Null when nothing was loaded before or the stored index is outside the current list.
     */
    private fun getPreviousMediaItem(): MediaItem? {
        return if (previousIndex != -1) mediaFiles?.getOrNull(
            previousIndex
        ) else null
    }

    /**
     * Keeps currentIndex, so a later play of that index takes the resume path and continues from
     * the paused position.
     */
    fun pause() {
        mediaFiles?.let {
            if (it.isNotEmpty()) {
                mediaFiles?.getOrNull(currentIndex)?.run {
                    mediaState = MediaState.PAUSED
                    mediaServiceListener?.onMediaPlaying(this)
                }
                mediaPlayer.pause()
                mediaNotificationManager.sendNotification(mediaPlayer, mediaFiles, currentIndex)
            }
        }
    }

    fun resume() {
        mediaFiles?.let {
            if (it.isNotEmpty()) {
                mediaFiles?.getOrNull(currentIndex)?.run {
                    // Only PAUSED or IDLE items resume; play then finds the loaded index and
                    // starts without preparing.
                    if (mediaState == MediaState.PAUSED || mediaState == MediaState.IDLE) {
                        play(currentIndex)
                    }
                }
            }
        }
    }

    /**
     * Clears currentIndex so the next play prepares again, and removes the foreground state and
     * notifications.
     */
    fun stop() {
        mediaFiles?.let {
            if (it.isNotEmpty()) {
                mediaPlayer.stop()
                mediaPlayer.reset()
                mediaFiles?.getOrNull(currentIndex)?.run {
                    mediaState = MediaState.STOPPED
                    mediaServiceListener?.onMediaPlaying(this)
                }
                currentIndex = -1
                stopForeground(1)
                mediaNotificationManager.cancelAllNotification()
            }
        }
    }

    fun playNext() {
        mediaFiles?.let {
            if (it.isNotEmpty()) {
                // Every item is set IDLE first, so none keeps a stale PLAYING or COMPLETED state.
                mediaFiles?.forEach { mediaFiles -> mediaFiles.mediaState = MediaState.IDLE }
                // With 3 items and currentIndex 2, this gives (2+1)%3 = 0; with nothing loaded
                // (-1) it gives 0. With one item it equals currentIndex, so play resumes instead
                // of preparing.
                val nextIndex = (currentIndex + 1) % it.size
                play(nextIndex)
            }
        }
    }

    fun playPrevious() {
        mediaFiles?.let {
            if (it.isNotEmpty()) {
                mediaFiles?.forEach { mediaFiles -> mediaFiles.mediaState = MediaState.IDLE }
                // Wraps from the first item to the last: with 3 items, index 0 goes to 2.
                val previousIndex = if (currentIndex == 0) mediaFiles!!.size - 1 else currentIndex - 1
                play(previousIndex)
            }
        }
    }

    fun seekTo(position: Int) {
        mediaFiles?.let {
            if (it.isNotEmpty()) {
                // Position is in milliseconds, as MediaPlayer.seekTo takes it.
                mediaPlayer.seekTo(position)
            }
        }
    }

    /**
     * Returns the stored list itself, so changes made through it reach the service.
     */
    fun getMediaFiles(): MutableList<MediaItem>? = mediaFiles

    fun setMediaFiles(mediaFiles: List<MediaItem>) {
        // A new list holding another item at the loaded index stops the loaded track, so the next
        // play prepares the new item; the same item keeps playing.
        if (mediaFiles.getOrNull(currentIndex)?.audio != this.mediaFiles?.getOrNull(currentIndex)?.audio) stop()
        // A new list is stored, but its elements are the same objects the caller passed.
        this.mediaFiles = mediaFiles.toMutableList()
    }

    private fun startTimer() {
        // Send progress updates to the listener
        timer?.cancel()
        timer = Timer()
        // Ticks start at once and repeat every 1000 ms on the timer's own thread, hence the post
        // to the main-thread handler; while paused or stopped a tick does nothing.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // If the media player is playing, update the progress
                if (this@MediaService::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
                    getMediaFiles()?.getOrNull(currentIndex)?.let {
                        it.mediaCurrentProgress = mediaPlayer.currentPosition
                        it.mediaDuration = mediaPlayer.duration
                        // Post to the main thread
                        handler.post { mediaServiceListener?.onMediaProgressChange(it) }
                    }
                }
            }
        }, 0, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks before the player is released.
        timer?.cancel()
        mediaPlayer.release()
    }
}
