/*
 * Runs the video screen: the launch extras choose between an online video, fetched by id through
 * PlayVideoViewModel, and a downloaded file played from a local url. Playback uses the static
 * ExoPlayer and player view held by BackgroundVideoExoSoundService, which this screen starts as a
 * foreground service and stops in onDestroy. Online video data arrives as a SendVideoDataEvent on
 * EventBus; its handler fills the title, documents, bookmark state and neighbour ids, builds the
 * signed cookie and starts playback. Progress reaches addToHistory on scrubbing, on a 20 second
 * schedule, on service broadcasts, on switching video and on destroy. Comments, playlists and
 * downloads all act on the shared videoId.
 */
package com.garravan.bayyinah.ui.play_video

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.DialogTitle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.document.DocumentsAdapter
import com.garravan.bayyinah.adapters.livestream.DiscussionAdapter
import com.garravan.bayyinah.adapters.livestream.DiscussionItemListener
import com.garravan.bayyinah.databinding.PlayVideoActivityBinding
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.DownloadDocumentEvent
import com.garravan.bayyinah.events.DownloadTypeEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PlayVideoEvent
import com.garravan.bayyinah.events.ReplyCommentEvent
import com.garravan.bayyinah.events.SaveStateEvent
import com.garravan.bayyinah.events.SendCookieData
import com.garravan.bayyinah.events.SendVideoDataEvent
import com.garravan.bayyinah.events.ShowAlertEvent
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.events.ShowSnackEvent
import com.garravan.bayyinah.model.downloads.DownloadModel
import com.garravan.bayyinah.model.get_cookie.GetSignedCookie
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.model.videos.DocumentData
import com.garravan.bayyinah.model.videos.VideoDataResponse
import com.garravan.bayyinah.model.videos.download.DownloadBody
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.playlist.dialogs.AddNewPlaylistDialogFragment
import com.garravan.bayyinah.ui.playlist.fragments.PlaylistFragment
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.Track
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.background_audio.services.OnClearFromRecentService
import com.garravan.bayyinah.utils.convertDpToPixel
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogOneOption
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import com.garravan.bayyinah.utils.fromValidExoFormat
import com.garravan.bayyinah.utils.hideSystemUI
import com.garravan.bayyinah.utils.isConnected
import com.garravan.bayyinah.utils.permissions
import com.garravan.bayyinah.utils.showSnack
import com.garravan.bayyinah.utils.showSystemUI
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.views.ExoPlayerDoubleTapOverlay
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpCookie
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Besides the EventBus subscriptions registered in onStart, the screen takes permission results,
 * transport actions from the media notification through Playable, DownloadManager completion
 * reports through DownloadReceiver, and clicks in the pinned/all comments filter menu.
 */
