/*
 * Hosts the video player screen: it handles download, permission, playlist and comment actions,
 * and saves viewing progress to history. Other parts of the app post events on the default
 * EventBus, which this activity subscribes to while it is registered between onStart and
 * onDestroy. Download progress comes back through a DownloadTracker listener attached in onStart,
 * and each outcome is reported to the view model against the current videoId. Playback position is
 * read from the shared BackgroundVideoExoSoundService.exoPlayer, so progress saving and autoplay
 * depend on that player still holding the current item.
 */
package com.garravan.bayyinah.ui.play_video

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.DownloadDocumentEvent
import com.garravan.bayyinah.events.DownloadTypeEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PlayVideoEvent
import com.garravan.bayyinah.events.ReplyCommentEvent
import com.garravan.bayyinah.events.ShowAlertEvent
import com.garravan.bayyinah.model.downloads.DownloadModel
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.videos.DocumentData
import com.garravan.bayyinah.model.videos.download.DownloadBody
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.playlist.dialogs.AddNewPlaylistDialogFragment
import com.garravan.bayyinah.ui.playlist.fragments.PlaylistFragment
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.background_audio.services.OnClearFromRecentService
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.views.ExoPlayerDoubleTapOverlay
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.util.concurrent.TimeUnit

/**
 * Acts as the permission callback target for EasyPermissions, as a Playable and as a
 * DownloadReceiver listener, and routes most work through binding.viewModel.
 */
