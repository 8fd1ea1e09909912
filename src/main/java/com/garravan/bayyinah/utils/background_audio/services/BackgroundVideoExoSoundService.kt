/*
 * Runs a foreground service around one process-wide ExoPlayer that plays either HLS streams,
 * fetched with a Cookie header and optional side-loaded WebVTT subtitles, or downloaded videos.
 * playVideo builds the media source and attaches the player to the activity's PlayerView. It also
 * installs a state listener that drives the buffering spinner, the play/pause icon, the
 * end-of-video dialog and analytics events, and, when the cookie has expired while idle, requests
 * a new cookie and seeks back to the saved position on the next READY. createNotification posts a
 * media notification under the same id as the foreground notification; its buttons send broadcasts
 * to NotificationActionService, while the companion's receiver turns "actionname" extras into
 * calls on PlayVideoActivity.instace. State is shared through companion fields and fields of
 * PlayVideoActivity.instace, so that activity instance must exist before playVideo,
 * rebuildMediaSource or the receiver run.
 */
package com.garravan.bayyinah.utils.background_audio.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.model.videos.SubtitlesResponse
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.background_audio.Track
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogOneOption

import java.net.CookieManager
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Keeps itself in the foreground under notification id 1 while the shared player in the companion
 * does the actual playback; per-video setup happens in playVideo.
 */
class BackgroundVideoExoSoundService : Service() {