@AndroidEntryPoint
class PlayVideoActivity : Hilt_PlayVideoActivity(), EasyPermissions.PermissionCallbacks, Playable,
    DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Tracks the mute button state; volumeState stays null until setVolumeControl is first called,
     * and while it is null toggleVolume runs neither branch.
     */
    enum class VolumeState {
        ON,
        OFF
    }

    /**
     * Registered with LocalBroadcastManager in onResume and removed in onPause, so broadcasts from
     * the video service save progress only while this screen is in the foreground.
     */
    inner class PlayerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == BackgroundVideoExoSoundService.ACTION_BROADCAST) {
                // Saves the shared player's position under the current videoId; saveProgress
                // itself drops the call when the video is offline.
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
        /**
         * Assigned in onCreate to the newest instance; updatePlayPauseIcon passes it as the
         * context when it rebuilds the media notification.
         */
        lateinit var instace: PlayVideoActivity
    }

    /**
     * The same object is handed to the layout in onCreate, so binding.viewModel and viewModel
     * refer to one view model once onCreate has run.
     */
    internal val viewModel by viewModels<PlayVideoViewModel>()

    lateinit var binding: PlayVideoActivityBinding

    private lateinit var bottomSheetBehaviorOpenMore: BottomSheetBehavior<View>
    /**
     * Set to true when a SendCookieData event rebuilds the media source with refreshed cookies.
     */
    var buildDataSourceFactoryAgain = false
    lateinit var currentTime: Date
    /**
     * Kept so resetCommentPanel can dismiss the custom mute date picker when the video changes.
     */
    var datePicker: DatePickerDialog? = null
    /**
     * Holds the last mute, unmute or alert dialog shown; resetCommentPanel dismisses it and clears
     * the reference.
     */
    private var dialog: Dialog? = null
    private var discussionAdapter: DiscussionAdapter? = null
    lateinit var documentsAdapter: DocumentsAdapter
    private var doubleTapOverlay: ExoPlayerDoubleTapOverlay? = null
    var downloadMp3 = false
    var downloadPdf = false
    /**
     * Player position captured just before a cookie refresh rebuilds the media source.
     */
    var exoProgresss: Long = 0
    var getCookieIsFirstTimeCalled = false
    lateinit var handler: Handler
    /**
     * Taken from the video data's completed flag and set to true by the end-of-video event; it
     * decides whether history entries are stored as completed and whether the end popup counts the
     * video again.
     */
    var isCompleted = false
    var isFirstTimeCalled = false
    var isFullScreen = false
    /**
     * True when the launch extras carry notifications_background; the player's back arrow then
     * opens MainActivity instead of the normal back action.
     */
    var isNotificationBackground = false
    /**
     * True for downloaded videos: saveProgress then stores nothing, and the player view is
     * initialised with its online flag off.
     */
    var isOffline = false
    var isVideoBookmarked = false
    var isVideoFromDownloads = false
    /**
     * The comment the user last acted on in the list; fabSend posts a top-level comment when it is
     * null and uses it as the reply or edit target otherwise.
     */
    var itemClicked: DiscussionUIModel.DiscussionItem? = null
    var llCancel: LinearLayout? = null
    private var llDelete: LinearLayout? = null
    private var llEdit: LinearLayout? = null
    /**
     * Neighbour ids for the next and previous buttons; null means there is none, and the buttons
     * then show a message instead of switching video.
     */
    var nextVideoId: Int? = null
    private var playlistAdapter: PlaylistVideoAdapter? = null
    private var playlistAlertDialog: AlertDialog? = null
    /**
     * Playlist id from the launch extras; Bundle.getInt yields 0 when the extra is missing, and
     * getExtras treats 0 as no playlist.
     */
    var playlistID: Int? = null
    var prevVideoId: Int? = null
    var readyFirst = false
    var signedCookie: GetSignedCookie? = null
    private var timeBarListener: TimeBar.OnScrubListener? = null
    var totalVideos: Int? = null
    /**
     * Position and series size shown in the media notification; notifications are only built while
     * both are non-null, which is why offline playback sets both to 0.
     */
    var videoPosition: Int? = null
    /**
     * -1 until a video id is known; the bookmark button does nothing while it is -1, and the
     * download events fall back to the default urls.
     */
    var videoId = -1
    /**
     * Last non-empty video path received; the video download event uses it, and falls back to
     * videoUrl while it is still empty.
     */
    var videoPathSeries = ""
    /**
     * Adaptive stream path of the current video; playback starts only when it is non-null, and
     * each video data event resets it to null when the data has none.
     */
    var videoAdaptivePathSeries: String? = ""
    var audioPathSerie = ""
    var videoFileTitle = ""
    var fileName = ""
    var commentId = -1
    /**
     * Watched count reported by the video data for the series; the end-of-video popup shows it
     * plus one unless the video was already completed.
     */
    var totalWatchedVideos: Int? = 0
    var volumeState: VolumeState? = null
    /**
     * Becomes home_screen only when the launch extra says so; that value suppresses the
     * end-of-video popup and makes the downloads event finish instead of opening a new task.
     */
    var openFrom = ""
    /**
     * Fallback urls used by the download events when no real video path or document url is known;
     * onCreate derives the fallback document file name from fileUrl.
     */
    val videoUrl = "https://videos.example/defaultVideo/1/ezgif-3-a7fefca0d307.mp4"
    val fileUrl = "https://files.example/docs/TermsOfService.pdf"
    /**
     * Resume position taken from the video data and passed to the player; it stays -1 until a
     * value arrives.
     */
    var timeProgress = -1
    /**
     * Replaced by a Cookie header built from the signed cookie fields whenever video data or a
     * cookie refresh brings a complete set of values.
     */
    var cookieCheck = HttpCookie("Cookie", "")
    var documentsArrList: ArrayList<DocumentData> = ArrayList()
    /**
     * Permissions that must all be granted before a video or document download starts.
     */
    var perms: Array<String> = permissions()
    /**
     * Lazy because binding is only assigned in onCreate, so the first access must come after
     * setContentView.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(binding.playlistParent)
    }
    var cookieValue = ""

    // Shows the transparent overlay while the "more" sheet is expanded and hides it once the sheet is hidden
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the expanded and hidden states change the overlay; collapsed, dragging and
            // settling states leave its visibility as it was.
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
    private var downloadTracker: DownloadTracker? = null
    private var downloadTrackerListener: DownloadTracker.Listener? = null
    private var downloadReceiver: DownloadReceiver? = null

    private var isDownLoading: Boolean = false
    private var bookmarkeditemID: Int = -1

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before onResume registers it, since reading the lateinit field any earlier would
        // throw.
        playerReceiver = PlayerReceiver()
        binding =
            DataBindingUtil.setContentView(this@PlayVideoActivity, R.layout.play_video_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        instace = this
        // The playlist list is requested only when a network connection is available.
        if (isConnected(this@PlayVideoActivity))
            binding.viewModel?.getPlaylist()

        initAdapters()
        // Init bottom sheet behavior
        //Bottom sheets behaviour code
        llEdit = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById(R.id.llEdit)
        // The edit, delete and cancel rows of the more sheet are looked up before getExtras runs,
        // because getExtras calls onClicks, which attaches their listeners.
        llDelete = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById(R.id.llDelete)
        llCancel = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById(R.id.llCancel)
        bottomSheetBehaviorOpenMore =
            BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_more))
        // The sheet starts hidden and may be hidden again, so the first tap on a comment's more
        // button expands it and a second tap hides it.
        bottomSheetBehaviorOpenMore.isHideable = true
        bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviorOpenMore.addBottomSheetCallback(bottomSheetCallback)

        // The tracker handles ExoPlayer video downloads, while the receiver, registered for
        // DownloadManager completion broadcasts, reports file download status to
        // onDownloadStatusChanged.
        downloadTracker = DownloadVideoUtil.getDownloadTracker(this@PlayVideoActivity)
        downloadReceiver = DownloadReceiver(this@PlayVideoActivity)

        registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        // Keeps everything after the last slash; for example a url ending in /docs/a.pdf gives
        // a.pdf.
        fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1)

        handler = Handler()

        // Order matters: the separate audio service is stopped while isAudioOnBackground still
        // holds the earlier value, then setupService starts the video service and sets the flag to
        // true. getExtras must run before setupBayyinahPlayerView because it decides isOffline,
        // which the player view init reads.
        stopBackgroundAudioService()
        setupService()
        getExtras()
        observeViewModel()
        setupBayyinahPlayerView()
        observeTimeStampTextView()

        /* Creating a PopupMenu object.
          It is used to display a popup menu for a particular view. */
        commentsMenu = PopupMenu(this@PlayVideoActivity, binding.tvCommentIterator)
        // The menu always holds one item in group 1: id 1 switches to pinned comments and id 0
        // back to all comments, as handled in onMenuItemClick.
        commentsMenu?.setOnMenuItemClickListener(this)
        commentsMenu?.menu?.clear()
        commentsMenu?.menu?.add(1, 1, 0, "Pinned Comments")
    }

    /**
     * It is used to display a popup menu for a particular view.
     */
    @SuppressLint("RestrictedApi")
    internal var commentsMenu: PopupMenu? = null

    private fun setupBayyinahPlayerView() {
        // Hands the player view the service's track selector and turns on its online behaviour
        // only when the video is not offline.
        binding.playerView.init(
            supportFragmentManager,
            binding.doubleTapOverlay,
            BackgroundVideoExoSoundService.trackSelector,
            !isOffline
        )

        // The position argument is saved on every call; the returned listener is kept so onDestroy
        // can remove it from the player view.
        timeBarListener = binding.playerView.addTimeBarListener { _, position, _ ->
            saveProgress(isOffline, videoId, isCompleted, position)
        }
        // Periodically save the playback progress
        binding.playerView.scheduleCurrentPosition({ position, duration ->
            if (position != null && duration != null && duration)
                // Progress is saved only when both callback values are non-null and the second
                // one, a Boolean, is true.
                saveProgress(isOffline, videoId, isCompleted, position)
        }, 20000, 20000)
    }

    private fun observeTimeStampTextView() {
        // Each value posted by the description view's seekToValue moves the shared player to that
        // position, so timestamps in the text act as seek links.
        binding.tvVideoDesc.seekToValue.observe(this) {
            BackgroundVideoExoSoundService.exoPlayer.seekTo(it)
        }
    }

    private fun initAdapters() {
        // One listener serves every comment action, chosen by the type string; each call first
        // records the item, so the more sheet rows and the send button later act on it.
        discussionAdapter = DiscussionAdapter(this,
            appPreferences,
            DiscussionItemListener { item, type ->
                itemClicked = item
                when (type) {
                    "more" -> {
                        // Edit is offered only for the user's own comments; delete also for any
                        // user whose permissions contain comment-delete.
                        val isMyItem = itemClicked != null && itemClicked?.user != null
                                && itemClicked?.user!!.id == appPreferences.userId
                        llEdit?.visibility = if (isMyItem) View.VISIBLE else View.GONE

                        val isAuthorizedToDelete =
                            isMyItem || appPreferences.userPermissions.contains("comment-delete")
                        llDelete?.visibility =
                            if (isAuthorizedToDelete) View.VISIBLE else View.GONE
                        // Tapping more while the sheet is already expanded hides it instead.
                        if (bottomSheetBehaviorOpenMore.state != BottomSheetBehavior.STATE_EXPANDED)
                            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_EXPANDED
                        else bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                    "muted" -> {
                        // Resolves the end of the user's comment block in the time zone chosen in
                        // the preferences, or the device zone when none is set.
                        val allowToCommentUntil =
                            item.user.blockCommentUntil(
                                appPreferences.setTimeZone
                                    ?: TimeZone.getDefault().id
                            )
                        // Elvis binds tighter than <=, so a null date counts as 0; with no block
                        // or one already over, the mute options appear, otherwise the unmute
                        // confirmation. Example: a block that ended yesterday compares to -1 and
                        // shows the mute options.
                        if (allowToCommentUntil?.compareTo(Date())
                                ?: 0 <= 0
                        ) {
                            val values = resources.getStringArray(R.array.mute_options)
                            val charSequenceArray = values.toList().toTypedArray<CharSequence>()
                            dialog = AlertDialog.Builder(this)
                                .setTitle(R.string.message_to_mute_user)
                                .setItems(charSequenceArray) { dialog, which ->
                                    when (which) {
                                        // Option 1 mutes for one month, option 0 for seven days
                                        // and option 2 opens a date and time picker; getFutureDate
                                        // adds one extra day to each fixed period, so option 0
                                        // ends eight days from now.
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
                        // Pinning and unpinning need different permissions, chosen by whether the
                        // comment is pinned now; without it only a toast appears.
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
                        // Opens the reply bar with the author and text of this comment; because
                        // itemClicked is set and the hint shows the reply text, fabSend then posts
                        // a reply to it.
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
                        // Shows or hides the replies under this comment.
                        discussionAdapter?.expandOrCollapse(item)

                    }
                }
            })
        binding.rvComments.run {
            layoutManager = LinearLayoutManager(context)
            adapter = discussionAdapter
        }
        // Starts empty; the video data event fills it through setData with the filtered document
        // list.
        documentsAdapter = DocumentsAdapter(this, arrayListOf())
        binding.rvDocuments.layoutManager = LinearLayoutManager(binding.rvDocuments.context)
        binding.rvDocuments.adapter = documentsAdapter
    }

    private fun stopBackgroundAudioService() {
        // Runs only when background audio is flagged as active, and then also clears every
        // notification of the app.
        if (appPreferences.isAudioOnBackground) {
            val intent = Intent(baseContext, BackgroundSoundService::class.java)
            stopService(intent)
            val nMgr = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nMgr.cancelAll()
        }
    }

    fun observeViewModel() {
        // Each change of the comment filter state re-filters the loaded comments.
        binding.viewModel!!.commentsState.observe(this) {
            if (it != null)
                binding.viewModel!!.filterComments(it)
        }
        binding.viewModel!!.loading.observe(this) {
            if (it != null) {
                // Hiding the loader also reveals the content holder, which stays hidden until the
                // first load finishes.
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                    binding.rlContentHolder.visibility = View.VISIBLE
                }
            }
        }
        binding.viewModel?.isPlaylist()?.observe(this) {
            // The playlist sheet is shown only for playlist playback; the sheet is expanded and,
            // for a playlist, the adapter is rebuilt each time a value arrives.
            binding.playlistCoordinator.visibility = if (it == false) View.GONE else View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            if (it) {
                playlistAdapter =
                    PlaylistVideoAdapter({ video ->
                        // A video picked from the list; an entry already playing is ignored so it is
                        // neither reloaded nor saved.
                        if (!video.isCurrentlyPlaying) {
                            // Load the selected video, then store the progress of the one that was playing
                            video.id?.let { binding.viewModel?.getVideos(it) }
                            saveProgress(isOffline, videoId, isCompleted,
                                BackgroundVideoExoSoundService.exoPlayer.currentPosition)
                        }
                    }, {})
                binding.rvPlaylistsHolder.run {
                    layoutManager = LinearLayoutManager(this@PlayVideoActivity)
                    adapter = playlistAdapter
                }
            }
        }
        binding.viewModel?.getPlaylistDetails()?.observe(this) {
            // Fills the playlist list and both chapter counters from the loaded details.
            onPlaylistDetailsLoaded(this, it)
        }
        binding.viewModel?.getPlaylistVideoIds()?.observe(this) { list ->
            onPlaylistVideosLoaded(this, list)
        }
        binding.viewModel?.getDiscussion?.observe(this) {
            onCommentsLoaded(this, it)
        }
    }


    private fun onPlaylistDetailsLoaded(activity: PlayVideoActivity, response: PlaylistDetailsResponse.PlaylistDetailsDataResponse?) {
                response?.let {
                    activity.playlistAdapter?.addHeaderAndSubmitList(it)

                    // The position is 1-based and becomes 0 when the current video is missing,
                    // since indexOf returns -1. Example: videos with ids 10, 20 and 30 and videoId
                    // 20 give position 2 of 3.
                    val videoPositionInPlaylist = it.videos?.find { data -> data.id == activity.videoId }.let { data ->
                        it.videos?.indexOf(data)?.plus(1)
                    }
                    activity.binding.title.text = activity.getString(R.string.chapters, "${it.name} • ", videoPositionInPlaylist.toString(), "/", it.videos?.size.toString())
                    activity.binding.tvChapter.text = activity.getString(R.string.chapters, "Video :   ", videoPositionInPlaylist.toString(), "/", it.videos?.size.toString())

                    // Posted so the title has been laid out and its height is known; the peek
                    // height then shows the title plus 12 dp.
                    activity.binding.title.post {
                        activity.bottomSheetBehavior.peekHeight = activity.binding.title.height + convertDpToPixel(12f, activity).toInt()
                    }
                }
            }

    private fun onPlaylistVideosLoaded(activity: PlayVideoActivity, it: List<*>?) {
                it?.let {
                    // Recomputed once the playlist order is loaded, so next and previous follow
                    // the playlist instead of the series.
                    activity.nextVideoId = activity.binding.viewModel?.getNextPlaylistVideoId(activity.videoId)
                    activity.prevVideoId = activity.binding.viewModel?.getPrevPlaylistVideoId(activity.videoId)
                }
            }

    private fun onCommentsLoaded(activity: PlayVideoActivity, list: List<DiscussionUIModel>?) {
                when {
                    // A null or empty list shows a single placeholder entry carrying the
                    // no-comments text.
                    list?.isNotEmpty() == true -> {
                        activity.discussionAdapter?.currentlyDisplayed = list.toMutableList()
                    }
                    else -> {
                        activity.discussionAdapter?.currentlyDisplayed =
                            mutableListOf(
                                DiscussionUIModel.EmptyState(
                                    1,
                                    activity.getString(R.string.no_comment_state),
                                    "",
                                    0
                                )
                            )
                    }
                }
            }

    override fun onStop() {
        // Undoes what onStart adds, so each stop and restart leaves exactly one sheet callback and
        // one download listener in place.
        bottomSheetBehaviorOpenMore.removeBottomSheetCallback(bottomSheetCallback)
        downloadTracker?.removeListener(downloadTrackerListener)
        commentsMenu?.dismiss()
        super.onStop()
    }

    private fun setupService() {
        // Start the foreground service that keeps audio playing in the background
        val intent = Intent(this, BackgroundVideoExoSoundService::class.java)
        // Starts the video service in the foreground; the two flags record that it is active, and
        // onDestroy and onTrackStop clear them.
        ContextCompat.startForegroundService(this, intent)
        appPreferences.isAudioOnBackground = true
        BackgroundVideoExoSoundService.isAudioPlayingNow = true
    }

    private fun getExtras() {
        // Without extras no video is loaded and only a try-again toast is shown.
        val extras = intent.extras
        if (extras != null) {
            val offlineUrl =
                extras.getString("video_offline_url")
            val videoFileName = extras.getString("file_name")
            val videoDescOffline = extras.getString("video_desc")
            val from = extras.getString("from")
            val isFromNotification = extras.getBoolean("opened_from_notifications")
            val isNotificationOnBackground = extras.getBoolean("notifications_background")
            // getInt returns 0 when the extra is missing, which the playlist check further down
            // treats as no playlist.
            val playlistId = extras.getInt("playlist_id")
            playlistID = playlistId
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
            // An empty or missing offline url means online playback by id; otherwise the local
            // file plays at once and the playlist, bookmark and download buttons are disabled.
            if (offlineUrl.isNullOrEmpty()) {
                videoId = extras.getInt("id")
                // Only requests the video data; playback starts when the data arrives as a
                // SendVideoDataEvent.
                binding.viewModel!!.getVideos(videoId)
                binding.viewModel!!.appPreferences.hideDialog = false
                onClicks()
            } else {
                isVideoFromDownloads = true
                binding.rlContentHolder.isVisible = true
                binding.clReplyComment.isVisible = true
                binding.rlCommentsHolder.isVisible = true
                // Title choice: with both a description and a file name the name is shown
                // unchanged, with only a name it passes through fromValidExoFormat, and with
                // neither the title is empty.
                val str = when {
                    videoDescOffline != null && videoFileName != null -> {
                        videoFileName
                    }
                    videoFileName != null -> fromValidExoFormat(videoFileName)
                    else -> ""
                }
                binding.tvVideoTitle.text = str
                binding.tvVideoDesc.textWithTimeStamps = videoDescOffline ?: ""
                binding.ivPlaylist.isEnabled = false
                binding.ivBookmark.isEnabled = false
                binding.ivDownload.isEnabled = false
                binding.viewModel!!.appPreferences.hideDialog = true

                isOffline = true
                val muteMode = appPreferences.muteMode ?: ""
                // Plays from the download request the tracker holds for this url, with no resume
                // position, both counters at -1 and videoId still -1.
                BackgroundVideoExoSoundService().playVideo(
                    context = this,
                    downloadRequest = downloadTracker?.getDownloadRequest(
                        Uri.parse(
                            offlineUrl
                        )
                    ),
                    videoPath = offlineUrl,
                    exoPlayerView = binding.playerView,
                    muteMode = muteMode,
                    timeProgress = -1,
                    isCompleted = false,
                    progressBarBuffering = binding.pbBuffering,
                    openFrom = openFrom,
                    totalVideos = -1,
                    totalWatchedVideos = -1,
                    type = "offline",
                    isChangingQuality = false,
                    currentProgressWhenChangingQuality = -1,
                    videoId = videoId,
                    subtitles = binding.viewModel?.getVideoSubtitles()?.value,
                    videoTitle = videoFileName
                )
                // Set to 0 so the notification guards, which need both values non-null, allow the
                // play and pause notifications for downloaded videos.
                videoPosition = 0
                totalVideos = 0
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
                        playButton = R.drawable.exo_icon_pausee,
                        position = videoPosition!!,
                        size = totalVideos!!,
                        type = "playVideoActivity"
                    )
                }
                onClicks()
            }
            // Runs for both online and offline playback; in the offline path videoId is still its
            // initial -1.
            if (playlistId != 0) {
                binding.viewModel?.onPlaylistIdReceived(playlistId, videoId)
            }
        } else {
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
                // When no cast settings screen exists, starting it throws; the exception is caught
                // and shown as a toast.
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
                // Without a previous video the current one restarts from 0 and a snackbar or toast
                // says it is the first.
                if (prevVideoId == null) {
                    BackgroundVideoExoSoundService.exoPlayer.seekTo(0)
                    if (binding.viewModel?.isPlaylist()?.value == true) {
                        binding.playVideoActivity.showSnack(
                            getString(R.string.first_video),
                            action = {
                            }
                        )
                    } else showToast(this, getString(R.string.first_video_serie_text))
                } else {
                    // Before switching: clear the comment panel and documents, save progress in
                    // whole seconds, then stop and release the shared player and build a new one
                    // for the next video.
                    lifecycleScope.launch(Dispatchers.Main) { resetCommentPanel() }
                    documentsArrList.clear()
                    documentsAdapter.notifyDataSetChanged()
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
                    // The previous video's data comes back as a SendVideoDataEvent, whose handler
                    // plays it on the newly built player.
                    binding.viewModel!!.getVideos(prevVideoId!!)
                }
            }
        /// next button
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button)
            .setOnClickListener {
                if (nextVideoId == null) {
                    if (binding.viewModel?.isPlaylist()?.value == true) {
                        binding.playVideoActivity.showSnack(
                            getString(R.string.last_video),
                            action = {
                            }
                        )
                    } else showToast(this, getString(R.string.last_video_serie_text))
                    binding.viewModel!!.appPreferences.hideDialog = true
                } else {
                    lifecycleScope.launch(Dispatchers.Main) { resetCommentPanel() }
                    documentsArrList.clear()
                    documentsAdapter.notifyDataSetChanged()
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
                onRewindClick(it)
            }
        /// forward
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_exo_ffwd)
            .setOnClickListener {
                onForwardClick(it)
            }
        /// Get back to mobile
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener {
                // The player's back arrow follows the system back action, or goes home when the
                // screen was opened from a notification.
                onExoBackClick(it)
            }
    }

    private fun onNextVideoClick(view: View) {
        // Follows the same switching steps as the player's next button, but refreshes the binding
        // instead of resetting the comment panel and pauses the player before releasing it.
        if (nextVideoId == null) {
            if (binding.viewModel?.isPlaylist()?.value == true) {
                binding.playVideoActivity.showSnack(getString(R.string.last_video)) {}
            } else {
                showToast(getString(R.string.last_video_serie_text))
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.invalidateAll()
            }
            documentsArrList.clear()
            documentsAdapter.notifyDataSetChanged()
            val currentPosition = BackgroundVideoExoSoundService.exoPlayer.currentPosition
            val toSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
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
            binding.viewModel!!.getVideos(nextVideoId!!)
        }
    }

    // skips back 10 seconds, not before the start
    private fun onRewindClick(view: View) {
        // Example: at 7 s it seeks to 0, at 25 s to 15 s.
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
        // Example: with a 60 s duration, 55 s seeks to 60 s and 30 s seeks to 40 s.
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
        // Hides the system bars again each time the window regains focus while full screen is on.
        if (hasFocus && isFullScreen)
            this.window.hideSystemUI(binding.root)
    }

    override fun onPause() {
        playerReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Hides the system bars again on return while full screen is on.
        if (isFullScreen)
            this.window.hideSystemUI(binding.root)
        playerReceiver?.let {
            // Registered only while the screen is resumed; onPause removes it again.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                it,
                IntentFilter(BackgroundVideoExoSoundService.ACTION_BROADCAST)
            )

        }
    }

    fun fullScreen() {
        // Toggles between two layouts: portrait gives overlay and player MATCH_CONSTRAINT height
        // so the layout constraints size them and shows the reply bar; landscape makes both fill
        // the parent, hides the system bars and hides the reply bar.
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
            BackgroundVideoExoSoundService.exoPlayerViewStatic.layoutParams = paramsVideo
            binding.doubleTapOverlay.layoutParams = params
            this.window.showSystemUI(binding.root)
            isFullScreen = false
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
            this.window.hideSystemUI(binding.root)
            isFullScreen = true
            binding.clReplyComment.visibility = View.GONE
        }
    }

    /**
     * True only while the player is ready and set to play; a buffering, ended or paused player
     * gives false.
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
            // Muting sets the player volume to 0 and swaps the icon; playback itself keeps
            // running.
            BackgroundVideoExoSoundService.exoPlayer.audioComponent!!.volume = 0f
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.exo_audio)
                .setImageResource(R.mipmap.volumeoff_icon)
        } else if (state == VolumeState.ON) {
            BackgroundVideoExoSoundService.exoPlayer.audioComponent!!.volume = 1f
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.exo_audio)
                .setImageResource(R.mipmap.volumeon_icon)
        }
    }

    override fun onBackPressed() {
        // In full screen, back only returns to the portrait layout and shows the system bars and
        // reply bar again, without leaving the screen.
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
            this.window.showSystemUI(binding.root)
            isFullScreen = false
            binding.clReplyComment.visibility = View.VISIBLE
        } else if (bottomSheetBehaviorOpenMore.state == BottomSheetBehavior.STATE_EXPANDED) {
            // Otherwise back first collapses the expanded "more" sheet and only leaves the screen
            // when it is not expanded.
            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    fun onClicks() {
        val fullName =
            if (binding.viewModel!!.appPreferences.fullName.isNullOrEmpty())
                "null"
            else binding.viewModel!!.appPreferences.fullName!!
        currentTime = Calendar.getInstance().time

        // Done clears focus but returns false, so the default handling of the action still runs.
        binding.edSend.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
            }
            false
        }

        binding.fabSend.setOnClickListener {
            // The hint text decides the mode: with the reply hint, a null itemClicked posts a
            // top-level comment on videoId and a set one posts a reply; with the editing hint the
            // comment is edited. Empty input sends nothing but still closes the bar.
            if (binding.edSend.text.isNotEmpty()) {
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
            // Closing after sending clears itemClicked, so the next message is a new comment
            // unless another item is picked.
            binding.txtClose.callOnClick()
            binding.edSend.setText("")
        }

        //close fab_send
        // Closing the reply bar clears the selected comment and resets the input to its plain
        // reply state.
        binding.txtClose.setOnClickListener {
            hideKeyboard(it)
            itemClicked = null
            binding.txtClose.visibility = View.GONE
            binding.llReplayTo.visibility = View.GONE
            binding.edSend.setText("")
            binding.txtReplyHint.text = getString(R.string.text_replay_hint)
        }
        //comment menu actions
        // Editing reuses the reply bar, prefilled with the selected comment's text and with the
        // reply-to labels hidden.
        llEdit?.setOnClickListener {
            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
            binding.clReplyComment.visibility = View.VISIBLE
            binding.llReplayTo.visibility = View.VISIBLE
            binding.txtClose.visibility = View.VISIBLE
            binding.txtReplyHint.text = getString(R.string.more_editing)
            binding.txtReplyTo.visibility = View.GONE
            binding.txtReplyComment.visibility = View.GONE
            // itemClicked stays set, so the next tap on send edits this comment.
            binding.edSend.setText(itemClicked?.subTitle)
        }
        llCancel?.setOnClickListener {
            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
        }
        llDelete?.setOnClickListener {
            // Delete asks for confirmation first; both buttons clear itemClicked, and -1 is sent
            // when no item is selected.
            bottomSheetBehaviorOpenMore.state = BottomSheetBehavior.STATE_HIDDEN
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
            // Flips the bookmark in the view and in isVideoBookmarked at once, without waiting for
            // the request; nothing happens until videoId is known.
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
            // Downloads start only when every permission in perms is granted; otherwise they are
            // requested, and granting them just shows a hint, so the user has to tap again.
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

        binding.ivPlaylist.setOnClickListener {
            // Names of all playlists, used as the dialog items.
            val playListNames: List<String?>? =
                binding.viewModel?.getPlaylistItems()?.value?.let { playList ->
                    mutableListOf<String?>().apply {
                        playList.forEach {
                            add(it.name)
                        }
                    }
                }
            // Names of the playlists that already hold this video, looked up by id; an id with no
            // matching playlist adds null.
            val videoPlayListNames: List<String?>? =
                binding.viewModel?.getVideoPlaylistIds()?.value?.let { ids ->
                    mutableListOf<String?>().apply {
                        ids.forEach { id ->
                            add(
                                binding.viewModel?.getPlaylistItems()?.value?.find { it.id == id }?.name
                            )
                        }
                    }
                }
            // With no playlists a dialog offers to create one; otherwise a multi-choice list
            // appears, with a custom title whose add label closes it and opens the create dialog.
            if (playListNames.isNullOrEmpty()) {
                buildDialogWithoutItems().show()
            } else {
                if (playlistAlertDialog != null) playlistAlertDialog = null
                playlistAlertDialog = buildDialogWithList(
                    playListNames.toMutableList(),
                    videoPlayListNames
                ).create()
                val dialogView =
                    this@PlayVideoActivity.layoutInflater.inflate(R.layout.custom_title_view, null)
                dialogView.findViewById<DialogTitle>(R.id.tv_add).setOnClickListener {
                    playlistAlertDialog?.dismiss()

                    val dialog =
                        AddNewPlaylistDialogFragment.newInstance()
                    dialog.listener = addPlaylistListener()
                    dialog.show(supportFragmentManager, dialog.tag)
                }
                playlistAlertDialog?.setCustomTitle(dialogView)
                playlistAlertDialog?.show()
            }
        }

        binding.tvBackToHome.apply {
            // Opened from downloads, the link reads back to downloads and uses the back action;
            // otherwise it opens MainActivity and finishes.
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

        // The comments label opens the pinned/all comments menu built in onCreate.
        binding.tvCommentIterator.setOnClickListener {
            commentsMenu?.show()
        }
    }

    private fun downloadVideo() {
        // A non-zero result is a string resource naming why the item cannot be downloaded; it is
        // shown as a toast and nothing else happens.
        val contentId: Int =
            DownloadVideoUtil.getDownloadUnsupportedStringId(BackgroundVideoExoSoundService.exoPlayer.currentMediaItem)

        if (contentId != 0) {
            Toast.makeText(applicationContext, contentId, Toast.LENGTH_LONG).show()
            return
        }

        val renderersFactory = DownloadVideoUtil.buildRenderersFactory(this, false)
        // Without a current media item nothing happens.
        val mediaItem: MediaItem = BackgroundVideoExoSoundService.exoPlayer.currentMediaItem ?: return
        // An already downloaded item offers removal; choosing yes removes it, and the listener's
        // onDownloadRemoved then deletes the record.
        if (downloadTracker?.isDownloaded(mediaItem) == true) {
            BayyinahDialogTwoOptions(context = this,
                message = getString(R.string.already_downloaded_text),
                btnPositiveText = getString(R.string.dialog_positive_text),
                btnNegativeText = getString(R.string.dialog_negativ_text),
                type = "play_video_screen", clickListener = { _ ->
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
                dialog.listener = addPlaylistListener()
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

    private fun buildDialogWithList(
        items: MutableList<String?>,
        checkedItemsName: List<String?>?
    ): MaterialAlertDialogBuilder {
        // Marks which items are checked and seeds finalList with the names of playlists already
        // holding the video.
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
                    // Each toggle adds or removes that name, so finalList is the checked set when
                    // Done syncs it with videoId.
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

    private fun addPlaylistListener() = object : AddNewPlaylistDialogFragment.AddPlaylistListener {
        override fun onDialogPositiveClick(title: String, description: String, type: PlaylistFragment.DialogType) {
            // Only CREATE is handled; the new playlist is created together with the current video.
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
        // Forwards the result so EasyPermissions calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the app settings dialog; a plain denial does nothing
        // further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Granting does not start the download; the toast asks the user to try again.
        showToast(this, getString(R.string.download_file_now_text))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the app settings screen
        if (requestCode == 16061) {
            // Checks the permissions again on return and reports whether they are now granted.
            if (EasyPermissions.hasPermissions(this, *perms)) {
                showToast(this, getString(R.string.download_file_now_text))
            } else
                showToast(this, getString(R.string.permission_needed_text))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers only once even when onStart runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // onStop removes the callback that onCreate adds; adding it again is a no-op the first time.
        bottomSheetBehaviorOpenMore.addBottomSheetCallback(bottomSheetCallback)
        // A new listener is made on each start and kept in the field, so onStop can remove that
        // same instance.
        downloadTrackerListener = downloadTracker?.let { dt ->
            val listener = object : DownloadTracker.Listener {
                override fun onDownloadAdded(download: Download) {
                    // The request data is read as UTF-8 JSON to get the quality; unreadable data
                    // falls back to a default DownloadModel. An added download reports 100 for
                    // videoId, and a failed one below reports 0.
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
                        DownloadBody(downloadModel.quality, 100)
                    )
                }

                override fun onDownloadRemoved(download: Download) {
                    // Removal deletes the stored download record for the current videoId.
                    binding.viewModel?.deleteVideoDownload(videoId)
                    val renderersFactory = DownloadVideoUtil.buildRenderersFactory(
                        this@PlayVideoActivity,
                        false
                    )
                    // Queue the currently playing item for download again
                    BackgroundVideoExoSoundService.exoPlayer.currentMediaItem?.let { mediaItem ->
                        downloadTracker?.addDownload(
                            this@PlayVideoActivity,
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
        // Order: the receiver goes first, then progress is saved while the shared player still
        // holds its position, then services stop, flags clear and EventBus is released; the player
        // view listener and timers are removed after super.
        downloadReceiver?.let { unregisterReceiver(it) }
        saveProgress(
            isOffline,
            videoId,
            isCompleted,
            BackgroundVideoExoSoundService.exoPlayer.currentPosition
        )
        stopService(Intent(this, BackgroundVideoExoSoundService::class.java))
        stopService(Intent(baseContext, OnClearFromRecentService::class.java))
        appPreferences.isAudioOnBackground = false
        BackgroundVideoExoSoundService.isAudioPlayingNow = false
        println("metoda e thirrur: OnDestroy")
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
        timeBarListener?.let { binding.playerView.removeTimeBarListener(it) }
        binding.playerView.releaseTimers()
        playlistAlertDialog = null
        playlistAdapter = null
        doubleTapOverlay = null
    }

    private fun saveProgress(isOffline: Boolean, videoId: Int, isCompleted: Boolean, position: Long) {
        if (!isOffline) {
            // Example: 95500 ms becomes 95 s, truncated.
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
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setMessage(event.message)
            .setNegativeButton(R.string.dialog_dismiss_text) { d, _ -> d.dismiss() }
            .create()
        dialog?.show()
    }

    @Subscribe
    fun event(event: DownloadTypeEvent) {
        // Only video downloads are handled; with a known id and path the file is named after the
        // title plus .mp4, otherwise the fallback url is saved as test.mp4.
        if (event.downloadType == "video") {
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
        // With openFrom empty, MainActivity opens as a new task with the downloads extra; from
        // home the preference flag is set and the screen only finishes.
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
        // Stores the replied-to id and posts the reply text.
        this.commentId = event.commentId
        binding.viewModel!!.addReplyComment(event.commentId, event.message)
    }

    @Subscribe
    fun event(event: DownloadDocumentEvent) {
        // With permission, the event's document is downloaded when videoId is known and its url is
        // not empty, otherwise the fallback file; the flags mark the last download as a document.
        if (EasyPermissions.hasPermissions(this, *perms)) {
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
        // Autoplay only: the current video is stored as completed, the comment panel and documents
        // are reset, and the next video is requested when one exists.
        if (binding.viewModel!!.appPreferences.autoplayState == "ON") {
            val position = BackgroundVideoExoSoundService.exoPlayer.currentPosition
            val positionString = TimeUnit.MILLISECONDS.toSeconds(position)
            binding.viewModel!!.addToHistory(videoId, positionString.toInt(), true)
            println("positiooon $positionString")

            if (nextVideoId != null) {
                lifecycleScope.launch(Dispatchers.Main) { resetCommentPanel() }

                documentsArrList.clear()
                documentsAdapter.notifyDataSetChanged()

                binding.viewModel!!.getVideos(nextVideoId!!)
            }
        }
    }

    @Subscribe
    fun event(event: SendVideoDataEvent) {
        // Watched count handed to the player; stays 0 when the data has none
        var totalWatchedPerSerie = 0

        // Comments are only switched on here; false or null leaves the views as they were.
        if (event.data.enable_comments != null) {
            if (event.data.enable_comments == true) {
                binding.tvCommentIterator.visibility = View.VISIBLE
                binding.clReplyComment.visibility = View.VISIBLE
                binding.rlCommentsHolder.visibility = View.VISIBLE
            }
        }
        if (event.data.bookmarked != null) {
            if (event.data.bookmarked!!) {
                binding.ivBookmark.alpha = 1f
                isVideoBookmarked = true;
            } else {
                binding.ivBookmark.alpha = .5f
                isVideoBookmarked = false;
            }
        }

        if (event.data.completed != null) {
            isCompleted = event.data.completed!!;
        }

        // Documents are appended to documentsArrList, which the previous, next and autoplay paths
        // clear first; files whose path contains .zip or .vtt are skipped, and the holder appears
        // only when some remain.
        if (event.data.documents != null) {
            if (event.data.documents!!.size > 0) {
                if (event.data.documents!!.isNotEmpty()) {
                    for (i in 0 until event.data.documents!!.size) {
                        if (event.data.documents!!.get(i).file != null) {
                            if (!event.data.documents!!.get(i).file!!.contains(".zip")) {
                                if (!event.data.documents!!.get(i).file!!.contains(".vtt")) {
                                    documentsArrList.add(event.data.documents!!.get(i))
                                }
                            }
                        }
                    }
                    if(documentsArrList.size > 0){
                        binding.relDocumentsHolder.visibility = View.VISIBLE
                        documentsAdapter.setData(documentsArrList)
                    }
                } else {
                    binding.relDocumentsHolder.visibility = View.GONE
                }

            }
        }

        // videoId changes here, so the neighbour lookups and playlist selection further down use
        // the new value.
        if (event.data.id != null) {
            videoId = event.data.id!!
            if (binding.viewModel?.isPlaylist()?.value == true) {
                binding.viewModel?.checkSelectedPlaylistVideo(videoId)
            }
        }
        if (event.data.time != null) {
            timeProgress = event.data.time!!
        }
        // A non-empty description goes through the timestamp-aware setter; an empty one clears the
        // text.
        if(event.data.description != null){
            if(event.data.description!!.isNotEmpty()){
                binding.tvVideoDesc.textWithTimeStamps = event.data.description!!;

            } else{
                binding.tvVideoDesc.text = ""
            }
        }

        // Paths are replaced only by non-empty values, so an empty one keeps the previous video's
        // path.
        if (event.data.video != null) {
            if (event.data.video!!.isNotEmpty()) {
                videoPathSeries = event.data.video!!;
            }
        }


        if (event.data.audio != null) {
            if (event.data.audio!!.isNotEmpty()) {
                audioPathSerie = event.data.audio!!;
            }
        }
        if (event.data.meta != null) {
            if (event.data.meta!!.total_watched_per_serie != null){
                totalWatchedPerSerie = event.data.meta!!.total_watched_per_serie!!
                totalWatchedVideos = totalWatchedPerSerie;
            }
        }

        if(event.data.adaptive_video_v2 != null){
            videoAdaptivePathSeries = event.data.adaptive_video_v2;
        } else {
            videoAdaptivePathSeries = null;
        }


        if(event.data.meta?.position != null){
            videoPosition = event.data.meta!!.position;
        }
        if(event.data.meta?.total != null){
            totalVideos = event.data.meta!!.total;
        }

        if(event.data.title != null){
           binding.tvVideoTitle.text = event.data.title;
           videoFileTitle = event.data.title!!;
        }

             // In a playlist the previous id always comes from the playlist order; otherwise it is
             // meta.previous, and null means no previous video.
             prevVideoId = when {
                 event.data.meta?.previous != null -> {
                     if (binding.viewModel?.isPlaylist()?.value == true) {
                         binding.viewModel?.getPrevPlaylistVideoId(videoId)
                     } else event.data.meta!!.previous
                 }
                 else -> {
                     if (binding.viewModel?.isPlaylist()?.value == true) {
                         binding.viewModel?.getPrevPlaylistVideoId(videoId)
                     }
                     else null
                 }
             }
        // The series counter is written only outside playlists; playlists get it from
        // onPlaylistDetailsLoaded.
        if (videoPosition != null && totalVideos != null) {
            if (binding.viewModel?.isPlaylist()?.value != true) {
                binding.tvChapter.text = getString(
                    R.string.chapters,"Video :   ", videoPosition.toString(),"/",totalVideos.toString())
            }
        }

        val muteModeValue = appPreferences.muteMode ?: ""

        // Closes an end-of-video popup still open from the previous video.
        if(BackgroundVideoExoSoundService.dialogOneOption != null){
            if(BackgroundVideoExoSoundService.dialogOneOption!!.isShowing){
                BackgroundVideoExoSoundService.dialogOneOption!!.dismiss()
            }
        }


        // The cookie is built only when all three fields and the expiry are present; maxAge is the
        // expiry minus now in seconds. Example: an expiry 3600 s after the current time gives a
        // maxAge of 3600.
        if (event.data.video_cookies != null) {
            signedCookie = event.data.video_cookies!!.signedCookie
            if (signedCookie != null) {
                val policy = signedCookie!!.cloudFront_Policy;
                val signature = signedCookie!!.cloudFront_Signature;
                val keypair = signedCookie!!.cloudFront_Key_Pair_Id;
                var expires = event.data.video_cookies!!.expires;
                if (keypair != null && policy != null && signature != null && expires != null) {
                    cookieValue = "CloudFront-Key-Pair-Id=" + keypair + ";CloudFront-Policy=" + policy + ";CloudFront-Signature=" + signature
                    val expire = System.currentTimeMillis() / 1000
                    cookieCheck = HttpCookie("Cookie", cookieValue);
                    cookieCheck!!.maxAge = expires!! - expire
                    println("epoooch1 "+ (expires!! - expire))
                }
            }
        }


        // Without an adaptive path nothing is played and a toast says the quality is unavailable.
        if (videoAdaptivePathSeries != null) {
            if (videoAdaptivePathSeries != null) {
                val videoPlayerService = BackgroundVideoExoSoundService()
                videoPlayerService.playVideo(
                    this,
                    null,
                    videoAdaptivePathSeries!!,
                    binding.playerView,
                    muteModeValue,
                    timeProgress,
                    isCompleted,
                    binding.pbBuffering,
                    openFrom,
                    totalVideos,
                    totalWatchedPerSerie,
                    "online",
                    false, -1,
                    binding.viewModel?.getVideoSubtitles()?.value, videoFileTitle, event.data.description, videoId
                )
            }
        } else {
            showToast(this,getString(R.string.quality_not_available_text))
        }
        // Cleared so updatePlayPauseIcon builds notifications again and onTrackPlay no longer
        // treats the video as ended.
        BackgroundVideoExoSoundService.isNotificationDeleted=false;
        BackgroundVideoExoSoundService.isStateEndedCalledOfExo = false;

        // Resets the playback speed to 1x for every new video.
        val playbackParameters = PlaybackParameters(1f)
        BackgroundVideoExoSoundService.exoPlayer.playbackParameters = playbackParameters
        // Same rule as prevVideoId: playlist order inside a playlist, meta.next otherwise.
        nextVideoId =
            when {
                event.data?.meta?.next != null -> {
                    if (binding.viewModel?.isPlaylist()?.value == true) {
                        binding.viewModel?.getNextPlaylistVideoId(videoId)
                    } else event.data.meta!!.next
                }
                else -> {
                    if (binding.viewModel?.isPlaylist()?.value == true) {
                        binding.viewModel?.getNextPlaylistVideoId(videoId)
                    }
                    else null
                }
            }

        // The next button is only updated when the data names a next video
        if (event.data.meta?.next != null) {
            // The button is dimmed to 0.55 when there is no next id.
            if(nextVideoId == null){
                BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button).alpha = 0.55f
            }else{
                BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button).alpha=1f
            }
        }
        // Refreshes the media notification with the new title and counters.
        if (videoPosition != null && totalVideos != null) {
            val track = Track(videoFileTitle, "", R.mipmap.app_icon)
            BackgroundVideoExoSoundService().createNotification(
                this,
                track,
                R.drawable.exo_icon_pausee,
                videoPosition!!,
                totalVideos!!,
                "playVideoActivity"
            )
        }

        // Attaches the click listeners again; each setter keeps one listener, so the old ones are
        // replaced.
        onClicks();
    }

    @Subscribe
    fun event(event: ShowDialogEvent) {
        // When opened from home no popup appears and isCompleted is left unchanged.
        if(openFrom != "home_screen"){
            if (!isFinishing) {
                if (totalWatchedVideos != null) {
                    // Example: with 4 watched, a first completion shows 5, and a video already
                    // completed shows 4; isCompleted is set afterwards, so a repeat event shows 4.
                    var totalWatched = totalWatchedVideos?.plus(1)
                    if (isCompleted) {
                        totalWatched = totalWatchedVideos
                    }

                    // With the popup turned off, the autoplay event is posted instead, which moves
                    // straight to the next video.
                    if (appPreferences.allowVideoPopup == "ON"){
                        println("totttal watched " + totalWatched+ "  total watched videos "+totalWatchedVideos)
                        BackgroundVideoExoSoundService.dialogOneOption = BayyinahDialogOneOption(this,
                            getString(
                                R.string.video_ended_message,
                                totalWatched.toString(),
                                totalVideos.toString()
                            ) ,"OK","video_end")
                        if(BackgroundVideoExoSoundService.dialogOneOption != null && !BackgroundVideoExoSoundService.dialogOneOption!!.isShowing){
                            BackgroundVideoExoSoundService.dialogOneOption!!.show()
                        }

                    }else{
                        EventBus.getDefault().post(
                            PlayVideoEvent()
                        );
                    }
                }

            }
            isCompleted = true;
        }

    }

    override fun onTrackStop() {
        // The services stop only while background audio is still flagged; isNotificationDeleted
        // then keeps updatePlayPauseIcon from building the notification again.
        if(appPreferences.isAudioOnBackground){
            stopService(Intent(this, BackgroundVideoExoSoundService::class.java))
            stopService(Intent(baseContext, OnClearFromRecentService::class.java))
            appPreferences.isAudioOnBackground = false
        }
        BackgroundVideoExoSoundService.isAudioPlayingNow = false
        BackgroundVideoExoSoundService.isNotificationDeleted = true
    }


    fun updatePlayPauseIcon(isPlaying: Boolean) {
        // Nothing is built after the notification was deleted or while either counter is missing;
        // instace supplies the context.
        if (BackgroundVideoExoSoundService.isNotificationDeleted) return
        if(videoPosition != null && totalVideos != null){
            if (isPlaying) {
                val track = Track(
                    title = videoFileTitle,
                    desc = "",
                    image = R.mipmap.app_icon
                )
                com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService().createNotification(
                    instace, track, R.drawable.exo_icon_pausee,
                    videoPosition!!,totalVideos!!, type = "playVideoActivity"
                )

                BackgroundVideoExoSoundService.isAudioPlayingNow = true

            } else {
                val track = Track(
                    title = videoFileTitle,
                    desc = "",
                    image = R.mipmap.app_icon
                )
                com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService().createNotification(
                    instace, track, R.drawable.exo_icon_playy,
                    videoPosition!!, totalVideos!!, type = "playVideoActivity"
                )

                BackgroundVideoExoSoundService.isAudioPlayingNow = false
            }
        }

    }


    @Subscribe
    fun event(data : SendCookieData){
        // Same cookie rules as in the video data event; only a complete cookie rebuilds the media
        // source, and the current position is stored in exoProgresss first.
        val cookie : GetSignedCookie? = data.cookieData.signedCookie
        var timeDifference = 0

        if(cookie != null){
            val policy : String? = cookie.cloudFront_Policy
            val signature : String? = cookie.cloudFront_Signature
            val pairId : String? = cookie.cloudFront_Key_Pair_Id
            val expires : Int? = data.cookieData.expires

            if (pairId != null && policy !=null && signature != null && expires!=null) {
               cookieValue = "CloudFront-Key-Pair-Id=${pairId};CloudFront-Policy=${policy};CloudFront-Signature=${signature}"
                val now = System.currentTimeMillis()/1000

                cookieCheck = HttpCookie("Cookie",  cookieValue).apply {
                    maxAge = expires - now
                }
                println("epoooch1 ${expires - now}")

                //rebuild the media source with signed url and with updated cookies
                buildDataSourceFactoryAgain = true
                getCookieIsFirstTimeCalled = true
                exoProgresss = BackgroundVideoExoSoundService.exoPlayer.currentPosition

                BackgroundVideoExoSoundService().rebuildMediaSource(this,data.videoUri,binding.viewModel?.getVideoSubtitles()?.value)

            }

        }


    }

    @Subscribe
    fun event(event: SaveStateEvent) {
        // Stores the popup setting locally and sends it to the server as a Boolean, with ON
        // meaning true.
        binding.viewModel!!.appPreferences.allowVideoPopup = event.state
        binding.viewModel!!.updateSettings(event.type, event.state == "ON")
    }

    @Subscribe
    fun event(event: ShowSnackEvent) {
        binding.playVideoActivity.showSnack(event.message, Snackbar.LENGTH_LONG) { }
    }


    override fun onTrackPrevious() {
            // Notification controls close the end-of-video popup and then click the player's own
            // buttons, so both paths share the same switching logic.
            if (BackgroundVideoExoSoundService.dialogOneOption?.isShowing == true) {
                BackgroundVideoExoSoundService.dialogOneOption?.dismiss()
            }
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_previous_button).callOnClick()
println("metoda e thirrur: onTrackPrevious")

    }

    override fun onTrackPlay() {

        // Without both counters the notification play action does nothing, not even resume
        // playback.
        if(videoPosition != null && totalVideos != null){
         val track = Track(
            title = videoFileTitle,
            desc = "",
            image = R.mipmap.app_icon
        )
        com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService().createNotification(
            this, track,  R.drawable.exo_icon_pausee,
            videoPosition!!,totalVideos!!, type = "playVideoActivity"
        )

        BackgroundVideoExoSoundService.isAudioPlayingNow = true
        // When the video has ended and its popup is open, play closes the popup and restarts from
        // 0.
        if(BackgroundVideoExoSoundService.isStateEndedCalledOfExo && BackgroundVideoExoSoundService.dialogOneOption != null) {
            if (BackgroundVideoExoSoundService.dialogOneOption?.isShowing!!) {
                BackgroundVideoExoSoundService.dialogOneOption?.dismiss()
                BackgroundVideoExoSoundService.exoPlayer.seekTo(0)
                BackgroundVideoExoSoundService.isStateEndedCalledOfExo = false
            }
        }
        BackgroundVideoExoSoundService.exoPlayer.playWhenReady = true
        }
    }

    override fun onTrackPause() {
        // Pause also needs both counters; it swaps in the play icon and stops playback.
        if(videoPosition != null && totalVideos != null){
            val track = Track(
                title = videoFileTitle,
                desc = "",
                image = R.mipmap.app_icon
            )

            BackgroundVideoExoSoundService().createNotification(
                this, track,  R.drawable.exo_icon_playy,
                videoPosition!!,totalVideos!!, type = "playVideoActivity"
            )

            BackgroundVideoExoSoundService.isAudioPlayingNow = false
            BackgroundVideoExoSoundService.exoPlayer.playWhenReady = false
        }
    }

    override fun onTrackNext() {


        println("metoda e thirrur: onTrackNext")

        if (BackgroundVideoExoSoundService.dialogOneOption?.isShowing == true) {
            BackgroundVideoExoSoundService.dialogOneOption?.dismiss()
        }
        BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button).callOnClick()
    }




    override fun onDownloadStatusChanged(downloadId: Long, status: Int) {
        // Running, successful and failed statuses are each logged as an analytics event and shown
        // as a toast; any other status is ignored.
        when (status) {
            DownloadManager.STATUS_RUNNING -> {
                FirebaseEventsHelper.logAudioDownloadAttemptEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    videoFileTitle,
                    null
                )
                Toast.makeText(
                    this,
                    getString(R.string.download_in_progress_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                FirebaseEventsHelper.logAudioDownloadSuccessEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    videoFileTitle,
                    null
                )
                Toast.makeText(
                    this,
                    getString(R.string.downloaded_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
            DownloadManager.STATUS_FAILED -> {
                FirebaseEventsHelper.logAudioDownloadFailureEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    videoFileTitle,
                    null
                )

                Toast.makeText(
                    this,
                    getString(R.string.downloaded_failed_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Example: tapping item 1 shows pinned comments and replaces it with item 0; tapping item
        // 0 returns to all comments and brings back item 1.
        if (item?.groupId == 1) {
            if (item.itemId == 1) {
                commentsMenu?.menu?.clear()
                commentsMenu?.menu?.add(1, 0, 0, "All Comments")
                binding.tvCommentIterator.text = "Pinned Comments"
                viewModel.changeStateOfComments(CommentsState.PINNED_COMMENTS)
            } else {
                commentsMenu?.menu?.clear()
                commentsMenu?.menu?.add(1, 1, 0, "Pinned Comments")
                binding.tvCommentIterator.text = "All Comments"
                viewModel.changeStateOfComments(CommentsState.ALL_COMMENTS)
            }
            return true
        }
        return false
    }


    private fun getFutureDate(case: Int, value: Int): String {
        val calendar = Calendar.getInstance()
        // The date starts one day ahead before the amount is added, so DAY_OF_YEAR 7 gives eight
        // days from now and MONTH 1 one month and a day; it is formatted in the device zone.
        calendar.timeInMillis = calendar.timeInMillis + 24 * 60 * 60 * 1000

        calendar.add(case, value)


        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        return sdf.format(calendar.time)
    }

    private fun showDateTimeDialog(item: DiscussionUIModel.DiscussionItem) {
        // Shifts the picker so it shows wall time in the chosen zone. Example: device UTC+2,
        // chosen UTC+0: defaultOffset is 2 h, so the picker starts two hours earlier; picking
        // 13:00 means 11:00 UTC on the device, plus 2 h gives 13:00 UTC, sent in UTC format.
        var now = TimeZone.getDefault()
        var offset =
            now.rawOffset + if (now.inDaylightTime(Date())) now.dstSavings else 0
        val selectedZone =
            TimeZone.getTimeZone(
                appPreferences.setTimeZone ?: TimeZone.getDefault().id
            )
        var timezoneOffset =
            selectedZone.rawOffset + if (selectedZone.inDaylightTime(Date())) selectedZone.dstSavings else 0

        val defaultOffset: Int = offset - timezoneOffset
        offset = defaultOffset
        val mcurrentDate = Calendar.getInstance(now)
        val mcurrentDateM = Calendar.getInstance(now)
        mcurrentDateM.timeInMillis = mcurrentDate.timeInMillis - offset
        datePicker = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                mcurrentDateM[year, monthOfYear] = dayOfMonth
                // Picking a date opens a 24-hour time picker on the same shifted calendar,
                // starting at the current shifted time.
                TimePickerDialog(
                    this,
                    { _, hourOfDay, minute ->
                        mcurrentDateM[Calendar.HOUR_OF_DAY] = hourOfDay
                        mcurrentDateM[Calendar.MINUTE] = minute
                        mcurrentDateM[Calendar.SECOND] = 0
                        val selectedDate = Calendar.getInstance(now)
                        selectedDate.timeInMillis = mcurrentDateM.timeInMillis + defaultOffset
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        val date = sdf.format(selectedDate.time)
                        viewModel.allowToComment(item.user.id, "mute", PostAllowToComment(date))
                    },
                    mcurrentDateM[Calendar.HOUR_OF_DAY],
                    mcurrentDateM[Calendar.MINUTE],
                    true
                ).show()
            },
            mcurrentDateM[Calendar.YEAR],
            mcurrentDateM[Calendar.MONTH],
            mcurrentDateM[Calendar.DAY_OF_MONTH]
        )
        // The earliest selectable date is one day after the shifted current time.
        datePicker?.datePicker?.minDate = mcurrentDateM.timeInMillis + 24 * 60 * 60 * 1000
        datePicker?.setTitle(R.string.message_to_mute_user)
        datePicker?.show()
    }

    /** Resets the comment panel and dismisses open dialogs before a neighbour video loads. */
    private fun resetCommentPanel() {
        // The comment panel is reset and open dialogs dismissed, so nothing of the
        // current video carries over to the neighbour; the selection is cleared
        // before the close and cancel clicks, so their handlers see no item.
        itemClicked = null
        binding.txtClose.callOnClick()
        binding.edSend.setText("")
        llCancel?.callOnClick()
        // Emptied before its one entry is added, so resets never stack "Pinned
        // Comments" items; label, menu and null state agree on all comments.
        commentsMenu?.menu?.clear()
        commentsMenu?.menu?.add(1, 1, 0, "Pinned Comments")
        binding.tvCommentIterator.text = "All Comments"
        viewModel.changeStateOfComments(null)
        // Closes dialogs opened for the old video's comments and drops the references, so the next
        // video starts with none open.
        dialog?.dismiss()
        datePicker?.dismiss()
        dialog = null
        datePicker = null
    }
}