@AndroidEntryPoint
class PlayVideoActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, Playable,
    DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {
    /**
     * A value of -1 makes the download handlers skip the per-video path and fall back to the
     * class-level URL fields.
     */
    var videoId: Int = 0
        private set
    /**
     * Being lateinit, this must be assigned before a "video" DownloadTypeEvent arrives, or reading
     * it throws.
     */
    private lateinit var videoPathSeries: String
    private lateinit var videoFileTitle: String
    private lateinit var fileName: String
    private var commentId: Int = 0
    /**
     * Cleared when autoplay moves to the next video, so no comment selection carries over.
     */
    private var itemClicked: DiscussionUIModel.DiscussionItem? = null
    private lateinit var openFrom: String
    private val videoUrl: String = ""
    private val fileUrl: String = ""
    private var dialog: Dialog? = null
    private var datePicker: DatePickerDialog? = null
    private var llCancel: LinearLayout? = null
    private var commentsMenu: PopupMenu? = null
    private var doubleTapOverlay: ExoPlayerDoubleTapOverlay? = null
    private var isOffline: Boolean = false
    private var isCompleted: Boolean = false
    private lateinit var documentsArrList: ArrayList<DocumentData>
    private var playlistAdapter: PlaylistVideoAdapter? = null
    /**
     * Autoplay moves on only when this is non-null.
     */
    private var nextVideoId: Int? = null
    private var playlistAlertDialog: AlertDialog? = null
    private var timeBarListener: TimeBar.OnScrubListener? = null
    /**
     * Only one of these two flags is true after a download starts, recording whether the last
     * request was the media file or the document.
     */
    private var downloadMp3 = false
    private var downloadPdf = false
    private var downloadTracker: DownloadTracker? = null
    private var downloadTrackerListener: DownloadTracker.Listener? = null
    /**
     * Spread into every EasyPermissions check, so it must be initialized before any document
     * download event or settings-screen result.
     */
    private lateinit var perms: Array<String>
    private var downloadReceiver: DownloadReceiver? = null

    /**
     * Only CREATE dialogs act here; any other DialogType is ignored. The new playlist is created
     * with the current videoId.
     */
    private val addPlaylistListener = object : AddNewPlaylistDialogFragment.AddPlaylistListener {
        override fun onDialogPositiveClick(title: String, description: String, type: PlaylistFragment.DialogType) {
            when (type) {
                PlaylistFragment.DialogType.CREATE -> {
                    binding.viewModel?.createPlaylist(PlaylistBody(title, description, null), videoId)
                }
                else -> {
                }
            }
        }

        override fun onDialogNegativeClick(dialog: DialogFragment) {
            // Do nothing
        }
    }

    /**
     * Hides the soft keyboard for the window the given field belongs to; flag 0 means no special
     * hide behaviour is requested.
     */
    fun hideKeyboard(editText: EditText) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A plain denial does nothing. Only a "don't ask again" denial sends the user to the
        // system settings, and the return is handled in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only a toast is shown, so the user has to start the download again after granting.
        showToast(this, getString(R.string.download_file_now_text))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the app settings screen
        if (requestCode == 16061) {
            if (EasyPermissions.hasPermissions(this, *perms)) {
                showToast(this, getString(R.string.download_file_now_text))
            } else
                showToast(this, getString(R.string.permission_needed_text))
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the check prevents a second
        // registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Stays null when no downloadTracker is set, so no callbacks are attached in that case.
        downloadTrackerListener = downloadTracker?.let { dt ->
            val listener = object : DownloadTracker.Listener {
                override fun onDownloadAdded(download: Download) {
                    // The request data holds the model as UTF-8 JSON. If parsing throws, a default
                    // DownloadModel is used, so the server call still goes out, with whatever
                    // quality the default holds.
                    val downloadModel: DownloadModel = try {
                        Gson().fromJson(
                            Util.fromUtf8Bytes(download.request.data),
                            DownloadModel::class.java
                        )
                    } catch (ex: Exception) {
                        DownloadModel()
                    }
                    // A finished add is reported with 100, while onDownloadFailed reports the same
                    // quality with 0.
                    binding.viewModel?.addVideoDownload(
                        videoId,
                        DownloadBody(downloadModel.quality, 100)
                    )
                }

                override fun onDownloadRemoved(download: Download) {
                    // The server record is deleted first, then the item now in the player is
                    // passed back to the tracker.
                    binding.viewModel?.deleteVideoDownload(videoId)
                    val renderersFactory = DownloadVideoUtil.buildRenderersFactory(
                        this@PlayVideoActivity,
                        false
                    )
                    // Queue the currently playing item for download again
                    BackgroundVideoExoSoundService.exoPlayer.currentMediaItem?.let { mediaItem ->
                        downloadTracker?.addDownload(
                            this@PlayVideoActivity as AppCompatActivity,
                            supportFragmentManager,
                            mediaItem,
                            renderersFactory
                        )
                    }
                }

                override fun onDownloadFailed(download: Download) {
                    val downloadModel: DownloadModel = try {
                        Gson().fromJson(
                            Util.fromUtf8Bytes(download.request.data),
                            DownloadModel::class.java
                        )
                    } catch (ex: Exception) {
                        DownloadModel()
                    }
                    binding.viewModel?.addVideoDownload(
                        videoId,
                        DownloadBody(downloadModel.quality, 0)
                    )
                }
            }
            dt.addListener(listener)
            listener
        }
    }

    override fun onDestroy() {
        downloadReceiver?.let { unregisterReceiver(it) }
        // The position is read from the shared player before its service is stopped below.
        saveProgress(
            isOffline,
            videoId,
            isCompleted,
            BackgroundVideoExoSoundService.exoPlayer.currentPosition
        )
        stopService(Intent(this, BackgroundVideoExoSoundService::class.java))
        stopService(Intent(baseContext, OnClearFromRecentService::class.java))
        appPreferences.audioOnBackground = false
        BackgroundVideoExoSoundService.audioPlayingNow = false
        println("metoda e thirrur: OnDestroy")
        // Unregistering before super.onDestroy stops events from reaching a finishing activity.
        // The binding cleanup after super still relies on the binding object being reachable.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
        timeBarListener?.let { binding.playerView.removeTimeBarListener(it) }
        binding.playerView.releaseTimers()
        playlistAlertDialog = null
        playlistAdapter = null
        doubleTapOverlay = null
    }

    /**
     * Offline playback writes no history. The position is turned from milliseconds to whole
     * seconds, so 125400 ms becomes 125. Both branches pass the same arguments apart from the
     * completed flag, and binding.viewModel must be set or the !! throws.
     */
    private fun saveProgress(isOffline: Boolean, videoId: Int, isCompleted: Boolean, position: Long) {
        if (!isOffline) {
            val positionString = TimeUnit.MILLISECONDS.toSeconds(position)
            if (isCompleted) {
                binding.viewModel!!.addToHistory(videoId, positionString.toInt(), true)
            } else {
                binding.viewModel!!.addToHistory(videoId, positionString.toInt(), false)
            }
        }
    }

    @Subscribe
    fun event(event: ShowAlertEvent) {
        // The dialog is kept in a field so autoplay can dismiss it when it switches videos.
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setMessage(event.message)
            .setNegativeButton(R.string.dialog_dismiss_text) { d, _ -> d.dismiss() }
            .create()
        dialog?.show()
    }

    @Subscribe
    fun event(event: DownloadTypeEvent) {
        // Any downloadType other than "video" is ignored.
        if (event.downloadType == "video") {
            // The series path with a title-based .mp4 name is used only for a real video id and a
            // non-empty path; otherwise the class-level URL with a fixed name is used.
            if (videoId != -1 && videoPathSeries != "") {
                binding.viewModel!!.downloadVideoAudio(videoPathSeries, "$videoFileTitle.mp4", this)
            } else {
                binding.viewModel!!.downloadVideoAudio(videoUrl, "test.mp4", this)
            }
            downloadPdf = false
            downloadMp3 = true
        }
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // An empty openFrom means no earlier screen is there to return to, so MainActivity is
        // started in a fresh task with the downloads extra. Otherwise the openDownload preference
        // is set and this activity just finishes.
        if (openFrom.isEmpty()) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("extra", "open_downloads")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            binding.viewModel!!.appPreferences.openDownload = true
            finish()
        }
    }

    @Subscribe
    fun event(event: ReplyCommentEvent) {
        // The id is kept so later handling knows which comment the reply belongs to.
        this.commentId = event.commentId
        binding.viewModel!!.addReplyComment(event.commentId, event.message)
    }

    @Subscribe
    fun event(event: DownloadDocumentEvent) {
        // Without permission nothing is downloaded; the request uses code 123, and a grant leads
        // only to a toast.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // The event's own URL and filename are used only for a real video id and a non-empty
            // URL; otherwise the class-level fileUrl and fileName are used.
            if (videoId != -1 && event.url != "") {
                binding.viewModel!!.pdfDownload(event.url, event.filename, this)
            } else {
                binding.viewModel!!.pdfDownload(fileUrl, fileName, this)
            }
            downloadPdf = true
            downloadMp3 = false
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.storage_permission_text),
                123,
                *perms
            )
        }
    }

    @Subscribe
    fun event(event: PlayVideoEvent) {
        // With autoplay set to anything but "ON", the event does nothing at all, so no history is
        // written.
        if (binding.viewModel!!.appPreferences.autoplayState == "ON") {
            val position = BackgroundVideoExoSoundService.exoPlayer.currentPosition
            val positionString = TimeUnit.MILLISECONDS.toSeconds(position)
            // The video that just ended is recorded as completed with its final position in
            // seconds.
            binding.viewModel!!.addToHistory(videoId, positionString.toInt(), true)
            println("positiooon $positionString")

            if (nextVideoId != null) {
                // The comment UI reset is launched as a coroutine, so it may run only after the
                // documents list is cleared and getVideos is called below. It closes open inputs,
                // rebuilds the comments menu with only the pinned entry, and drops any open dialog
                // or date picker.
                lifecycleScope.launch(Dispatchers.Main) {
                    itemClicked = null
                    binding.txtClose.callOnClick()
                    binding.edSend.setText("")
                    llCancel?.callOnClick()
                    commentsMenu?.menu?.clear()
                    commentsMenu?.menu?.add(1, 1, 0, "Pinned Comments")
                    binding.tvCommentIterator.text = "All Comments"
                    viewModel.changeStateOfComments(null)
                    dialog?.dismiss()
                    datePicker?.dismiss()
                    dialog = null
                    datePicker = null
                }

                // Old documents are cleared before the next video loads, so the list does not show
                // the previous video's files while getVideos is in flight.
                documentsArrList.clear()
                documentsAdapter.notifyDataSetChanged()

                binding.viewModel!!.getVideos(nextVideoId!!)
            }
        }
    }
}