    /**
     * Player, view, flags and receiver are statics, so every instance of this class, including the
     * ones the receiver creates below, sees the same player and flags.
     */
    companion object {
        private const val TAG = "BGVideoExoSoundService"

        /**
         * Resolved on first access to the package name plus ".broadcast"; sent through
         * LocalBroadcastManager when the online player reaches READY with playWhenReady false.
         */
        val ACTION_BROADCAST by lazy { "$PACKAGE_NAME.broadcast" }

        /**
         * Declared before the first init block because companion initializers run top to bottom
         * and the player builder there needs it; the offline branch of playVideo replaces it
         * together with the player.
         */
        var trackSelector = DefaultTrackSelector(App.instance)

        private const val PACKAGE_NAME = "com.garravan.bayyinah.utils.background_audio.services"

        /** the main exoplayer
         */
        var exoPlayer: SimpleExoPlayer

        /**
         * Assigned by playVideo; reading it before the first call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var exoPlayerViewStatic: PlayerView

        /** check if the audio is playing
         */
        var isAudioPlayingNow = false

        /** check if the media is ended to call the dialog of endod
         */
        var isStateEndedCalledOfExo = false

        /** if notification is deleted from the background audio notification
         */
        var isNotificationDeleted = false

        var isAudioEnded = false

        var dialogOneOption: BayyinahDialogOneOption? = null

        /** the listener added by the latest online playVideo call
         */
        private var onlineListener: Player.Listener? = null

        lateinit var DEFAULT_COOKIE_MANAGER: CookieManager

        init {
            // Passing true to setAudioAttributes lets ExoPlayer handle audio focus itself, pausing
            // or ducking when another app takes focus. This player lives for the whole process
            // unless the offline branch of playVideo releases and replaces it.
            exoPlayer = SimpleExoPlayer.Builder(App.instance)
                    .setTrackSelector(trackSelector)
                    .setAudioAttributes(AudioAttributes.DEFAULT, true)
                    .build()
        }

        /** to catch the broadcast actions for notification
         */
        var broadcastReceiver: BroadcastReceiver

        init {
            // Reads the "actionname" extra of intents delivered under the "TRACKS_TRACKS" filter
            // registered in onCreate; an intent without that extra, or with an unknown action,
            // does nothing.
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val actionName = intent?.extras?.getString("actionname")
                    actionName?.let {
                        when (actionName) {
                            // The action strings are instance fields, so each branch builds a
                            // service object just to read them; matching is plain string equality,
                            // e.g. "actionplay".
                            BackgroundVideoExoSoundService().ACTION_PREVIOUS -> {
                                PlayVideoActivity.instace.onTrackPrevious()
                            }
                            BackgroundVideoExoSoundService().ACTION_PLAY -> {
                                // One button toggles: it pauses when isAudioPlayingNow is true and
                                // resumes otherwise, so that flag must follow the real player
                                // state for the button to act correctly.
                                if (isAudioPlayingNow) {
                                    PlayVideoActivity.instace.onTrackPause()
                                } else {
                                    PlayVideoActivity.instace.onTrackPlay()
                                }
                            }
                            BackgroundVideoExoSoundService().ACTION_NEXT -> {
                                PlayVideoActivity.instace.onTrackNext()
                            }
                            BackgroundVideoExoSoundService().ACTION_STOP -> {
                                PlayVideoActivity.instace.onTrackStop()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Set after the first resume seek in the online listener so that seek runs only once; nothing
     * in this class sets it back to false.
     */
    var readyFirst = false
    /**
     * Set when the IDLE branch of the online listener requests a new cookie; this class only
     * writes it.
     */
    var isCookieApiCalledFromIdle = false
    var isCookieApiCalledFromPlayButton = false

    /** to build build the cookie for to play video
     */
    lateinit var mediaDataSourceFactory: DataSource.Factory

    /** to play streams in hls format
     */
    lateinit var hlsMediaSource: HlsMediaSource

    /** to show audio notification controller
     */
    var notification: Notification? = null

    /**
     * Assigned only on API 26+, where it registers CHANNEL_ID; stays null on older devices.
     */
    var notificationManager: NotificationManager? = null

    /** to get flag depending on api level
     */
    private val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Android 12 requires each PendingIntent to declare mutability, so IMMUTABLE is added
        // there; UPDATE_CURRENT keeps a matching existing intent and swaps in the new extras.
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else PendingIntent.FLAG_UPDATE_CURRENT

    /** to get flag for cancel pending intent depending on api level
     */
    private val flagCancel: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // CANCEL_CURRENT drops any earlier matching PendingIntent before creating the new one, so
        // a delete intent from an older notification can no longer fire.
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    } else PendingIntent.FLAG_CANCEL_CURRENT

    /** background audio tracks constants
     */
    val CHANNEL_ID = "channel1"
    /**
     * PendingIntent matching compares actions, so these four distinct strings keep the
     * notification intents apart even though all of them use request code 1207.
     */
    val ACTION_PREVIOUS = "actionprevious"
    val ACTION_PLAY = "actionplay"
    val ACTION_STOP = "actionstop"
    val ACTION_NEXT = "actionnext"

    /** ccreate custom notification to use as a background audio pager for previous, stop, play and next
     */
    fun createNotification(context: Context, track: Track, playButton: Int, position: Int, size: Int, type: String) {

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // track.image is a drawable resource id decoded into the notification's large icon.
        val bitmap = BitmapFactory.decodeResource(context.getResources(), track.image)

        // When the button is hidden, icon 0 and a null intent still go into addAction, so there
        // are always three actions and the compact-view indexes 0, 1 and 2 stay valid.
        var icon = 0
        var pendingIntentPrevious: PendingIntent? = null
        // Type "downloads" never gets previous or next; for other types previous appears only when
        // position is not 0, e.g. position 0 of 5 leaves it hidden.
        if (type != "downloads") {
            if (position != 0) {
                val intentPrevious = Intent(context, NotificationActionService::class.java).setAction(ACTION_PREVIOUS)
                pendingIntentPrevious = PendingIntent.getBroadcast(
                        context, 1207,
                        intentPrevious, flag
                )
                icon = R.mipmap.preview_video_icon
            }
        }

        val intentPlay = Intent(context, NotificationActionService::class.java).setAction(ACTION_PLAY)
        val pendingIntentPlay = PendingIntent.getBroadcast(
                context, 1207,
                intentPlay, flag
        )

        val intentCancel = Intent(context, NotificationActionService::class.java).setAction(ACTION_STOP)
        val pendingIntentCancel = PendingIntent.getBroadcast(
                context, 1207,
                intentCancel, flagCancel
        )

        var iconNext = 0
        var pendingIntentNext: PendingIntent? = null
        if (type != "downloads") {
            // Next is hidden only when position equals size exactly, e.g. position 5 with size 5;
            // any other pair shows it.
            if (position != size) {
                val intentNext = Intent(context, NotificationActionService::class.java).setAction(ACTION_NEXT)
                pendingIntentNext = PendingIntent.getBroadcast(
                        context, 1207,
                        intentNext, flag
                )
                iconNext = R.mipmap.next_video_icon
            }
        }


        // Ongoing keeps the user from swiping it away, and onlyAlertOnce stops sound and vibration
        // when the same id is posted again.
        notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.audio_note_icon)
                .setContentTitle(track.title)
                .setContentText(track.desc)
                .setLargeIcon(bitmap)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .addAction(icon, "Previous", pendingIntentPrevious)
                .addAction(playButton, "Play", pendingIntentPlay)
                .addAction(iconNext, "Next", pendingIntentNext)
                .setStyle(
                        androidx.media.app.NotificationCompat.MediaStyle()
                                .setShowActionsInCompactView(0, 1, 2)
                )
                .setDeleteIntent(pendingIntentCancel)
                .setPriority(Notification.PRIORITY_LOW)
                .build()

        // On API 26+ the channel must exist before a notification posted to it is shown; creating
        // an existing channel id again only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Default channel",
                    NotificationManager.IMPORTANCE_LOW
            )
            notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        // Id 1 is the same id onStartCommand passes to startForeground, so this replaces the
        // foreground placeholder with the track controls instead of adding a second notification.
        notificationManagerCompat.notify(1, notification!!)
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.i(TAG, "onBind()")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "onCreate() , service started...")
        // Registered here and unregistered in onDestroy, so the shared companion receiver is
        // active only while a service instance is alive.
        registerReceiver(broadcastReceiver, IntentFilter("TRACKS_TRACKS"))
        startService(Intent(baseContext, OnClearFromRecentService::class.java))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Channel setup is repeated because onStartCommand can run before createNotification ever
        // has, and startForeground needs the channel on API 26+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Default channel",
                    NotificationManager.IMPORTANCE_LOW
            )
            notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        // Tapping the placeholder notification opens PlayVideoActivity.
        val pendingIntent = PendingIntent.getActivity(
                this,
                0, Intent(this, PlayVideoActivity::class.java), flag
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Foreground Service")
                .setSmallIcon(R.drawable.audio_note_icon)
                .setContentIntent(pendingIntent)
                .build()
        // A service started with startForegroundService must call startForeground promptly; it is
        // done on every start command and posts notification id 1.
        startForeground(1, notification)

        // If the process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY
    }

    /**
     * Like onStop and onPause below, this is declared without override, so it is not a Service
     * callback and runs only when called directly; it only logs.
     */
    fun onUnBind(intent: Intent?): IBinder? {
        Log.i(TAG, "onUnBind()")
        return null
    }

    fun onStop() {
        Log.i(TAG, "onStop()")
    }

    fun onPause() {
        Log.i(TAG, "onPause()")
    }

    override fun onDestroy() {
        // Stops but does not release the static player, because later online playVideo calls keep
        // using this same instance.
        exoPlayer.stop()
        Log.i(TAG, "onCreate() , service stopped...")
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver)
    }

