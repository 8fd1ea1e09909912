/*
 * Runs the video screen's controls around one shared ExoPlayer held in static fields of
 * BackgroundVideoExoSoundService: seeking, moving to the next video, volume, full screen and back
 * navigation, plus comment send, edit and delete, bookmarks, downloads and the playlist menu.
 * isFullScreen is shared state: fullScreen and onBackPressed flip it, and onResume and
 * onWindowFocusChanged read it to re-hide the system bars. itemClicked is the comment that the
 * send, edit and delete actions work on. PlayerReceiver is registered in onResume and removed in
 * onPause, so service broadcasts save progress only while the screen is in the foreground. Moving
 * to the next video records history, then releases and replaces the player, and only then requests
 * the next video.
 */
package com.garravan.bayyinah.ui.play_video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.garravan.bayyinah.R
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.videos.DocumentData
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.hideSystemUI
import com.garravan.bayyinah.utils.showSnack
import com.garravan.bayyinah.utils.showSystemUI
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class PlayVideoActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    Playable, DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Stays null until assigned; while null, onResume and onPause skip registering and
     * unregistering.
     */
    private var playerReceiver: PlayerReceiver? = null

    /**
     * The comment chosen from the comment menu; null makes the send button post a top-level
     * comment instead of a reply.
     */
    var itemClicked: DiscussionUIModel.DiscussionItem? = null
    var llCancel: LinearLayout? = null
    private var llDelete: LinearLayout? = null
    private var llEdit: LinearLayout? = null

    private var isFullScreen = false
    private var isVideoFromDownloads = false
    /**
     * When true, the back arrow opens MainActivity and finishes this screen instead of doing a
     * normal back.
     */
    private var isNotificationBackground = false
    var videoId = 0
    /**
     * Null means the current video is the last one, so onNextVideoClick only shows a message.
     */
    private var nextVideoId: Int? = null

    /**
     * Starts null, so toggleVolume does nothing until setVolumeControl has set a state once.
     */
    private var volumeState: VolumeState? = null

    /**
     * Passed as the completion flag when progress and history are saved.
     */
    var isCompleted = false

    private var documentsArrList: ArrayList<DocumentData> = ArrayList()

    enum class VolumeState {
        ON, OFF
    }

    companion object {
        /**
         * lateinit, so reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instace: PlayVideoActivity
    }

    inner class PlayerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            // Other actions are ignored; each matching broadcast saves the shared player's current
            // position for videoId.
            if (intent.action == BackgroundVideoExoSoundService.ACTION_BROADCAST) {
                saveProgress(isOffline(), videoId, isCompleted, BackgroundVideoExoSoundService.exoPlayer.currentPosition)
            }

        }
    }

    /**
     * With no next id, the message depends on whether the view model marks the video as part of a
     * playlist.
     */
    private fun onNextVideoClick(view: View) {
        if (nextVideoId == null) {
            if (binding.viewModel?.isPlaylist?.value == true) {
                binding.playVideoActivity.showSnack(getString(R.string.last_video)) {}
            } else {
                showToast(getString(R.string.last_video_serie_text))
            }
        } else {
            // Launched on Main, so the rebinding runs after this handler returns, not inline.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.invalidateAll()
            }
            // Clears the current video's documents so they do not stay listed while the next video
            // loads.
            documentsArrList.clear()
            documentsAdapter.notifyDataSetChanged()
            val currentPosition = BackgroundVideoExoSoundService.exoPlayer.currentPosition
            // toSeconds truncates, so 95,900 ms is stored as 95 s.
            val toSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
            // Both branches differ only in the flag, which matches isCompleted.
            if (isCompleted) {
                binding.viewModel!!.addToHistory(videoId, toSeconds.toInt(), true)
            } else {
                binding.viewModel!!.addToHistory(videoId, toSeconds.toInt(), false)
            }
            // the player is released and replaced before the next video is loaded
            BackgroundVideoExoSoundService.exoPlayer.playWhenReady = false
            BackgroundVideoExoSoundService.exoPlayer.stop()
            BackgroundVideoExoSoundService.exoPlayer.release()
            BackgroundVideoExoSoundService.exoPlayer = SimpleExoPlayer.Builder(App.instance).build()
            // The !! cannot fail here because this branch runs only when nextVideoId is not null.
            binding.viewModel!!.getVideos(nextVideoId!!)
        }
    }

    // skips back 10 seconds, not before the start
    private fun onRewindClick(view: View) {
        // For example, at 7,000 ms it seeks to 0; at 25,000 ms it seeks to 15,000.
        if (BackgroundVideoExoSoundService.exoPlayer.currentPosition < 10000L) {
            BackgroundVideoExoSoundService.exoPlayer.seekTo(0L)
        } else {
            BackgroundVideoExoSoundService.exoPlayer.seekTo(BackgroundVideoExoSoundService.exoPlayer.currentPosition - 10000)
        }
    }

    // skips ahead 10 seconds, not past the end
    private fun onForwardClick(view: View) {
        val currentPosition = BackgroundVideoExoSoundService.exoPlayer.currentPosition
        val skipMs = 10000L
        // For example, with a 60,000 ms duration at 55,000 ms, 65,000 is past the end, so it seeks
        // to 60,000.
        if (currentPosition + skipMs > BackgroundVideoExoSoundService.exoPlayer.duration) {
            BackgroundVideoExoSoundService.exoPlayer.seekTo(BackgroundVideoExoSoundService.exoPlayer.duration)
        } else {
            BackgroundVideoExoSoundService.exoPlayer.seekTo(BackgroundVideoExoSoundService.exoPlayer.currentPosition + skipMs)
        }
    }

    private fun onExoBackClick(view: View) {
        if (isNotificationBackground) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            onBackPressed()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus, for example after a dialog closes, can bring the system bars back, so
        // they are hidden again in full screen.
        if (hasFocus && isFullScreen)
            hideSystemUI(this.window,binding.root)
    }

    /**
     * Unregistering here pairs with registering in onResume, so progress is not saved from
     * broadcasts while the screen is paused.
     */
    override fun onPause() {
        playerReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isFullScreen)
            hideSystemUI(this.window,binding.root)
        playerReceiver?.let {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                it,
                IntentFilter(BackgroundVideoExoSoundService.ACTION_BROADCAST)
            )

        }
    }

    /**
     * Toggles between a portrait layout, where the player and overlay heights are MATCH_CONSTRAINT
     * (0dp, sized by constraints), and a landscape layout, where both fill the parent.
     */
    fun fullScreen() {
        if (isFullScreen) {
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.exo_full_screen)
                .setImageResource(R.mipmap.fullscreen_icon)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            var params = binding.doubleTapOverlay.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            var paramsVideo =
                BackgroundVideoExoSoundService.exoPlayerViewStatic.layoutParams as ConstraintLayout.LayoutParams
            paramsVideo.width = ViewGroup.LayoutParams.MATCH_PARENT
            paramsVideo.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            // The params are assigned back so the views lay out again with the new sizes.
            BackgroundVideoExoSoundService.exoPlayerViewStatic.layoutParams = paramsVideo
            binding.doubleTapOverlay.layoutParams = params
            showSystemUI(this.window,binding.root)
            isFullScreen = false
            // The reply bar is shown only outside full screen.
            binding.clReplyComment.visibility = View.VISIBLE
        } else {
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.exo_full_screen)
                .setImageResource(R.mipmap.exit_fullscreen_icon)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            var params = binding.doubleTapOverlay.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            var paramsVideo =
                BackgroundVideoExoSoundService.exoPlayerViewStatic.layoutParams as ConstraintLayout.LayoutParams
            paramsVideo.width = ViewGroup.LayoutParams.MATCH_PARENT
            paramsVideo.height = ViewGroup.LayoutParams.MATCH_PARENT
            BackgroundVideoExoSoundService.exoPlayerViewStatic.layoutParams = paramsVideo
            binding.doubleTapOverlay.layoutParams = params
            // Hides the system bars for full screen; onResume and onWindowFocusChanged hide them
            // again while isFullScreen stays true.
            hideSystemUI(this.window,binding.root)
            isFullScreen = true
            binding.clReplyComment.visibility = View.GONE
        }
    }

    /**
     * Buffering or paused states count as not playing; it is true only when the player is ready
     * and set to play.
     */
    fun isPlaying() = BackgroundVideoExoSoundService.exoPlayer.playbackState == Player.STATE_READY &&
            BackgroundVideoExoSoundService.exoPlayer.playWhenReady

    fun toggleVolume() {
        if (volumeState == VolumeState.OFF) {
            Log.d("PlayVideoActivity", "togglePlaybackState: enabling volume.")
            setVolumeControl(VolumeState.ON)
        } else if (volumeState == VolumeState.ON) {
            Log.d("PlayVideoActivity", "togglePlaybackState: disabling volume.")
            setVolumeControl(VolumeState.OFF)
        }
    }

    fun setVolumeControl(state: VolumeState) {
        volumeState = state
        if (state == VolumeState.OFF) {
            // The !! throws if the player exposes no audio component.
            BackgroundVideoExoSoundService.exoPlayer.audioComponent!!.volume = 0f
            // The mute icon is kept in step with the volume, which is either 0f or 1f.
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.exo_audio)
                .setImageResource(R.mipmap.volumeoff_icon)
        } else if (state == VolumeState.ON) {
            BackgroundVideoExoSoundService.exoPlayer.audioComponent!!.volume = 1f
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.exo_audio)
                .setImageResource(R.mipmap.volumeon_icon)
        }
    }

    /**
     * In full screen, the first back press only restores the portrait layout; the next one
     * finishes the activity.
     */
    override fun onBackPressed() {
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val params = binding.doubleTapOverlay.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            val paramsVideo =
                BackgroundVideoExoSoundService.exoPlayerViewStatic.layoutParams as ConstraintLayout.LayoutParams
            paramsVideo.width = ViewGroup.LayoutParams.MATCH_PARENT
            paramsVideo.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            BackgroundVideoExoSoundService.exoPlayerViewStatic.layoutParams = paramsVideo
            binding.doubleTapOverlay.layoutParams = params
            showSystemUI(this.window,binding.root)
            isFullScreen = false
            binding.clReplyComment.visibility = View.VISIBLE
        } else
            finish()
    }

    /**
     * Attaches all click listeners for the screen; it sets currentTime each time it runs.
     */
    fun onClicks() {
        val fullName =
            if (binding.viewModel!!.appPreferences.fullName.isNullOrEmpty())
                "null"
            else binding.viewModel!!.appPreferences.fullName!!
        currentTime = Calendar.getInstance().time

        // Returning false lets the default editor action run after focus is cleared.
        binding.edSend.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
            }
            false
        }

        // The hint text acts as a mode flag: the reply hint means add a comment or reply, and the
        // editing text means update itemClicked's comment.
        binding.fabSend.setOnClickListener {
            if (binding.edSend.text.isNotEmpty()) {
                // The texts are compared exactly, so any other hint text does nothing.
                if (binding.txtReplyHint.text == getString(R.string.text_replay_hint)) {
                    if (itemClicked == null)
                        binding.viewModel?.addComment(
                            videoId, binding.edSend.text.toString()
                        )
                    else
                        binding.viewModel?.addReplyComment(
                            itemClicked?.id ?: -1,
                            binding.edSend.text.toString()
                        )
                } else {
                    if (binding.txtReplyHint.text == getString(R.string.more_editing)) {
                        binding.txtReplyHint.text = getString(R.string.text_replay_hint)
                        viewModel.editCommend(
                            itemClicked?.id ?: -1,
                            EditComment(comment = binding.edSend.text.toString())
                        )
                    }
                }
            }
            // Resets the input panel after every tap, even when nothing was sent.
            binding.txtClose.callOnClick()
            binding.edSend.setText("")
        }

        //close fab_send
        binding.txtClose.setOnClickListener {
            // Restores the reply hint, swaps back to the edit panel and hides the keyboard using
            // the root view's window token.
            binding.relativeTxt.animation = rightSwipe
            binding.relativeEdit.animation = leftSwipe
            binding.txtReplyHint.text = getString(R.string.text_replay_hint)
            binding.relativeEdit.setVisibility(View.VISIBLE)
            binding.relativeTxt.setVisibility(View.GONE)
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                this.findViewById<View>(android.R.id.content)
                    .rootView.windowToken, 0
            )
        }

        //comment menu actions
        llCancel?.setOnClickListener {
            binding.txtBack.callOnClick()
        }

        llEdit?.setOnClickListener {
            // Runs only when the edit panel is visible and the text panel is hidden, so a second
            // tap while editing does nothing.
            if (binding.relativeEdit.getVisibility() == View.VISIBLE) if (binding.relativeTxt.getVisibility() != View.VISIBLE) {
                binding.relativeEdit.animation = rightSwipe
                binding.relativeTxt.animation = leftSwipe
                val reviewHint = getString(R.string.more_editing)
                // Fills the editing hint with the comment's content; null content is passed to the
                // format call as is.
                val str = String.format(
                    reviewHint,
                    itemClicked?.content
                )
                binding.txtReplyHint.text = str
                binding.edSend.setText(itemClicked?.content)
                binding.relativeEdit.setVisibility(View.GONE)
                binding.relativeTxt.setVisibility(View.VISIBLE)
                binding.edSend.requestFocus()
                val imm =
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                // The keyboard is hidden and then toggled with SHOW_IMPLICIT so that it is shown
                // for the focused field.
                imm.hideSoftInputFromWindow(binding.edSend.windowToken, 0)
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }
        }

        llDelete?.setOnClickListener {
            // The callbacks match the button labels in order: cancel only dismisses, and delete
            // removes the selected comment.
            showAlertView(
                this,
                getString(R.string.delete),
                getString(R.string.delete_comment),
                arrayOf(getString(R.string.cancel), getString(R.string.delete)),
                arrayListOf(
                    fun(
                        dialog: DialogInterface,
                        which: Int
                    ) {
                        dialog.dismiss()
                    },
                    fun(
                        dialog: DialogInterface,
                        which: Int
                    ) {
                        if (itemClicked != null)
                            // The comment is deleted only when one is selected; the menu is always
                            // closed through txtBack.
                            viewModel.deleteCommend(itemClicked?.id ?: -1)
                        binding.txtBack.callOnClick()
                        dialog.dismiss()
                    }
                ),
                isCancelable = false
            )
        }

        binding.ivBookmark.setOnClickListener {
            viewModel.addBookmark(
                videoId,
                BookmarkDuration(Math.round(((BackgroundVideoExoSoundService.exoPlayer.currentPosition / 1000).toDouble())).toInt())
            )
        }

        binding.ivDownload.setOnClickListener {
            onDownloadClick(this, it)

        }

        binding.ivPlaylist.setOnClickListener {
            showPlaylistMenu(this, it)
        }

        binding.tvBackToHome.apply {
            // From downloads, the button text changes and it acts as back; otherwise it opens
            // MainActivity and finishes this screen.
            if (isVideoFromDownloads) {
                text = context.getString(R.string.back_to_download_text)
                setOnClickListener {
                    onBackPressed()
                }
            } else
                setOnClickListener {
                    startActivity(Intent(this@PlayVideoActivity, MainActivity::class.java))
                    finish()
                }
        }

        // Tapping this view toggles full screen.
        binding.tvCommentIterator.setOnClickListener {
            fullScreen()
        }
    }

    /**
     * Shows progress first; every branch below hides it later through a callback or directly.
     */
    private fun onDownloadClick(activity: PlayVideoActivity, view: View) {
        activity.progressDialog.showProgress()
        // Offline, the stored copy is deleted and downloaded again into the hidden folder in
        // private internal storage, with resume turned on.
        if (isOffline()) {
            //delete the previous video first
            getInstance(activity).deleteVideo(videoId)

            Mp4Downloader(activity).call(
                DownloadRequest(
                    //resource url (only mp4 file are allowed)
                    activity.videoDetailsModel?.url,
                    //whether or not resume downloading that video when interrupted it
                    true,
                    //pathName
                    Constants.HIDDEN_FOLDER_DOWNLOADS,
                    //fileName
                    "V_" + activity.videoDetailsModel?.id + "",
                    //downloadsVideoId
                    activity.videoDetailsModel?.id ?: 0,
                    //destination
                    DownloadRequest.StorageDestination.PRIVATE_DIRECTORY_INTERNAL,
                    //fileMetaData
                    FileMetadata(),
                    //callback
                    object : DownloadCallback {
                        override fun onSuccess(localFilePaths: List<String>?) {
                            // Progress is hidden on both success and error, so the dialog does not
                            // stay on screen.
                            activity.progressDialog.hideProgress()
                            Log.d("downloads", "success")
                        }

                        override fun onError(errorMessage: String?) {
                            activity.progressDialog.hideProgress()
                            showAlertView(activity,
                                activity.getString(R.string.error),
                                errorMessage.toString(),
                                arrayOf(activity.getString(R.string.ok)),
                                arrayListOf(
                                    fun(
                                        dialog: DialogInterface,
                                        which: Int
                                    ) {
                                        dialog.dismiss()
                                    }
                                ))
                        }

                    })
            )
        } else {
            // Allows one download at a time: while DownloadReceiver reports a download running,
            // only an alert is shown.
            if (!DownloadReceiver.isDownloading) {
                getInstance(activity).downloadVideo(
                    activity.videoDetailsModel?.id ?: 0,
                    activity.videoDetailsModel?.url,
                    Environment.DIRECTORY_DOWNLOADS,
                    "V_${activity.videoId}.mp4",
                    activity
                )
                activity.isDownloading()
            } else {
                activity.progressDialog.hideProgress()
               showAlertView(
                    activity,
                    activity.getString(R.string.downloads),
                    activity.getString(R.string.video_already_downloading),
                    arrayOf(
                        activity.getString(R.string.cancel)
                    ),
                   arrayListOf(
                        fun(
                            dialog: DialogInterface,
                            which: Int
                        ) {
                            dialog.dismiss()
                        })
                )
            }
        }
    }

    /**
     * The first menu item's title shows either remove or add, depending on isVideoInPlaylist.
     */
    private fun showPlaylistMenu(activity: PlayVideoActivity, view: View) {
        var popup = PopupMenu(activity as Context, view)
        popup.menuInflater.inflate(R.menu.playlist_menu, popup.menu)
        if (isVideoInPlaylist)
            popup.menu.getItem(0).title = activity.getString(R.string.remove_video_to_playlist)
        else
            popup.menu.getItem(0).title = activity.getString(R.string.add_video_to_playlist)
        popup.setOnMenuItemClickListener { view ->
            when (view.itemId) {
                // The same item removes the video when it is already in the playlist and adds it
                // otherwise.
                R.id.remove -> {
                    if (isVideoInPlaylist) {
                        viewModel.removeFromPlaylist(
                            RemoveFromPlaylistModel(
                                playingVideoPlaylistId,
                                viewModel.appPreferences.playlistId!!
                            )
                        )
                    } else {
                        viewModel.addToPlaylists(
                            AddToPlaylistsModel(
                                viewModel.appPreferences.playlistId!!,
                                videoId
                            )
                        )
                    }
                    true
                }
                else -> false
            }
        }
        // The icon setup is launched without waiting, so show() runs right away.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            FileIO.setPopupMenuIcons(popup)
        }
        popup.show()
    }

}
