/*
 * Plays a video through the ExoPlayer and track selector held by BackgroundVideoExoSoundService,
 * and saves playback progress both when the user scrubs and on a repeating timer. It also wires
 * the discussion list, where each tapped comment arrives with a string tag that chooses an action:
 * the edit/delete sheet, mute or unmute dialogs, pin or unpin, the reply banner, or expanding
 * replies. observeViewModel ties LiveData from binding.viewModel to the loader, the playlist
 * sheet, the add-to-playlist chooser and the comment list. initAdapters must run before the
 * discussion LiveData emits, because that observer dereferences discussionAdapter with !!.
 */
package com.garravan.bayyinah.ui.play_video

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.document.DocumentsAdapter
import com.garravan.bayyinah.adapters.livestream.DiscussionAdapter
import com.garravan.bayyinah.adapters.livestream.DiscussionItemListener
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.views.ExoPlayerDoubleTapOverlay
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import pub.devrel.easypermissions.EasyPermissions

/**
 * Hilt injects this activity's dependencies, and it also acts as the permission callback,
 * Playable, download listener and popup menu listener.
 */
@AndroidEntryPoint
class PlayVideoActivity : BayyinahBaseActivity<PlayVideoActivityBinding>(), EasyPermissions.PermissionCallbacks,
    Playable, DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {
    private var discussionAdapter: DiscussionAdapter? = null
    private var playlistAdapter: PlaylistVideoAdapter? = null
    /**
     * Holds the last comment passed to the discussion listener; it is set before the tag is
     * examined.
     */
    private var itemClicked: DiscussionUIModel.DiscussionItem? = null
    /**
     * Keeps only the most recently built mute or unmute dialog; each new one replaces the
     * reference.
     */
    private var dialog: Dialog? = null
    /**
     * Its visibility is switched on each "more" tap; while it is null the safe call skips the
     * change.
     */
    private var llEdit: LinearLayout? = null
    private var llDelete: LinearLayout? = null

    /**
     * Must be assigned before the first "more" tap, or reading its state throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehaviorOpenMore: BottomSheetBehavior<View>

    private var doubleTapOverlay: ExoPlayerDoubleTapOverlay? = null
    /**
     * Passed to saveProgress, and its negation is passed to the player view's init.
     */
    var isOffline: Boolean = false
    var isCompleted: Boolean = false
    private var timeBarListener: TimeBar.OnScrubListener? = null

    private fun setupBayyinahPlayerView() {
        binding.playerView.init(
            supportFragmentManager,
            binding.doubleTapOverlay,
            BackgroundVideoExoSoundService.trackSelector,
            !isOffline
        )

        // Keeps the listener returned for scrubs; each scrub saves the scrubbed position, not the
        // last played one.
        timeBarListener = binding.playerView.addTimeBarListener { _, position, _ ->
            saveProgress(isOffline, videoId, isCompleted, position)
        }
        // Periodically save the playback progress
        binding.playerView.scheduleCurrentPosition({ position, duration ->
            if (position != null && duration != null && duration)
                saveProgress(isOffline, videoId, isCompleted, position)
        }, 20000, 20000)
    }

    /**
     * Lets the description text view drive playback: each value it emits becomes a seek on the
     * shared player.
     */
    private fun observeTimeStampTextView() {
        binding.tvVideoDesc.seekToValue.observe(this) {
            BackgroundVideoExoSoundService.exoPlayer.seekTo(it)
        }
    }

    private fun initAdapters() {
        discussionAdapter = DiscussionAdapter(this,
            appPreferences,
            DiscussionItemListener { item, type ->
                itemClicked = item
                // Tags that match no branch, and "item", do nothing.
                when (type) {
                    "more" -> {
                        // True only when the item and its user are non-null and the user's id
                        // equals the stored userId.
                        val isMyItem = itemClicked != null && itemClicked?.user != null
                                && itemClicked?.user!!.id == appPreferences.userId
                        llEdit?.visibility = if (isMyItem) View.VISIBLE else View.GONE

                        // The comment's author can always delete it; anyone else needs the
                        // "comment-delete" permission.
                        val isAuthorizedToDelete =
                            isMyItem || appPreferences.userPermissions.contains("comment-delete")
                        llDelete?.visibility =
                            if (isAuthorizedToDelete) View.VISIBLE else View.GONE
                        // Works as a toggle: if the sheet is expanded it is hidden, and from any
                        // other state it is expanded.
                        if (bottomSheetBehaviorOpenMore.state != BottomSheetBehavior.STATE_EXPANDED)
                            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_EXPANDED
                        else bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                    "muted" -> {
                        // The user's block time is read in the stored time zone, or in the device
                        // default when none is stored.
                        val allowToCommentUntil =
                            item.user.blockCommentUntil(
                                appPreferences.setTimeZone
                                    ?: TimeZone.getDefault().id
                            )
                        // Elvis binds tighter than <=, so the test is (compareTo ?: 0) <= 0. No
                        // block date gives 0 <= 0, which offers mute; a past date gives a negative
                        // result, which also offers mute; only a future date reaches the unmute
                        // branch.
                        if (allowToCommentUntil?.compareTo(Date())
                                ?: 0 <= 0
                        ) {
                            val values = resources.getStringArray(R.array.mute_options)
                            // setItems takes an array of CharSequence, so the string resources are
                            // converted.
                            val charSequenceArray = values.toList().toTypedArray<CharSequence>()
                            dialog = AlertDialog.Builder(this)
                                .setTitle(R.string.message_to_mute_user)
                                .setItems(charSequenceArray) { dialog, which ->
                                    when (which) {
                                        // Mute choices are picked by position: index 0 passes
                                        // DAY_OF_YEAR and 7 to getFutureDate, index 1 passes MONTH
                                        // and 1, and index 2 opens the custom date-time dialog.
                                        1 -> {
                                            viewModel.allowToComment(
                                                item.user.id,
                                                "mute",
                                                PostAllowToComment(getFutureDate(Calendar.MONTH, 1))
                                            )
                                        }
                                        0 -> viewModel.allowToComment(
                                            item.user.id,
                                            "mute",
                                            PostAllowToComment(getFutureDate(Calendar.DAY_OF_YEAR, 7))
                                        )
                                        2 -> showDateTimeDialog(item)
                                    }
                                    // This dialog is the lambda parameter, which shadows the
                                    // field, so the list closes after any choice, including index
                                    // 2.
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.cancel) { dialog, _ ->
                                    dialog.dismiss()
                                }.create()
                            dialog?.show()
                        } else {
                            dialog = AlertDialog.Builder(this)
                                .setMessage(R.string.message_to_unmute_user)
                                .setPositiveButton(R.string.confirm) { dialog, _ ->
                                    viewModel.allowToComment(item.user.id, "unmute")
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.dialog_cancel_text) { dialog, _ ->
                                    dialog.dismiss()
                                }.create()
                            dialog?.show()
                        }
                    }
                    "pinned" -> {
                        // The permission needed follows the current state: a pinned comment needs
                        // "unpin-comment" and an unpinned one needs "pin-comment".
                        val hasPermission = if (item.pinned)
                            appPreferences.userPermissions.contains("unpin-comment")
                        else appPreferences.userPermissions.contains("pin-comment")
                        if (hasPermission) {
                            if (item.pinned) {

                                viewModel.unPinCommend(item.id)
                            } else {
                                viewModel.pinCommend(item.id)
                            }
                        } else {
                            showToast(
                                this,
                                getString(R.string.pinned_comment_permission)
                            )
                        }
                    }
                    "item" -> {
                    }
                    "reply" -> {
                        // Shows the reply banner and fills it with the target author's full_name
                        // and the comment's subTitle.
                        binding.clReplyComment.visibility = View.VISIBLE
                        binding.llReplayTo.visibility = View.VISIBLE
                        binding.txtClose.visibility = View.VISIBLE
                        binding.txtReplyHint.text = getString(R.string.text_replay_hint)
                        binding.txtReplyTo.visibility = View.VISIBLE
                        binding.txtReplyComment.visibility = View.VISIBLE
                        binding.txtReplyTo.text = item.user.full_name
                        binding.txtReplyComment.text = item.subTitle

                    }
                    "reply_number" -> {
                        // Toggles the replies shown under this comment inside the adapter.
                        discussionAdapter?.expandOrCollapse(item)

                    }
                }
            })
        binding.rvComments.run {
            layoutManager = LinearLayoutManager(context)
            adapter = discussionAdapter
        }
        // Starts with an empty list, so documents appear only after data is supplied later.
        documentsAdapter = DocumentsAdapter(this, arrayListOf())
        binding.rvDocuments.layoutManager = LinearLayoutManager(binding.rvDocuments.context)
        binding.rvDocuments.adapter = documentsAdapter
    }

    private fun stopBackgroundAudioService() {
        // Does nothing unless the background-audio preference is set.
        if (appPreferences.isAudioOnBackground) {
            val intent = Intent(baseContext, BackgroundSoundService::class.java)
            stopService(intent)
            val nMgr = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // cancelAll removes every notification this app has posted, not only the player's.
            nMgr.cancelAll()
        }
    }

    /**
     * Uses binding.viewModel with !!, so the binding's viewModel must be set before this is
     * called.
     */
    fun observeViewModel() {
        binding.viewModel!!.commentsState.observe(this) {
            if (it != null)
                // Null emissions are skipped; a non-null comment state is handed back to the view
                // model for filtering.
                binding.viewModel!!.filterComments(it)
        }
        binding.viewModel!!.loading.observe(this) {
            if (it != null) {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                    // The content holder is revealed the first time loading ends and is never
                    // hidden again here.
                    binding.rlContentHolder.visibility = View.VISIBLE
                }
            }
        }
        binding.viewModel?.isPlaylist?.observe(this) {
            // The playlist sheet is hidden only for false; the shared bottom sheet is expanded on
            // every emission.
            binding.playlistCoordinator.visibility = if (it == false) View.GONE else View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            if (it) {
                // A new adapter is built on each true emission, replacing the previous one.
                playlistAdapter =
                    PlaylistVideoAdapter(PlaylistVideoClickHandler(this), PlaylistVideoSelectHandler)
                binding.rvPlaylistsHolder.run {
                    layoutManager = LinearLayoutManager(this@PlayVideoActivity)
                    adapter = playlistAdapter
                }
            }
        }
        binding.viewModel?.playlistDetails?.observe(this) {
            when (it.status) {
                // Only SUCCESS is handled; other statuses change nothing, and a SUCCESS with null
                // data throws at the !!.
                ResponseStatus.SUCCESS -> {
                    val playlist = it.data!!.data
                    playlist?.let { p ->
                        androidx.appcompat.app.AlertDialog.Builder(this)
                            .setTitle(R.string.add_playlist_to)
                            .setItems(
                                p.map { item -> item.type?.capitalizeWords() }.toTypedArray()
                            ) { dialog, index ->
                                AddToPlaylistDialog(
                                    this,
                                    false,
                                    p[index].id!!,
                                    this@PlayVideoActivity.videoId
                                ).show(supportFragmentManager, "AddToPlaylistDialog")
                                // Tapping a type opens AddToPlaylistDialog for that playlist's id
                                // and the current videoId, then closes the chooser.
                                dialog.dismiss()
                            }.show()
                    }
                }
            }
        }
        binding.viewModel?.playlistVideoIds?.observe(this) { list ->
            list.let {
                // indexOf gives the current video's position, for example 1 for videoId b in [a,
                // b, c], and -1 when the video is absent; that value is passed on unchanged.
                val videoIndex = list.indexOf(
                    videoId
                )
                binding.viewModel?.loadPlaylistVideos(videoIndex, it)
            }
        }
        binding.viewModel?.getDiscussion?.observe(this) {
            // Uses discussionAdapter with !!, so initAdapters must have run before this LiveData
            // emits.
            discussionAdapter!!.setAllComments(it)
        }
    }

}