    override fun onLowMemory() {
        Log.i(TAG, "onLowMemory()")
    }

    /** rebuild media source with new mime and add the subtitles as a media source to the main media source
     */
    fun rebuildMediaSource(context: Context, videoUri: Uri, subtitles: List<SubtitlesResponse>? = null) {
        // Saves the position before swapping sources, because setMediaSource starts the new source
        // from its default position; the online listener's playAtTime seek returns to this value
        // on the next READY.
        PlayVideoActivity.instace.exoProgresss = exoPlayer.currentPosition

        val mediaItem = MediaItem.Builder()
                .setUri(videoUri)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()


        // Each data source this factory creates reads the activity's current cookie at creation
        // time, so segments fetched after this call carry the refreshed cookie.
        mediaDataSourceFactory = buildMediaSource(context, true)

        hlsMediaSource = HlsMediaSource.Factory(
                mediaDataSourceFactory
        ).createMediaSource(mediaItem)
        val subtitleSources = mutableListOf<MediaSource>()
        // Each entry with a non-null file becomes a WebVTT subtitle source and entries with a null
        // file are skipped, e.g. 3 entries with one null file give 2 sources.
        subtitles?.forEach { response ->
            val subtitle = response.file?.let { fileUrl ->
                Uri.parse(fileUrl)?.let { subtitleUri ->
                    MediaItem.Subtitle(subtitleUri, MimeTypes.TEXT_VTT, response.name, 0, 0, response.label)
                }
            }
            val subtitleSource = if (subtitle != null) {
                SingleSampleMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(subtitle, C.TIME_UNSET)
            } else {
                null
            }
            if (subtitleSource != null) {
                subtitleSources.add(subtitleSource)
            }
        }
        // MergingMediaSource plays the video and the subtitle sources together, with the HLS
        // source first; it is used only when at least one subtitle source exists.
        if (subtitleSources.isEmpty()) {
            exoPlayer.setMediaSource(hlsMediaSource)
        } else {
            exoPlayer.setMediaSource(
                    MergingMediaSource(hlsMediaSource, *subtitleSources.toTypedArray())
            )
        }
        // playWhenReady is left unchanged, so after preparing, playback continues only if it was
        // already requested.
        exoPlayer.prepare()
        // Clears the activity's cookie flags; getCookieIsFirstTimeCalled is the one the online
        // listener's IDLE branch sets to true.
        PlayVideoActivity.instace.buildDataSourceFactoryAgain = false
        PlayVideoActivity.instace.getCookieIsFirstTimeCalled = false
    }

