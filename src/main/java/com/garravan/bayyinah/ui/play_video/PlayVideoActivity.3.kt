/*
 * Plays one video in this activity, either online by id or from a downloaded file, and wires the
 * player controls. getExtras reads the intent and branches on whether an offline URL is present:
 * the online path asks the view model to load the video, and the offline path fills the UI itself
 * and starts playback and a notification through BackgroundVideoExoSoundService. The loaded-data
 * handlers update the playlist list and title, the neighbouring video ids and the comment list.
 * onClickExoControls binds listeners to buttons found in the service's static player view, so that
 * view must exist before it runs. Previous and next save watch history, release the shared static
 * player and replace it before the next load.
 */
package com.garravan.bayyinah.ui.play_video

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.livestream.DiscussionAdapter
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.model.videos.DocumentData
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.Track
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.convertDpToPixel
import com.garravan.bayyinah.utils.fromValidExoFormat
import com.garravan.bayyinah.utils.showSnack
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class PlayVideoActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    Playable, DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {

    companion object {
        /**
         * lateinit with no assignment in this code, so reading it before some other code assigns
         * it throws UninitializedPropertyAccessException.
         */
        lateinit var instace: PlayVideoActivity
    }

    /**
     * Set from the "id" extra only on the online path; the offline path leaves it as it was, 0 on
     * a fresh activity, and passes that value to playVideo.
     */
    private var videoId = 0
    /**
     * Bundle.getInt returns 0 for a missing key, so 0 here means no playlist.
     */
    private var playlistID: Int? = null
    internal var commentsMenu: PopupMenu? = null
    private var downloadTrackerListener: DownloadTracker.Listener? = null
    /**
     * Null means there is no neighbouring video, which makes the previous and next buttons show a
     * first or last message instead of loading.
     */
    private var nextVideoId: Int? = null
    private var prevVideoId: Int? = null
    /**
     * Both flags are set to true only in the offline branch of getExtras.
     */
    private var isOffline = false
    private var isVideoFromDownloads = false
    /**
     * Both are set to 0 in the offline branch and then passed as the index and count to
     * createNotification.
     */
    private var videoPosition: Int? = null
    private var totalVideos: Int? = null
    private var videoFileTitle: String? = null
    private var discussionAdapter: DiscussionAdapter? = null
    private var playlistAdapter: PlaylistVideoAdapter? = null
    /**
     * Chooses the boolean passed to addToHistory when the user leaves a video with the previous or
     * next button.
     */
    private var isCompleted = false
    private var isNotificationBackground = false
    private var openFrom: String? = null
    private var documentsArrList = arrayListOf<DocumentData>()
    /**
     * Kept as a single instance because onStop removes the callback by reference, and a new object
     * would not match.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
    /**
     * onStop dereferences this, so it must be initialized before the activity reaches onStop.
     */
    private lateinit var bottomSheetBehaviorOpenMore: BottomSheetBehavior<View>
    /**
     * When this is null the offline branch passes a null downloadRequest to playVideo.
     */
    private var downloadTracker: DownloadTracker? = null

    /**
     * Uses the playlist response to fill the adapter, the two chapter labels and the sheet peek
     * height; a null response changes nothing.
     */
    private fun onPlaylistDetailsLoaded(activity: PlayVideoActivity, response: PlaylistDetailsResponse.PlaylistDetailsDataResponse?) {
                response?.let {
                    activity.playlistAdapter?.addHeaderAndSubmitList(it)

                    // The position is 1-based, e.g. ids [5, 8, 9] with videoId 8 gives index 1
                    // plus 1, so 2 of 3. A video not in the list gives indexOf of null, which is
                    // -1, so 0.
                    val videoPositionInPlaylist = it.videos?.find { data -> data.id == activity.videoId }.let { data ->
                        it.videos?.indexOf(data)?.plus(1)
                    }
                    activity.binding.title.text = activity.getString(R.string.chapters, "${it.name} • ", videoPositionInPlaylist.toString(), "/", it.videos?.size.toString())
                    activity.binding.tvChapter.text = activity.getString(R.string.chapters, "Video :   ", videoPositionInPlaylist.toString(), "/", it.videos?.size.toString())

                    // Posted so the title has been laid out; before layout its height is 0 and the
                    // peek height would be only the 12dp margin.
                    activity.binding.title.post {
                        activity.bottomSheetBehavior.peekHeight = activity.binding.title.height + convertDpToPixel(12f, activity).toInt()
                    }
                }
            }

    /**
     * The list's contents are not read; any non-null list only triggers recomputing both neighbour
     * ids from the view model, and a null list keeps the old ids.
     */
    private fun onPlaylistVideosLoaded(activity: PlayVideoActivity, it: List<*>?) {
                it?.let {
                    activity.nextVideoId = activity.binding.viewModel?.getNextPlaylistVideoId(activity.videoId)
                    activity.prevVideoId = activity.binding.viewModel?.getPrevPlaylistVideoId(activity.videoId)
                }
            }

    /**
     * A null or empty list is replaced by one EmptyState item, so the adapter always gets at least
     * one row.
     */
    private fun onCommentsLoaded(activity: PlayVideoActivity, list: List<DiscussionUIModel>?) {
                when {
                    list?.isNotEmpty() == true -> {
                        activity.discussionAdapter?.setCurrentlyDisplayed(list.toMutableList())
                    }
                    else -> {
                        activity.discussionAdapter?.setCurrentlyDisplayed(
                            mutableListOf(
                                DiscussionUIModel.EmptyState(
                                    1,
                                    activity.getString(R.string.no_comment_state),
                                    "",
                                    0
                                )
                            )
                        )
                    }
                }
            }

    /**
     * Undoes the registrations made for this screen before calling super, so the sheet and tracker
     * no longer hold callbacks into this activity while it is stopped.
     */
    override fun onStop() {
        bottomSheetBehaviorOpenMore.removeBottomSheetCallback(bottomSheetCallback)
        downloadTracker?.removeListener(downloadTrackerListener)
        commentsMenu = null
        super.onStop()
    }

    private fun setupService() {
        // Start the foreground service that keeps audio playing in the background
        val intent = Intent(this, BackgroundVideoExoSoundService::class.java)
        // On Android 8 and above a service started this way must call startForeground soon or the
        // system stops it.
        ContextCompat.startForegroundService(this, intent)
        // Both flags record that audio is now running in the background, one stored in preferences
        // and one on the service class.
        appPreferences.audioOnBackground = true
        BackgroundVideoExoSoundService.audioPlayingNow = true
    }

    private fun getExtras() {
        val extras = intent.extras
        if (extras != null) {
            val offlineUrl =
                extras.getString("video_offline_url")
            val videoFileName = extras.getString("file_name")
            val videoDescOffline = extras.getString("video_desc")
            val from = extras.getString("from")
            // getBoolean returns false for a missing key, so both notification flags default to
            // off.
            val isFromNotification = extras.getBoolean("opened_from_notifications")
            val isNotificationOnBackground = extras.getBoolean("notifications_background")
            val playlistId = extras.getInt("playlist_id")
            playlistID = playlistId
            // Notifications are marked read only when the activity was opened from one.
            if (isFromNotification) {
                binding.viewModel!!.readNotifications()
            }
            if (isNotificationOnBackground) {
                isNotificationBackground = true
            }
            if (from?.isNotEmpty() == true) {
                if (from == "home_screen") {
                    openFrom = "home_screen"
                }
            }
            // A null or empty offline URL means online playback: the id is read and the view model
            // loads the video.
            if (offlineUrl.isNullOrEmpty()) {
                videoId = extras.getInt("id")
                binding.viewModel!!.getVideos(videoId)
                // hideDialog is false on the online path and set to true on the offline one.
                binding.viewModel!!.appPreferences.hideDialog = false
                onClicks()
            } else {
                isVideoFromDownloads = true
                binding.rlContentHolder.isVisible = true
                binding.clReplyComment.isVisible = true
                binding.rlCommentsHolder.isVisible = true
                // With both a description and a file name the raw name is shown; with only a name
                // it goes through fromValidExoFormat; with neither the title is empty.
                val str = when {
                    videoDescOffline != null && videoFileName != null -> {
                        videoFileName
                    }
                    videoFileName != null -> fromValidExoFormat(videoFileName)
                    else -> ""
                }
                binding.tvVideoTitle.text = str
                binding.tvVideoDesc.setTextWithTimeStamps(videoDescOffline ?: "")
                // Playlist, bookmark and download actions are disabled for a downloaded video.
                binding.ivPlaylist.isEnabled = false
                binding.ivBookmark.isEnabled = false
                binding.ivDownload.isEnabled = false
                binding.viewModel!!.appPreferences.hideDialog = true

                isOffline = true
                val muteMode = appPreferences.muteMode ?: ""
                // Playback is prepared without starting, since playVideoWhenReady is false;
                // subtitles come from whatever the view model already holds.
                BackgroundVideoExoSoundService().playVideo(
                    context = this,
                    downloadRequest = downloadTracker?.getDownloadRequest(
                        Uri.parse(
                            offlineUrl
                        )
                    ),
                    videoUrl = offlineUrl,
                    exoPlayerView = binding.playerView,
                    audioType = muteMode,
                    playVideoWhenReady = false,
                    programCardProgress = binding.pbBuffering,
                    videoFileTitle = "",
                    videosCount = -1,
                    currentVideoIndex = -1,
                    from = "offline",
                    isSinglePageMode = false,
                    videoId = videoId,
                    defaultPlayBackSpeed = -1,
                    resumePos = -1,
                    subtitles = binding.viewModel?.videoSubtitles?.value,
                    fileName = videoFileName
                )
                // Assigned just above the notification call, so the !! reads below cannot throw.
                videoPosition = 0
                totalVideos = 0
                // The notification is built only when a file name was passed.
                if (!videoFileName.isNullOrEmpty()) {
                    videoFileTitle = videoFileName
                    val track = Track(
                        videoFileTitle,
                        "",
                        R.mipmap.app_icon
                    )
                    BackgroundVideoExoSoundService().createNotification(
                        context = this,
                        track = track,
                        flagResId = R.drawable.exo_icon_pausee,
                        currentVideoId = videoPosition!!,
                        totalVideosCount = totalVideos!!,
                        from = "playVideoActivity"
                    )
                }
                onClicks()
            }
            // Runs for both paths; on the offline path videoId is whatever it already holds.
            if (playlistId != 0) {
                binding.viewModel?.onPlaylistIdReceived(playlistId, videoId)
            }
        } else {
            // With no extras at all nothing is loaded and only a toast is shown.
            showToast(
                this, getString(R.string.try_again_later_text)
            )
        }
    }

    /**
     *
     * this method use to control all exoPlayer Controls
     */
    fun onClickExoControls() {
        ///// cast button
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ivCastToTv)
            .setOnClickListener {
                // If no activity handles the cast settings action, startActivity throws
                // ActivityNotFoundException and the toast is shown instead.
                try {
                    startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    showToast(this, getString(R.string.cast_device_unavailable_text))
                }
            }
        ///// mute audio
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.exo_audio)
            .setOnClickListener {
                toggleVolume()
            }
        /// Prev button
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_previous_button)
            .setOnClickListener {
                // With no previous video, playback restarts from 0 and the message differs between
                // a playlist and a series.
                if (prevVideoId == null) {
                    BackgroundVideoExoSoundService.exoPlayer.seekTo(0)
                    if (binding.viewModel?.isPlaylist?.value == true) {
                        binding.playVideoActivity.showSnack(
                            getString(R.string.first_video),
                            action = {
                            }
                        )
                    } else showToast(this, getString(R.string.first_video_serie_text))
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                    }
                    // The document list is emptied before the next video loads, so the new video
                    // never shows the old documents.
                    documentsArrList.clear()
                    documentsAdapter.notifyDataSetChanged()
                    // Converting truncates, e.g. 65400 ms becomes 65 seconds for the history
                    // entry.
                    val millis = BackgroundVideoExoSoundService.exoPlayer.currentPosition
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
                    // The two branches differ only in the completion flag sent with the history
                    // entry.
                    if (isCompleted) {
                        binding.viewModel!!.addToHistory(videoId, seconds.toInt(), true)
                    } else {
                        binding.viewModel!!.addToHistory(videoId, seconds.toInt(), false)
                    }
                    println("positiooon $seconds")
                    // The shared player is stopped and released, and a released player cannot be
                    // reused, so a new one is built on the application context and assigned to the
                    // static field before loading.
                    BackgroundVideoExoSoundService.exoPlayer.stop()
                    BackgroundVideoExoSoundService.exoPlayer.release()
                    BackgroundVideoExoSoundService.exoPlayer =
                        SimpleExoPlayer.Builder(App.instance).build()
                    // The !! holds because the null case was handled in the branch above.
                    binding.viewModel!!.getVideos(prevVideoId!!)
                }
            }
        /// next button
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button)
            .setOnClickListener {
                // Unlike previous, no seek happens here; only the message is shown and hideDialog
                // is set.
                if (nextVideoId == null) {
                    if (binding.viewModel?.isPlaylist?.value == true) {
                        binding.playVideoActivity.showSnack(
                            getString(R.string.last_video),
                            action = {
                            }
                        )
                    } else showToast(this, getString(R.string.last_video_serie_text))
                    binding.viewModel!!.appPreferences.hideDialog = true
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                    }
                    documentsArrList.clear()
                    documentsAdapter.notifyDataSetChanged()
                    // Same sequence as previous: record history, replace the shared player, then
                    // load the next id.
                    val millis = BackgroundVideoExoSoundService.exoPlayer.currentPosition
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
                    if (isCompleted) {
                        binding.viewModel!!.addToHistory(videoId, seconds.toInt(), true)
                    } else {
                        binding.viewModel!!.addToHistory(videoId, seconds.toInt(), false)
                    }
                    println("positiooon $seconds")
                    BackgroundVideoExoSoundService.exoPlayer.stop()
                    BackgroundVideoExoSoundService.exoPlayer.release()
                    BackgroundVideoExoSoundService.exoPlayer =
                        SimpleExoPlayer.Builder(App.instance).build()
                    binding.viewModel!!.getVideos(nextVideoId!!)
                }
            }
        /// reverse
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_exo_rew)
            .setOnClickListener {
            }
        /// forward
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_exo_ffwd)
            .setOnClickListener {
            }
        /// Get back to mobile
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener {
                // Routes the on-screen back arrow through the same handling as the system back
                // button.
                this.onBackPressed()
            }
    }
}
