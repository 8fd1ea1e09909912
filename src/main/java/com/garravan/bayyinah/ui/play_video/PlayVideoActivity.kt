package com.garravan.bayyinah.ui.play_video

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.document.DocumentsAdapter
import com.garravan.bayyinah.adapters.livestream.DiscussionAdapter
import com.garravan.bayyinah.databinding.PlayVideoActivityBinding
import com.garravan.bayyinah.model.get_cookie.GetSignedCookie
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.videos.DocumentData
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.isConnected
import com.garravan.bayyinah.utils.permissions
import com.garravan.bayyinah.utils.views.ExoPlayerDoubleTapOverlay
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions
import java.net.HttpCookie
import java.util.Date

@AndroidEntryPoint
class PlayVideoActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, com.garravan.bayyinah.utils.background_audio.Playable,
    DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {

    enum class VolumeState {
        ON,
        OFF
    }

    inner class PlayerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == BackgroundVideoExoSoundService.ACTION_BROADCAST) {
                // The position comes from the service's shared player rather than any view here.
                // Progress is saved with whatever isOffline, videoId and isCompleted hold when the
                // broadcast arrives.
                saveProgress(
                    isOffline,
                    videoId,
                    isCompleted,
                    BackgroundVideoExoSoundService.exoPlayer.currentPosition
                )
            }
        }
    }

    companion object {
        lateinit var instace: PlayVideoActivity
    }

    internal val viewModel by viewModels<PlayVideoViewModel>()

    lateinit var binding: PlayVideoActivityBinding

    private lateinit var bottomSheetBehaviorOpenMore: BottomSheetBehavior<View>
    var buildDataSourceFactoryAgain = false
    lateinit var currentTime: Date
    private lateinit var datePicker: DatePickerDialog
    private lateinit var dialog: Dialog
    private lateinit var discussionAdapter: DiscussionAdapter
    lateinit var documentsAdapter: DocumentsAdapter
    private lateinit var doubleTapOverlay: ExoPlayerDoubleTapOverlay
    var downloadMp3 = false
    var downloadPdf = false
    var exoProgresss: Long = 0
    var getCookieIsFirstTimeCalled = false
    lateinit var handler: Handler
    var isCompleted = false
    var isFirstTimeCalled = false
    var isFullScreen = false
    var isNotificationBackground = false
    var isOffline = false
    var isVideoBookmarked = false
    var isVideoFromDownloads = false
    private lateinit var itemClicked: DiscussionUIModel.DiscussionItem
    private var llCancel: LinearLayout? = null
    private var llDelete: LinearLayout? = null
    private var llEdit: LinearLayout? = null
    var nextVideoId: Int? = null
    private lateinit var playlistAdapter: PlaylistVideoAdapter
    private lateinit var playlistAlertDialog: AlertDialog
    var playlistID: Int? = null
    var prevVideoId: Int? = null
    var readyFirst = false
    var signedCookie: GetSignedCookie? = null
    private lateinit var timeBarListener: TimeBar.OnScrubListener
    var totalVideos: Int? = null
    var videoPosition: Int? = null
    /**
     * -1 marks that no video has been chosen yet. It stays -1 unless getExtras or later code sets
     * it.
     */
    var videoId = -1
    var videoPathSeries = ""
    var videoAdaptivePathSeries: String? = ""
    var audioPathSerie = ""
    var videoFileTitle = ""
    var fileName = ""
    var commentId = -1
    var totalWatchedVideos: Int? = 0
    var volumeState = VolumeState.ON
    var openFrom = ""
    val videoUrl = "https://videos.example/defaultVideo/1/ezgif-3-a7fefca0d307.mp4"
    val fileUrl = "https://files.example/docs/TermsOfService.pdf"
    /**
     * -1 marks that no time has been recorded yet.
     */
    var timeProgress = -1
    var cookieCheck = HttpCookie("Cookie", "")
    var documentsArrList: ArrayList<DocumentData> = ArrayList()
    var perms: Array<String> = permissions()
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(binding.playlistParent)
    }
    var cookieValue = ""

    // Shows the transparent overlay while the "more" sheet is expanded and hides it once the sheet is hidden
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Only the expanded and hidden states change the overlay. Collapsed, dragging and settling
        // leave it as it was.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED ->
                    findViewById<ImageView>(R.id.imgTransparency).visibility = View.VISIBLE
                BottomSheetBehavior.STATE_HIDDEN ->
                    findViewById<ImageView>(R.id.imgTransparency).visibility = View.GONE
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    private lateinit var playerReceiver: PlayerReceiver
    private lateinit var downloadTracker: DownloadTracker
    private lateinit var downloadTrackerListener: DownloadTracker.Listener
    private lateinit var downloadReceiver: DownloadReceiver

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerReceiver = PlayerReceiver()
        // DataBindingUtil inflates and sets the layout. binding must be assigned before
        // findViewById or bottomSheetBehavior are used, because the lazy behavior reads
        // binding.playlistParent.
        binding =
            DataBindingUtil.setContentView(this@PlayVideoActivity, R.layout.play_video_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The companion reference is reassigned on every onCreate, so it always points at the most
        // recently created instance of this screen.
        instace = this
        // The playlist is requested only when a connection is present. When offline, the playlist
        // is never loaded during creation.
        if (isConnected(this@PlayVideoActivity))
            binding.viewModel?.getPlaylist()

        initAdapters()
        // Init bottom sheet behavior
        //Bottom sheets behaviour code
        llEdit = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById(R.id.llEdit)
        llDelete = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById(R.id.llDelete)
        llCancel = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById(R.id.llCancel)
        bottomSheetBehaviorOpenMore =
            BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_more))
        // isHideable must be true before the state is set to STATE_HIDDEN, because
        // BottomSheetBehavior does not accept the hidden state on a sheet that cannot hide.
        bottomSheetBehaviorOpenMore.isHideable = true
        bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
        // The callback is added after the sheet starts hidden, so the overlay only appears once
        // the user expands the sheet.
        bottomSheetBehaviorOpenMore.addBottomSheetCallback(bottomSheetCallback)

        downloadTracker = DownloadVideoUtil.getDownloadTracker(this@PlayVideoActivity)
        downloadReceiver = DownloadReceiver(this@PlayVideoActivity)

        // Listens for DownloadManager completion broadcasts. The receiver is handed this activity
        // as its DownloadListener, so finished downloads are reported back here.
        registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        // Takes the text after the last '/' of fileUrl, so "…/docs/TermsOfService.pdf" gives
        // "TermsOfService.pdf". If there is no '/', lastIndexOf returns -1 and the whole string is
        // kept.
        fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1)

        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here because this runs in onCreate.
        handler = Handler()

        // Any running background audio service is stopped before setupService, so playback from an
        // earlier screen does not keep going alongside this one.
        stopBackgroundAudioService()
        setupService()
        // getExtras runs before observeViewModel and player setup, so videoId, playlistID and the
        // other fields read from the intent are set before the observers and the player use them.
        getExtras()
        observeViewModel()
        setupBayyinahPlayerView()
        observeTimeStampTextView()

        /* Creating a PopupMenu object.
          It is used to display a popup menu for a particular view. */
        commentsMenu = PopupMenu(this@PlayVideoActivity, binding.tvCommentIterator)
        commentsMenu?.setOnMenuItemClickListener(this)
        // The menu is cleared before its item is added, so it holds a single "Pinned Comments"
        // entry with group 1 and id 1. onMenuItemClick can match on that id.
        commentsMenu?.menu?.clear()
        commentsMenu?.menu?.add(1, 1, 0, "Pinned Comments")
    }

    /**
     * It is used to display a popup menu for a particular view.
     */
    @SuppressLint("RestrictedApi")
    internal var commentsMenu: PopupMenu? = null
}