    /** used to return DataSource factory
     */
    fun buildMediaSource(context: Context, useBandwidthMeter: Boolean): DataSource.Factory {
        // ExoPlayer's Util builds the user agent from "Bayyinah" plus app and library version
        // details.
        val userAgent = Util.getUserAgent(context, "Bayyinah")
        val dataSourceFactory: DataSource.Factory
        // Cross-protocol redirects let HTTP-to-HTTPS hops, and the reverse, be followed; the
        // default HTTP factory does not follow them.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setUserAgent(userAgent)

        // The lambda runs once per data source, so the Cookie header is read from cookieCheck at
        // request time, not when the factory is built.
        dataSourceFactory = DataSource.Factory {
            val dataSource = httpDataSourceFactory.createDataSource()
            dataSource.setRequestProperty("Cookie", PlayVideoActivity.instace.cookieCheck.value)
            dataSource
        }
        // DefaultDataSourceFactory handles file, asset and content URIs itself and sends network
        // URIs through the cookie-setting factory.
        return DefaultDataSourceFactory(context, dataSourceFactory)
    }

    /** to play video either offline or online depending on the type
     */
    fun playVideo(
            context: Context,
            downloadRequest: DownloadRequest?,
            videoPath: String,
            exoPlayerView: PlayerView,
            muteMode: String,
            timeProgress: Int,
            isCompleted: Boolean,
            progressBarBuffering: ProgressBar,
            openFrom: String?,
            totalVideos: Int?,
            totalWatchedVideos: Int?,
            type: String,
            isChangingQuality: Boolean,
            currentProgressWhenChangingQuality: Int,
            subtitles: List<SubtitlesResponse>?,
            videoTitle: String? = null,
            videoDescription: String? = null,
            videoId: Int
    ) {
        println("Alex Rowan test type: $type")
        // Only "online" and "offline" are handled; any other type returns without doing anything.
        if (type == "online") {
            try {


                val videoUri: Uri = Uri.parse(videoPath)
                // Stored statically so the listener and later calls can reach the view after this
                // method returns.
                exoPlayerViewStatic = exoPlayerView

                mediaDataSourceFactory = buildMediaSource(context, true)

                // The MIME type is forced to M3U8, so the stream is handled as HLS whatever the
                // URL looks like; the tag attaches the video id to the media item.
                val mediaItem = MediaItem.Builder()
                        .setUri(videoUri)
                        .setMimeType(MimeTypes.APPLICATION_M3U8)
                        .setMediaMetadata(MediaMetadata.Builder()
                                .setTitle(videoTitle)
                                .setDescription(videoDescription)
                                .build())
                        .setTag(videoId)
                        .build()

                hlsMediaSource = HlsMediaSource.Factory(
                        mediaDataSourceFactory
                ).createMediaSource(mediaItem)

                // setting up the player view
                exoPlayerViewStatic.player = exoPlayer

                // Same subtitle handling as rebuildMediaSource: entries with a null file are
                // skipped, and merging is used only when at least one subtitle source exists.
                val subtitleSources = mutableListOf<MediaSource>()
                println("Alex Rowan test subtitles: $subtitles")
                subtitles?.forEach { response ->
                    val subtitle = response.file?.let { fileUrl ->
                        Uri.parse(fileUrl)?.let { subtitleUri ->
                            MediaItem.Subtitle(subtitleUri, MimeTypes.TEXT_VTT, response.name, 0, 0, response.label)
                        }
                    }
                    val subtitleSource = if (subtitle != null) {
                        SingleSampleMediaSource.Factory(mediaDataSourceFactory)
                                .createMediaSource(subtitle, C.TIME_UNSET)
                    } else {
                        null
                    }
                    if (subtitleSource != null) {
                        subtitleSources.add(subtitleSource)
                    }
                }
                if (subtitleSources.isEmpty()) {
                    exoPlayer.setMediaSource(hlsMediaSource)
                } else {
                    exoPlayer.setMediaSource(
                            MergingMediaSource(hlsMediaSource, *subtitleSources.toTypedArray())
                    )
                }
                exoPlayer.prepare()
                // Captured by the listener: set when an expired cookie triggers a request at IDLE,
                // then used on the next READY to seek back to the saved position.
                var playAtTime = false
                // Removes the listener from the previous online call, so repeated calls keep a
                // single online listener on the shared player instead of stacking duplicate seeks
                // and analytics events.
                onlineListener?.let { exoPlayer.removeListener(it) }
                val listener = object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {}
                    // This combined callback fires when either playWhenReady or the playback state
                    // changes, so the READY branches below can run several times per video.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            println("Alex Rowan video quality: ${exoPlayer.videoFormat?.bitrate}")
                            // Paused means READY with playWhenReady false; only then is
                            // ACTION_BROADCAST sent locally.
                            if (isPaused(playbackState, playWhenReady)) {
                                LocalBroadcastManager.getInstance(this@BackgroundVideoExoSoundService).sendBroadcast(Intent(ACTION_BROADCAST))
                            }
                            // Only logs the cookie state here; the request for a new cookie
                            // happens in the IDLE branch below.
                            if (PlayVideoActivity.instace.cookieCheck.hasExpired()) {
                                Log.e(TAG, "onPlayerStateChanged cookie expired")
                            } else {
                                Log.i(TAG, "onPlayerStateChanged cookie not expired")
                            }
                            if (playAtTime) {
                                exoPlayer.seekTo(PlayVideoActivity.instace.exoProgresss)
                                playAtTime = false
                            }
                            // Progress values are in seconds and converted to milliseconds, e.g.
                            // 95 becomes 95000; -1 means do not seek, and readyFirst limits the
                            // seek to the first READY.
                            if (isChangingQuality) {
                                if (currentProgressWhenChangingQuality != -1) {
                                    if (!readyFirst) {
                                        val seconds = TimeUnit.SECONDS.toMillis(currentProgressWhenChangingQuality.toLong())
                                        exoPlayer.seekTo(seconds)
                                        readyFirst = true
                                    }
                                }
                            } else {
                                if (timeProgress != -1) {
                                    if (!readyFirst) {
                                        // A completed video restarts from 0 instead of the saved
                                        // progress.
                                        if (isCompleted) {
                                            exoPlayer.seekTo(0)
                                        } else {
                                            val seconds = TimeUnit.SECONDS.toMillis(timeProgress.toLong())
                                            exoPlayer.seekTo(seconds)
                                        }
                                        readyFirst = true
                                    }
                                }
                            }
                        }
                        // isPlaying here is the service property, so the icon reflects READY with
                        // playWhenReady at the moment of the callback.
                        PlayVideoActivity.instace.updatePlayPauseIcon(isPlaying)
                        // The end dialog is posted only while the flag is false; this listener
                        // sets it and never clears it.
                        if (playbackState == Player.STATE_ENDED) {
                            if (!isStateEndedCalledOfExo) {
                                EventBus.getDefault().post(ShowDialogEvent("video_ended"))
                                isStateEndedCalledOfExo = true
                            }
                            // Duration and position are logged in whole seconds, truncated, e.g.
                            // 125400 ms becomes 125.
                            FirebaseEventsHelper.logVideoStateEvent(
                                    "complete", PlayVideoActivity.instace.appPreferences.userId.toString(),
                                    videoId.toString(),
                                    PlayVideoActivity.instace.playlistID.toString(),
                                    videoTitle.toString(),
                                    TimeUnit.MILLISECONDS.toSeconds(exoPlayer.duration),
                                    TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                                    getVideoQuality(exoPlayer.videoFormat),
                                    getSelectedSubtitleLanguage(exoPlayer).toString(),
                                    exoPlayer.isDeviceMuted, PlayVideoActivity.instace.isFullScreen,
                                    "video"
                            )
                        }

                        // Play and pause events are logged on every callback that arrives in
                        // READY, not just on the first.
                        if (playWhenReady && playbackState == Player.STATE_READY) {
                            FirebaseEventsHelper.logVideoStateEvent(
                                    "play", PlayVideoActivity.instace.appPreferences.userId.toString(),
                                    videoId.toString(),
                                    PlayVideoActivity.instace.playlistID.toString(),
                                    videoTitle.toString(),
                                    TimeUnit.MILLISECONDS.toSeconds(exoPlayer.duration),
                                    TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                                    getVideoQuality(exoPlayer.videoFormat),
                                    getSelectedSubtitleLanguage(exoPlayer).toString(),
                                    exoPlayer.isDeviceMuted, PlayVideoActivity.instace.isFullScreen,
                                    "video"
                            )
                        }
                        if (!playWhenReady && playbackState == Player.STATE_READY) {
                            FirebaseEventsHelper.logVideoStateEvent(
                                    "pause", PlayVideoActivity.instace.appPreferences.userId.toString(),
                                    videoId.toString(),
                                    PlayVideoActivity.instace.playlistID.toString(),
                                    videoTitle.toString(),
                                    TimeUnit.MILLISECONDS.toSeconds(exoPlayer.duration),
                                    TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                                    getVideoQuality(exoPlayer.videoFormat),
                                    getSelectedSubtitleLanguage(exoPlayer).toString(),
                                    exoPlayer.isDeviceMuted, PlayVideoActivity.instace.isFullScreen,
                                    "video"
                            )
                        }

                        // The spinner shows only in BUFFERING; every other state hides it.
                        if (playbackState == Player.STATE_BUFFERING) {
                            progressBarBuffering.visibility = View.VISIBLE
                        } else {
                            progressBarBuffering.visibility = View.GONE
                        }

                        // Playback errors leave the player in IDLE. If the cookie has expired, the
                        // position is saved, a new cookie is requested through the activity's view
                        // model with videoUri, and playAtTime is set so the next READY seeks back.
                        if (playbackState == Player.STATE_IDLE) {
                            if (PlayVideoActivity.instace.cookieCheck.hasExpired()) {
                                Log.e(TAG, "cookie expired")
                                PlayVideoActivity.instace.exoProgresss = exoPlayer.currentPosition
                                PlayVideoActivity.instace.binding.viewModel!!.getVideoCookie(
                                        PlayVideoActivity.instace.videoId,
                                        PlayVideoActivity.instace.getCookieIsFirstTimeCalled,
                                        videoUri
                                )
                                // Marks that a cookie request was made; this value is passed to
                                // the next request, and rebuildMediaSource clears it.
                                PlayVideoActivity.instace.getCookieIsFirstTimeCalled = true
                                isCookieApiCalledFromIdle = true
                                playAtTime = true
                            } else {
                                Log.i(TAG, "cookie not expired")
                            }
                        }
                    }

                }
                onlineListener = listener
                exoPlayer.addListener(listener)
                // Fit keeps the whole frame visible and letterboxes when the aspect ratios differ.
                exoPlayerViewStatic.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

