/*
 * Wires the video screen's controls. It covers the comment reply, edit and delete actions behind a
 * bottom sheet and popup menu, bookmarking, downloading the player's current item, adding the
 * video to playlists, and both back buttons. The handlers share mutable state: `videoId`,
 * `isVideoBookmarked`, the selected comment in `itemClicked`, the current playlist dialog and
 * `downloadTracker`. `onClicks` reads the lateinit `binding` and `bottomSheetBehaviorOpenMore`, so
 * both must be assigned before it runs, or Kotlin throws `UninitializedPropertyAccessException`.
 * Playlist choices go from the view model's current values into a multi-choice dialog and back
 * through `syncVideos`.
 */
package com.garravan.bayyinah.ui.play_video

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.DialogTitle
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.PlayVideoActivityBinding
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.playlist.dialogs.AddNewPlaylistDialogFragment
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class PlayVideoActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, Playable,
    DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Every use goes through a safe call, so while this is null a download click after the
     * permission check shows nothing and starts nothing.
     */
    private var downloadTracker: DownloadTracker? = null

    /**
     * Checked before each download, and passed to the permission request together with request
     * code 123.
     */
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private var playlistAlertDialog: AlertDialog? = null
    /**
     * -1 means no video is known yet; the bookmark click does nothing while it holds -1.
     */
    private var videoId: Int = -1
    private var isDownLoading: Boolean = false
    private var bookmarkeditemID: Int = -1

    private val viewModel: PlayVideoViewModel by viewModels()
    lateinit var binding: PlayVideoActivityBinding

    /**
     * When true, the top back button starts `MainActivity` and finishes this screen instead of
     * using normal back navigation.
     */
    private var isNotificationBackground: Boolean = false
    /**
     * Tracked locally and flipped at once on click, so the icon alpha reflects the last tap rather
     * than a confirmed server result.
     */
    private var isVideoBookmarked: Boolean = false

    //---chat view pop
    private lateinit var bottomSheetBehaviorOpenMore: BottomSheetBehavior<View>
    /**
     * Anchored to `ivMore`; its item clicks go to this activity's `OnMenuItemClickListener`
     * implementation.
     */
    var commentsMenu: PopupMenu? = null
    /**
     * The comment currently acted on; the edit button pre-fills from it, and closing the reply bar
     * or answering the delete dialog clears it.
     */
    var itemClicked: DiscussionUIModel.DiscussionItem? = null


    companion object {
        /**
         * Reading this before it is assigned throws `UninitializedPropertyAccessException`.
         */
        lateinit var instace: PlayVideoActivity
    }

    /**
     * Back first collapses an expanded sheet; any other sheet state falls through to the default
     * back behaviour.
     */
    override fun onBackPressed() {
        if (bottomSheetBehaviorOpenMore.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    private fun onClicks() {
        commentsMenu = PopupMenu(this, findViewById(R.id.ivMore))
        commentsMenu?.menuInflater?.inflate(R.menu.menu, commentsMenu?.menu)
        commentsMenu?.setOnMenuItemClickListener(this)

        // Closing the reply bar resets it to plain reply mode: no target comment, empty input and
        // the default hint.
        binding.clReplyComment.setOnClickListener {
            hideKeyboard(it)
            itemClicked = null
            binding.txtClose.visibility = View.GONE
            binding.llReplayTo.visibility = View.GONE
            binding.edSend.setText("")
            binding.txtReplyHint.text = getString(R.string.text_replay_hint)
        }
        // Switches the reply bar into editing mode, hides the reply-to labels and loads the
        // selected comment's text into the input.
        binding.txtEdit.setOnClickListener {
            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
            binding.clReplyComment.visibility = View.VISIBLE
            binding.llReplayTo.visibility = View.VISIBLE
            binding.txtClose.visibility = View.VISIBLE
            binding.txtReplyHint.text = getString(R.string.more_editing)
            binding.txtReplyTo.visibility = View.GONE
            binding.txtReplyComment.visibility = View.GONE
            binding.edSend.setText(itemClicked?.subTitle)
        }
        binding.tvCollapse.setOnClickListener {
            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.txtDelete.setOnClickListener {
            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
            // Deletion asks for confirmation first; with no selected comment the id sent falls
            // back to -1.
            val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.more_delete_alert_message)
                .setPositiveButton(R.string.dialog_positive_text) { i, _ ->
                    viewModel.deleteCommend(itemClicked?.id ?: -1)
                    itemClicked = null
                    i.dismiss()
                }
                .setNegativeButton(R.string.dialog_negativ_text) { i, _ ->
                    i.dismiss()
                    itemClicked = null
                }
            dialog.show()
        }
        binding.ivBookmark.setOnClickListener {
            // The `!!` throws if the binding's view model variable was never set.
            if (videoId != -1) {
                if (isVideoBookmarked) {
                    binding.viewModel!!.deleteBookmark(videoId)
                    binding.ivBookmark.alpha = 0.5f
                    isVideoBookmarked = false
                } else {
                    binding.viewModel!!.bookmarkVideo(videoId)
                    binding.ivBookmark.alpha = 1f
                    isVideoBookmarked = true
                }
            }
        }
        binding.ivDownload.setOnClickListener {
            // EasyPermissions reports the outcome of the request through the `PermissionCallbacks`
            // this class implements.
            if (EasyPermissions.hasPermissions(
                    this,
                    *perms
                )
            ) {
                downloadVideo()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.storage_permission_text),
                    123,
                    *perms
                )
            }
        }

        binding.ivAddPlaylist.setOnClickListener {
            // Null when the view model holds no playlist value; otherwise holds one name per
            // playlist, in order.
            val playListNames: List<String?>? =
                binding.viewModel?.playlistItems?.value?.let { playList ->
                    mutableListOf<String?>().apply {
                        playList.forEach {
                            add(it.name)
                        }
                    }
                }
            // Each id maps to its playlist's name, and an id with no match adds null. Example:
            // playlists (1 "A", 2 "B") with ids [2, 3] give ["B", null].
            val videoPlayListNames: List<String?>? =
                binding.viewModel?.videoPlaylistIds?.value?.let { ids ->
                    mutableListOf<String?>().apply {
                        ids.forEach { id ->
                            add(
                                binding.viewModel?.playlistItems?.value?.find { it.id == id }?.name
                            )
                        }
                    }
                }
            // With no playlists, offer to create one instead of showing an empty choice list.
            if (playListNames.isNullOrEmpty()) {
                buildDialogWithoutItems().show()
            } else {
                // Only drops the old reference; an earlier dialog is not dismissed here.
                if (playlistAlertDialog != null) playlistAlertDialog = null
                playlistAlertDialog = buildDialogWithList(
                    playListNames.toMutableList(),
                    videoPlayListNames
                ).create()
                // The custom title's `tv_add` closes the list and opens the new-playlist dialog.
                val dialogView =
                    this@PlayVideoActivity.layoutInflater.inflate(R.layout.custom_title_view, null)
                dialogView.findViewById<DialogTitle>(R.id.tv_add).setOnClickListener {
                    playlistAlertDialog?.dismiss()

                    val dialog =
                        AddNewPlaylistDialogFragment.newInstance()
                    dialog.setListener(addPlaylistListener())
                    dialog.show(supportFragmentManager, dialog.tag)
                }
                playlistAlertDialog?.setCustomTitle(dialogView)
                playlistAlertDialog?.show()
            }
        }

        binding.ivBack.setOnClickListener {
            if (isNotificationBackground) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else
                onBackPressed()
        }

        // These flags start `MainActivity` in a fresh task, clearing the existing back stack.
        binding.btnBack.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        binding.ivMore.setOnClickListener {
            commentsMenu?.show()
        }
    }

    /**
     * Downloads the item currently loaded in the background service's static player, or offers to
     * remove it if it is already downloaded.
     */
    private fun downloadVideo() {
        val contentId: Int =
            DownloadVideoUtil.getDownloadUnsupportedStringId(BackgroundVideoExoSoundService.exoPlayer.currentMediaItem)

        // A non-zero value is a string resource explaining why this item cannot be downloaded; it
        // is shown as a toast and the method stops.
        if (contentId != 0) {
            Toast.makeText(applicationContext, contentId, Toast.LENGTH_LONG).show()
            return
        }

        val renderersFactory = DownloadVideoUtil.buildRenderersFactory(this, false)
        // With no current media item, the method stops after the renderers factory has been built.
        val mediaItem: MediaItem = BackgroundVideoExoSoundService.exoPlayer.currentMediaItem ?: return
        // An already downloaded item gets a confirm dialog whose OK removes the download;
        // otherwise the tracker starts adding it.
        if (downloadTracker?.isDownloaded(mediaItem) == true) {
            BayyinahDialogTwoOptions(context = this,
                message = getString(R.string.already_downloaded_text),
                okBtnTxt = getString(R.string.dialog_positive_text),
                cancelBtnTxt = getString(R.string.dialog_negativ_text),
                classNameCall = "play_video_screen", onOkClick = { _ ->
                    downloadTracker?.removeDownload(mediaItem)
                }).show()
        } else {
            downloadTracker?.addDownload(
                this,
                supportFragmentManager,
                mediaItem,
                renderersFactory
            )
        }
    }

    /**
     * Asks whether to create a playlist; OK opens the same new-playlist fragment as the title's
     * add button.
     */
    private fun buildDialogWithoutItems(): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(this@PlayVideoActivity)
            .setTitle(getString(R.string.choose_playlist))
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(
                getString(R.string.dialog_positive_text)
            ) { _, _ ->
                val dialog =
                    AddNewPlaylistDialogFragment.newInstance()
                dialog.setListener(addPlaylistListener())
                dialog.show(supportFragmentManager, dialog.tag)
            }
            .setMessage(
                getString(R.string.do_you_want_to_create)
            )
            .setIcon(
                ContextCompat.getDrawable(
                    this@PlayVideoActivity,
                    R.drawable.ic_playlist_play_24
                )
            )
    }

    /**
     * `finalList` starts with the names already linked to the video, and the dialog's toggles edit
     * it. Done sends it with `videoId`; Cancel discards it.
     */
    private fun buildDialogWithList(
        items: MutableList<String?>,
        checkedItemsName: List<String?>?
    ): MaterialAlertDialogBuilder {
        // Trace for items [A, B, C] with checked names [B]: step 0 fills all false; step 1 gives
        // [F, T, T]; step 2 gives [F, T, F]. So each position ends as its own match.
        val checkedItems = BooleanArray(items.size)
        val finalList = mutableListOf<String>()
        items.forEachIndexed { index, s ->
            if (checkedItemsName?.contains(s) == true) {
                // fills from index to the end; later items overwrite their own positions
                checkedItems.fill(true, index)
                if (s != null) finalList.add(s)
            } else {
                checkedItems.fill(false, index)
            }
        }

        return MaterialAlertDialogBuilder(this)
            .setMultiChoiceItems(
                items.toTypedArray(),
                checkedItems
            ) { _, which, checked ->

                if (checked) {
                    // Checking adds the name; unchecking removes its first occurrence, so the list
                    // mirrors the boxes.
                    items[which]?.let { finalList.add(it) }
                } else {
                    finalList.remove(items[which])
                }
            }.setPositiveButton(getString(R.string.dialog_done_text)) { _, _ ->
                binding.viewModel?.syncVideos(finalList, videoId)
            }
            .setNegativeButton(
                resources.getString(R.string.cancel)
            ) { dialog, _ -> dialog.cancel() }
    }


}