                // The view's layout must contain exo_full_screen; a null result from findViewById,
                // assigned to this non-null type, throws, and the catch below logs it.
                val fullS: ImageButton = exoPlayerViewStatic.findViewById(R.id.exo_full_screen)
                fullS.setOnClickListener {
                    PlayVideoActivity.instace.fullScreen()
                }
                // Only the exact string "ON" mutes; any other value, including "on", turns the
                // volume on.
                if (muteMode == "ON") {
                    PlayVideoActivity.instace.setVolumeControl(PlayVideoActivity.VolumeState.OFF)
                } else {
                    PlayVideoActivity.instace.setVolumeControl(PlayVideoActivity.VolumeState.ON)
                }

                PlayVideoActivity.instace.onClickExoControls()
                //let's start the playlist
                exoPlayer.playWhenReady = true
            } catch (e: Exception) {
                // Any exception during setup is logged and swallowed; steps done before the
                // failure stay in effect.
                Log.e(TAG, "Exoplayer error: " + e.toString())
            }

        }
        else if(type == "offline"){
            try {
                // to just reset
                exoPlayer.release()
                // Releasing frees the old player and every listener on it; a new selector and
                // player replace the shared ones, and no audio attributes are set on this one.
                trackSelector = DefaultTrackSelector(context)
                exoPlayer = SimpleExoPlayer.Builder(context)
                        .setTrackSelector(trackSelector)
                        .build()

                val videoUri: Uri = Uri.parse(videoPath)

                // Without a download request the URI is read with a default factory; with one, the
                // factory from DownloadVideoUtil is used.
                val dataSourceFactory: DataSource.Factory? = if (downloadRequest == null) {
                    val userAgent = Util.getUserAgent(context, "exoplayer_bayyinah")
                    DefaultDataSourceFactory(context, userAgent)
                } else {
                    DownloadVideoUtil.getDataSourceFactory(context)
                }

                // The request's id, URI, cache key, MIME type and stream keys replace the plain
                // URI item, so the item matches what the download request describes.
                val drmMediaItem = downloadRequest?.let {
                    MediaItem.fromUri(videoUri).buildUpon()
                            .setMediaId(it.id)
                            .setUri(it.uri)
                            .setCustomCacheKey(it.customCacheKey)
                            .setMimeType(it.mimeType)
                            .setStreamKeys(it.streamKeys)
                            .build()
                } ?: MediaItem.fromUri(videoUri)
                val buildMediaSource = dataSourceFactory?.let { it1 ->
                    DefaultMediaSourceFactory(it1)
                            .createMediaSource(drmMediaItem)
                }

                // setting up the player view
                exoPlayerViewStatic = exoPlayerView
                // Must come after the player is rebuilt; otherwise the view would still point at
                // the released player.
                exoPlayerViewStatic.player = exoPlayer

                 // Offline playback hides the previous and next buttons in the player view.
                 exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_previous_button)
                         .visibility = View.GONE
                 exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button)
                         .visibility = View.GONE

                // If no source was built, the player is still prepared but has nothing to play.
                if (buildMediaSource != null) {
                    exoPlayer.setMediaSource(buildMediaSource)
                }
                exoPlayer.prepare()
                exoPlayerViewStatic.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

                val fullS: ImageButton = exoPlayerViewStatic.findViewById(R.id.exo_full_screen)
                fullS.setOnClickListener {
                    PlayVideoActivity.instace.fullScreen()
                }
                //let's start the playlist
                exoPlayer.playWhenReady = true
                PlayVideoActivity.instace.onClickExoControls()
                if (muteMode == "ON") {
                    PlayVideoActivity.instace.setVolumeControl(PlayVideoActivity.VolumeState.OFF)
                } else {
                    PlayVideoActivity.instace.setVolumeControl(PlayVideoActivity.VolumeState.ON)
                }
                // Only the offline branch sets a handler on exo_audio here.
                exoPlayerViewStatic.findViewById<ImageButton>(R.id.exo_audio)
                        .setOnClickListener {
                            PlayVideoActivity.instace.toggleVolume()
                        }
                // Added to a freshly built player, so offline listeners do not pile up across
                // calls; it only syncs the play/pause icon and does no seeking, logging or cookie
                // handling.
                exoPlayer.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {}
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        PlayVideoActivity.instace.updatePlayPauseIcon(isPlaying)
                    }
                })
            } catch (e: Exception) {
                Log.e(TAG, "Exoplayer error: " + e.toString())
            }

        }
    }

    /**
     * True only in READY with playWhenReady set, so buffering counts as not playing even when
     * playback has been requested.
     */
    val isPlaying: Boolean
        get() = exoPlayer.playbackState == Player.STATE_READY && exoPlayer.playWhenReady

    /**
     * A bitrate of NO_VALUE gives "Auto"; otherwise only 1920x1080, 1280x720 and 640x360 are
     * named, e.g. 854x480 gives "None", as does a null format.
     */
    fun getVideoQuality(currentVideoFormat: Format? = null): String {
        var selectedQuality = "None"
        if (currentVideoFormat != null) {
            selectedQuality = if (currentVideoFormat.bitrate == Format.NO_VALUE) {
                "Auto"
            } else {
                if (currentVideoFormat.width == 1920 && currentVideoFormat.height == 1080) {
                    "1920 x 1080"
                } else if (currentVideoFormat.width == 1280 && currentVideoFormat.height == 720) {
                    "1280 x 720"
                } else if (currentVideoFormat.width == 640 && currentVideoFormat.height == 360) {
                    "640 x 360"
                } else {
                    "None"
                }
            }
        }
        return selectedQuality
    }

    /**
     * Scans the current track groups for the first text group that has an active selection, then
     * returns the language of that selection's format at the index found for its first format. It
     * returns null when no text track is selected or that format has no language tag.
     */
    fun getSelectedSubtitleLanguage(player: SimpleExoPlayer): String? {
        // Retrieve the track groups and selections.
        val trackGroups = player.currentTrackGroups
        val trackSelections = player.currentTrackSelections

        // Iterate through the available track groups.
        for (i in 0 until trackGroups.length) {
            val trackGroup = trackGroups[i]

            // Skip to the next group if there are no tracks.
            if (trackGroup.length == 0) {
                continue
            }

            // Check if the track group is a text track.
            if (MimeTypes.isText(trackGroup.getFormat(0).sampleMimeType)) {
                // Get the active selection for this track group.
                val selection = trackSelections.all.firstOrNull { it?.trackGroup == trackGroup }

                // Ensure that a selection exists.
                selection?.let {
                    // Get the index of the selected format within the selection.
                    val selectedIndex = selection.indexOf(selection.getFormat(0))

                    // If a valid selection is found, return the language tag.
                    if (selectedIndex != -1) {
                        val selectedFormat = selection.getFormat(selectedIndex)
                        return selectedFormat.language
                    }
                }
            }
        }

        // If no active subtitle language is found, return null.
        return null
    }

    /**
     * Only READY with playWhenReady false counts; buffering, idle and ended states never count as
     * paused.
     */
    private fun isPaused(playbackState: Int, playWhenReady: Boolean): Boolean {
        return playbackState == Player.STATE_READY && !playWhenReady
    }
}
