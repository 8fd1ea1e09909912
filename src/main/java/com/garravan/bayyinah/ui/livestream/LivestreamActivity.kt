/*
 * Runs the livestream screen: it plays a YouTube or IVS stream, shows and pages the comment
 * thread, and opens study materials in bottom sheets. LivestreamViewModel supplies every piece of
 * data through LiveData that onCreate and observeViewModel watch, and user actions go back to it
 * as method calls. The activity holds the shared UI state: the tapped comment in itemClicked, the
 * reply-bar hint text that selects between replying and editing, and the YouTube full-screen flag.
 * onStart and onStop pair EventBus registration with adding and removing the player listeners and
 * sheet callbacks, and EventBus events can show an alert or the ended-session message.
 */
package com.garravan.bayyinah.ui.livestream

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pusher.client.channel.Channel
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.livestream.DiscussionAdapter
import com.garravan.bayyinah.adapters.livestream.DiscussionItemListener
import com.garravan.bayyinah.bayyinah_livestream.LiveStreamFragment
import com.garravan.bayyinah.databinding.LivestreamActivityBinding
import com.garravan.bayyinah.events.LivestreamEndedEvent
import com.garravan.bayyinah.events.ShowAlertEvent
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.livestream.LatestLivestreamDataResponse
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.model.study_materials.StudyMaterials
import com.garravan.bayyinah.ui.category.CategoryActivity
import com.garravan.bayyinah.ui.study_materials.StudyMaterialsAdapter
import com.garravan.bayyinah.ui.study_materials.StudyMaterialsItemListener
import com.garravan.bayyinah.utils.convertDpToPixel
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class LivestreamActivity : Hilt_LivestreamActivity(), PopupMenu.OnMenuItemClickListener {

    lateinit var binding: LivestreamActivityBinding
    private val viewModel: LivestreamViewModel by viewModels()

    companion object {
        // Stream kinds that livestreamData can report; YOUTUBE starts the embedded YouTube player,
        // while IVS waits for the channel subscription and then loads LiveStreamFragment.
        enum class StreamingType(var value: String) {
            YOUTUBE("youtube"),
            IVS("ivs")
        }
    }

    /**
     * Stays null until onCreate builds it, so click and scroll code reaches it with safe calls.
     */
    private var discussionAdapter: DiscussionAdapter? = null
    /**
     * The materials-list sheet, opened and closed from the popup menu item with group 1 and id 1.
     */
    lateinit var bottomSheetBehaviorMaterials: BottomSheetBehavior<View>
    /**
     * The sheet that shows one opened material, either as an image or as a PDF.
     */
    lateinit var bottomSheetBehaviorOpenMaterials: BottomSheetBehavior<View>
    /**
     * The per-comment action sheet with edit, delete and cancel rows, toggled from a comment's
     * "more" tap.
     */
    private lateinit var bottomSheetBehaviorOpenMore: BottomSheetBehavior<View>
    private lateinit var imgStudyMaterial: PhotoView
    private lateinit var pdfStudyMaterial: WebView
    private lateinit var progressStudyMaterial: ProgressBar

    /**
     * Opens a tapped study material in the open-materials sheet, choosing a viewer by exact
     * mime_type; any type other than "image/png" or "application/pdf" leaves the screen unchanged.
     * Each branch clears the other viewer, hides it and shows a spinner that the load callbacks
     * hide when loading ends.
     */
    internal fun loadMaterial(studyMaterial: StudyMaterials) {
        if (studyMaterial.mime_type == "image/png") {
            pdfStudyMaterial.loadUrl("")
            imgStudyMaterial.visibility = View.VISIBLE
            pdfStudyMaterial.visibility = View.GONE
            progressStudyMaterial.visibility = View.VISIBLE
            bottomSheetBehaviorOpenMaterials.state = BottomSheetBehavior.STATE_EXPANDED

            // Both listener methods return false, so Glide still applies the result or the failure
            // to the PhotoView itself; they only hide the spinner.
            Glide.with(this).load(studyMaterial.file).addListener(object :
                RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressStudyMaterial.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean

                ): Boolean {
                    progressStudyMaterial.visibility = View.GONE
                    return false
                }

            }).into(imgStudyMaterial)

        } else if (studyMaterial.mime_type == "application/pdf") {
            // Cancels any pending or shown image load so a late image cannot appear under the PDF.
            Glide.with(this).clear(imgStudyMaterial)
            imgStudyMaterial.visibility = View.GONE
            pdfStudyMaterial.visibility = View.VISIBLE
            progressStudyMaterial.visibility = View.VISIBLE
            bottomSheetBehaviorOpenMaterials.state = BottomSheetBehavior.STATE_EXPANDED
            // The PDF is not rendered on the device; the file URL goes to Google's embedded Drive
            // viewer, which the WebView loads as a page.
            pdfStudyMaterial.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${studyMaterial.file}")
            pdfStudyMaterial.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    progressStudyMaterial.visibility = View.GONE
                    super.onPageFinished(view, url)
                }
            }
        }
    }

    /**
     * Created lazily so the callback reference to loadMaterial binds to this activity; a tap on a
     * material row calls loadMaterial with that row's item.
     */
    private val studyMaterialsAdapter by lazy {
        StudyMaterialsAdapter(
            StudyMaterialsItemListener(
                ::loadMaterial
            )
        )
    }

    /**
     * Set from livestreamData before setupYoutube runs, and youTubeListener reads it in onReady,
     * so the player loads the id current at the time it becomes ready.
     */
    var liveVideoId = ""
    private var lessonData = "LIVESTREAM_ID_BUNDLE"
    /**
     * Nullable, so reads compare it with true; the full-screen listener sets it, and onBackPressed
     * reads it to leave full screen instead of closing the screen.
     */
    var isYoutubeFullScreen: Boolean? = false

    /**
     * One callback shared by the sheets: an expanded sheet shows the imgTransparency overlay
     * behind it, and a hidden sheet hides it; the other states leave the overlay as it is.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> findViewById<ImageView>(R.id.imgTransparency).visibility =
                        View.GONE
                    BottomSheetBehavior.STATE_COLLAPSED -> {}
                    BottomSheetBehavior.STATE_EXPANDED -> findViewById<ImageView>(R.id.imgTransparency).visibility =
                        View.VISIBLE
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                    BottomSheetBehavior.STATE_DRAGGING -> {}
                    BottomSheetBehavior.STATE_SETTLING -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * Starts playback at second 0 of liveVideoId as soon as the player reports it is ready.
     */
    private val youTubeListener: AbstractYouTubePlayerListener =
        object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(liveVideoId, 0f)
            }
        }

    /**
     * Keeps the orientation and the reply card in step with the player: entering full screen locks
     * sensor landscape and hides the card, and leaving restores portrait and the card.
     */
    private val youTubeListenerFullScreen = object : YouTubePlayerFullScreenListener {
        override fun onYouTubePlayerEnterFullScreen() {
            isYoutubeFullScreen = true
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            binding.cvReplyComment.visibility = View.GONE
        }

        override fun onYouTubePlayerExitFullScreen() {
            isYoutubeFullScreen = false
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.cvReplyComment.visibility = View.VISIBLE
        }
    }

    var dialog: AlertDialog? = null
    /**
     * The comment last chosen through "more" or "reply"; the edit, delete and send handlers read
     * it, and closing the reply bar or answering the delete dialog clears it.
     */
    private var itemClicked: DiscussionUIModel.DiscussionItem? = null
    private var liveStreamMenu: PopupMenu? = null

    /**
     * Builds the binding, requests the latest livestream and wires observers, sheets, the popup
     * menu and the comment list; the late-init sheet behaviours and material views must be set
     * here before onStart uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.livestream_activity)
        binding.lifecycleOwner = this
        // Fixes the stream container at full width and 225 dp high; exitFullScreenIvs restores the
        // same size.
        setupDefaultLayoutParameters(binding.youtubeFragment)
        binding.viewModel = viewModel
        binding.viewModel!!.getLatestLivestream()

        // Observers are attached right after getLatestLivestream is requested, so its result
        // reaches the livestreamData observer.
        observeViewModel()
        val closeBtn = findViewById<ConstraintLayout>(R.id.bottom_sheet).findViewById<TextView>(R.id.txtClose)
        val closeBtnOpenMaterials = findViewById<ConstraintLayout>(R.id.bottom_sheet_open).findViewById<TextView>(R.id.txtClose)
        val rcvMaterials = findViewById<ConstraintLayout>(R.id.bottom_sheet).findViewById<RecyclerView>(R.id.rcvMaterials)
        val txtNoMaterials = findViewById<ConstraintLayout>(R.id.bottom_sheet).findViewById<TextView>(R.id.txtNoMaterials)
        val llEdit = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById<LinearLayout>(R.id.llEdit)
        val llDelete = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById<LinearLayout>(R.id.llDelete)
        val llCancel = findViewById<ConstraintLayout>(R.id.bottom_sheet_more).findViewById<LinearLayout>(R.id.llCancel)


        imgStudyMaterial = findViewById<ConstraintLayout>(R.id.bottom_sheet_open).findViewById(R.id.imgStudyMaterial)
        pdfStudyMaterial = findViewById<ConstraintLayout>(R.id.bottom_sheet_open).findViewById(R.id.pdfView)
        pdfStudyMaterial.settings.javaScriptEnabled = true
        progressStudyMaterial = findViewById<ConstraintLayout>(R.id.bottom_sheet_open).findViewById(R.id.progressBar)

        rcvMaterials.adapter = studyMaterialsAdapter

        // All three sheets start hidden and hideable, and all share bottomSheetCallback so the
        // overlay follows them.
        bottomSheetBehaviorMaterials = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet))
        bottomSheetBehaviorOpenMaterials = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet_open))
        bottomSheetBehaviorOpenMore = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet_more))

        bottomSheetBehaviorMaterials.isHideable = (true)
        bottomSheetBehaviorOpenMaterials.isHideable = (true)
        bottomSheetBehaviorOpenMore.isHideable = (true)
        bottomSheetBehaviorOpenMaterials.state = (BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehaviorMaterials.state = (BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehaviorOpenMore.state = (BottomSheetBehavior.STATE_HIDDEN)

        bottomSheetBehaviorMaterials.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehaviorOpenMaterials.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehaviorOpenMore.addBottomSheetCallback(bottomSheetCallback)

        // The menu starts empty; its items come from the liveStreamMenuItems observer below, and
        // taps go to onMenuItemClick.
        liveStreamMenu = PopupMenu(this@LivestreamActivity, binding.imgMore)
        liveStreamMenu?.setOnMenuItemClickListener(this)

        // Every comment row action arrives here as a string clickType; an unknown type or "item"
        // does nothing.
        discussionAdapter = DiscussionAdapter(
            this,
            appPreferences,
            DiscussionItemListener { item, clickType ->
                when (clickType) {
                    "item" -> {}
                    "reply_number" -> discussionAdapter?.expandOrCollapse(
                        item
                    )
                    "more" -> {
                        itemClicked = item
                        // Edit is offered only on the user's own comments, while delete is offered
                        // on own comments or when the user has the "comment-delete" permission.
                        val isCurrentUser = itemClicked?.user?.id == appPreferences.userId
                        llEdit.isVisible = isCurrentUser
                        llDelete.isVisible =
                            isCurrentUser || appPreferences.userPermissions.contains("comment-delete")

                        // A toggle: an expanded action sheet is hidden, and any other state
                        // expands it.
                        if (!(bottomSheetBehaviorOpenMore.state != BottomSheetBehavior.STATE_EXPANDED)) {
                            bottomSheetBehaviorOpenMore.state =
                                (BottomSheetBehavior.STATE_HIDDEN)
                        } else {
                            bottomSheetBehaviorOpenMore.state =
                                (BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }
                    "muted" -> {
                        // The mute end is read in the preferred time zone from appPreferences,
                        // falling back to the device zone; a null result or a time not after now
                        // counts as not muted and offers mute choices, otherwise the user is
                        // offered unmute.
                        val blockedUntil = item.user.blockCommentUntil(
                            appPreferences.setTimeZone ?: TimeZone.getDefault().id
                        )

                        if ((blockedUntil == null) || blockedUntil.compareTo(Date()) <= 0) {
                            AlertDialog.Builder(this)
                                .setTitle(R.string.message_to_mute_user)
                                .setItems(
                                    resources.getStringArray(R.array.mute_options)
                                        .toList().toTypedArray()
                                ) { dialog, i ->
                                    when (i) {
                                        // The option indexes must match the order of
                                        // R.array.mute_options: 0 mutes for one week, 1 for one
                                        // month, and 2 opens the custom date and time pickers.
                                        0 -> {
                                            viewModel.allowToComment(
                                                item.user.id,
                                                "mute",
                                                PostAllowToComment(getFutureDate(Calendar.DAY_OF_YEAR, 7))
                                            )
                                        }
                                        1 -> {
                                            viewModel.allowToComment(
                                                item.user.id,
                                                "mute",
                                                PostAllowToComment(getFutureDate(Calendar.MONTH, 1))
                                            )
                                        }
                                        2 -> {
                                            showDateTimeDialog(item)
                                        }
                                    }
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                                .show()
                        } else {
                            AlertDialog.Builder(this)
                                .setMessage(R.string.message_to_unmute_user)
                                .setPositiveButton(
                                    R.string.confirm
                                ) { dialog1, _ ->
                                    viewModel.allowToComment(item.user.id, "unmute")
                                    dialog1.dismiss()
                                }
                                .setNegativeButton(
                                    R.string.dialog_cancel_text
                                ) { dialog1, _ -> dialog1.dismiss() }
                                .show()
                        }
                    }
                    "pinned" -> {
                        // Pinning and unpinning need separate permissions, and both refusals show
                        // the same toast.
                        if (item.pinned) {
                            if (appPreferences.userPermissions.contains(
                                    "unpin-comment"
                                )
                            ) {
                                viewModel.unPinCommend(item.id)
                            } else {
                                showToast(this, getString(R.string.pinned_comment_permission))
                            }
                        } else {
                            if (appPreferences.userPermissions.contains(
                                    "pin-comment"
                                )
                            ) {
                                viewModel.pinCommend(item.id)
                            } else {
                                showToast(this, getString(R.string.pinned_comment_permission))
                            }
                        }
                    }
                    "reply" -> {
                        // Reply mode keeps the tapped comment as the parent and sets the reply
                        // hint, which fabSend reads to send a reply under itemClicked.
                        itemClicked = item

                        binding.run {
                            clReplyComment.visibility = View.VISIBLE
                            llReplayTo.visibility = View.VISIBLE
                            txtClose.visibility = View.VISIBLE
                            txtReplyHint.text = getString(R.string.text_replay_hint)
                            txtReplyTo.visibility = View.VISIBLE
                            txtReplyComment.visibility = View.VISIBLE
                            txtReplyTo.text = item.user.full_name
                            txtReplyComment.text = item.subTitle
                        }
                    }
                }
            }
        )
        binding.rcvComments.adapter = discussionAdapter

        // An empty or null discussion is replaced by a single EmptyState row, so the list shows
        // the no-comments message instead of going blank.
        binding.viewModel?.getDiscussion?.observe(this) {
            if (it.isNullOrEmpty().not()) {
                discussionAdapter?.currentlyDisplayed = (
                    it.toMutableList()
                )
            } else {
                discussionAdapter?.currentlyDisplayed = (
                    mutableListOf(
                        DiscussionUIModel.EmptyState(
                            1,
                            getString(R.string.no_comment_state),
                            "",
                            0
                        )
                    )
                )
            }
        }

        // Leaves reply or edit mode: clearing itemClicked and restoring the reply hint means the
        // next send posts a new top-level comment.
        binding.txtClose.setOnClickListener {
            hideKeyboard(it)
            itemClicked = null
            binding.txtClose.visibility = View.GONE
            binding.llReplayTo.visibility = View.GONE
            binding.edSend.setText("")
            binding.txtReplyHint.text = getString(R.string.text_replay_hint)
        }

        binding.imgBack.setOnClickListener { finish() }
        binding.imgMore.setOnClickListener {
            liveStreamMenu?.show()
        }

        // Rebuilds the popup menu on each emission; clearing first keeps items from being added
        // twice.
        viewModel.liveStreamMenuItems.observe(this) {
            liveStreamMenu?.menu?.clear()
            it.forEach { item ->
                liveStreamMenu?.menu?.add(item.groupId, item.itemId, item.order, item.title)
            }
        }

        // Both comment filters reload from the start by passing null, unlike the scroll listener,
        // which passes the last loaded parent to fetch the next page.
        viewModel.commentsState.observe(this) {
            when (it) {
                LivestreamViewModel.CommentsState.SHOW_ALL,
                LivestreamViewModel.CommentsState.SHOW_PINNED -> {
                    binding.viewModel!!.getDiscussionByItemLiveStream(null)
                }
                null -> {}
            }
        }

        closeBtn.setOnClickListener {
            bottomSheetBehaviorMaterials.state =
                (BottomSheetBehavior.STATE_HIDDEN)
        }

        // Edit mode is marked only by the more_editing hint text, which fabSend checks; the field
        // is prefilled with the comment text, and the reply target labels are hidden.
        llEdit.setOnClickListener {
            bottomSheetBehaviorOpenMore.state =
                (BottomSheetBehavior.STATE_HIDDEN)
            binding.run {
                clReplyComment.visibility = View.VISIBLE
                llReplayTo.visibility = View.VISIBLE
                txtClose.visibility = View.VISIBLE
                txtReplyHint.text = getString(R.string.more_editing)
                txtReplyTo.visibility = View.GONE
                txtReplyComment.visibility = View.GONE
                edSend.setText(itemClicked?.subTitle)
            }
        }

        // The delete request uses id -1 when no comment is held, and both buttons clear
        // itemClicked.
        llDelete.setOnClickListener {
            bottomSheetBehaviorOpenMore.state =
                (BottomSheetBehavior.STATE_HIDDEN)

            AlertDialog.Builder(this)
                .setMessage(R.string.more_delete_alert_message)
                .setPositiveButton(
                    R.string.dialog_positive_text
                ) { dialog, _ ->
                    viewModel.deleteCommend(itemClicked?.id ?: -1)
                    itemClicked = null
                    dialog.dismiss()
                }
                .setNegativeButton(
                    R.string.dialog_negativ_text
                ) { dialog, _ ->
                    dialog.dismiss()
                    itemClicked = null
                }
                .show()
        }

        llCancel.setOnClickListener {
            bottomSheetBehaviorOpenMore.state =
                (BottomSheetBehavior.STATE_HIDDEN)
        }

        // Clears both viewers before hiding the sheet, so the next material opens with no leftover
        // image or page.
        closeBtnOpenMaterials.setOnClickListener {
            imgStudyMaterial.visibility = View.GONE
            pdfStudyMaterial.visibility = View.GONE
            progressStudyMaterial.visibility = View.GONE
            Glide.with(this).clear(imgStudyMaterial)
            pdfStudyMaterial.loadUrl("")
            bottomSheetBehaviorOpenMaterials.state =
                (BottomSheetBehavior.STATE_HIDDEN)
        }

        // Chooses the action by the current hint text: the reply hint posts a reply to itemClicked
        // or, if it is null, a top-level comment, and the editing hint updates itemClicked's text.
        // Empty input sends nothing, but the bar is reset either way.
        binding.fabSend.setOnClickListener {
            binding.run {
                if (edSend.length() > 0) {
                    when (txtReplyHint.text) {
                        getString(R.string.text_replay_hint) -> {
                            itemClicked?.let {
                                // Inside binding.run, viewModel resolves to the binding's nullable
                                // property, hence the safe call; the edit branch names the
                                // activity's own viewModel.
                                viewModel?.addComment(it.id.toString(), edSend.text.toString())
                            } ?: run {
                                viewModel?.addComment(null, edSend.text.toString())
                            }
                        }
                        getString(R.string.more_editing) -> {
                            txtReplyHint.text = getString(R.string.text_replay_hint)
                            this@LivestreamActivity.viewModel.editCommend(
                                itemClicked?.id ?: -1,
                                EditComment(edSend.text.toString())
                            )
                        }
                    }
                }

                // Reuses the close button handler to clear itemClicked, hide the reply bar and
                // reset the hint after each send.
                txtClose.callOnClick()
                edSend.setText("")
            }
        }

        // Infinite scroll for comments: only downward scrolls count, and the counts are stored on
        // the view model before the threshold check.
        binding.rcvComments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy <= 0) return

                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

                    binding.viewModel?.totalItemCount = linearLayoutManager!!.itemCount
                    binding.viewModel?.lastVisibleItem =
                        linearLayoutManager!!.findLastVisibleItemPosition()
                }

                // Loads more when the last visible row is within visibleThreshold of the end. With
                // 20 rows, the last visible at 16 and a threshold of 5, 20 <= 21 passes, and a
                // request follows only if the server total exceeds the parents loaded so far.
                if (!binding.viewModel?.isLoadingMore!! &&
                    (binding.viewModel?.totalItemCount!! <= (binding.viewModel?.lastVisibleItem!! + binding.viewModel?.visibleThreshold!!))
                ) {
                    val totalCount = binding.viewModel!!.metaResponse?.total ?: 0
                    val currentCount = discussionAdapter?.totalParentsCount() ?: 0
                    if (totalCount > currentCount) {
                        discussionAdapter?.getLastParentItem()?.let {
                            // isLoadingMore is raised before the request, so further scroll events
                            // skip the check while a page is pending.
                            binding.viewModel!!.isLoadingMore = true
                            binding.viewModel!!.getDiscussionByItemLiveStream(it)
                        }
                    }
                }
            }
        })
    }

    /**
     * Binds the view model's LiveData to the loader, player setup, study materials and the
     * livestream deleted and updated dialogs; onCreate calls it once.
     */
    private fun observeViewModel() {
        binding.viewModel!!.loading.observe(this) {
            if (it != null) {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

        // IVS setup waits for the channel subscription, and it runs only when livestreamData
        // already holds an IVS stream and the channel is not null.
        binding.viewModel?.onSubscribedToChannel?.observe(this) { isSubscribed ->
            if (!isSubscribed) return@observe

            binding.viewModel?.let { viewModel ->
                viewModel.livestreamData.value?.let { livestream ->
                    val isIvsStream = livestream.streamingType == StreamingType.IVS
                    if (isIvsStream) viewModel.channel?.let { channel ->
                        setupLiveStream(livestream, channel)
                    }
                }
            }
        }

        binding.viewModel?.studyMaterials?.observe(this) {
            findViewById<TextView>(R.id.txtNoMaterials).visibility =
                if (it.isNullOrEmpty().not()) View.GONE else View.VISIBLE
            studyMaterialsAdapter.submitList(it)
        }

        // Each livestream value stores its video id, loads its discussion and starts the matching
        // player; IVS setup is left to the subscription observer.
        binding.viewModel!!.livestreamData.observe(this) { livestream ->
            if (livestream != null) {
                liveVideoId = livestream.live_video_id
                binding.viewModel!!.getDiscussionByItem()

                when (livestream.streamingType) {
                    StreamingType.YOUTUBE -> setupYoutube()
                    StreamingType.IVS -> { /** Do nothing.
                     * Setup function called in onSubscribedToChannel**/
                    }
                }
            }
        }

        // Any dialog on screen is dismissed before the field is replaced, so the ended and updated
        // dialogs never stack; the dialog cannot be cancelled, and its button closes the screen.
        binding.viewModel!!.onLiveStreamDeleted.observe(this) {
            if (it) {
                dialog?.run {
                    if (isShowing) dismiss()
                }

                dialog = AlertDialog.Builder(this).run {
                    setTitle(R.string.livestream_ended_title)
                    setCancelable(false)
                    setPositiveButton(R.string.livestream_ended_text_button) {
                            dialog, _ -> dialog.dismiss()
                        finish()
                    }
                    create()
                }
                dialog?.show()
            }
        }

        // Same single-dialog rule as above, but confirming reloads the latest livestream instead
        // of closing the screen.
        binding.viewModel!!.onLiveStreamUpdated.observe(this) {
            if (it != null) {
                dialog?.run {
                    if (isShowing) dismiss()
                }
                dialog = AlertDialog.Builder(this).run {
                    setTitle(R.string.livestream_updated_title)
                    setCancelable(false)
                    setPositiveButton(R.string.livestream_updated_text_button) { dialog, _ ->
                        dialog.dismiss()

                        // Reload livestream after the 500ms delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.viewModel!!.getLatestLivestream()
                        }, 500)
                    }
                    create()
                }
                dialog?.show()
            }
        }
    }

    /**
     * Method to setup IVS streams
     */
    private fun setupLiveStream(livestream: LatestLivestreamDataResponse, channel: Channel) {
        // Shows the fragment container and hides the YouTube view, then replaces whatever fragment
        // the container held with a new LiveStreamFragment for this user, stream and channel.
        binding.youtubeFragment.visibility = View.VISIBLE
        binding.youTubePlayerView.visibility = View.GONE
        val fragment = LiveStreamFragment.newInstance(
            appPreferences.userId.toString(), livestream, channel
        )
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(R.id.youtube_fragment, fragment).commit()
    }

    /**
     * Method to setup YouTube streams
     */
    private fun setupYoutube() {
        binding.youtubeFragment.visibility = View.GONE
        binding.youTubePlayerView.visibility = View.VISIBLE
        // Listeners added here are removed in onStop; onStart adds them again for a YouTube stream.
        binding.youTubePlayerView.addYouTubePlayerListener(youTubeListener)
        binding.youTubePlayerView.addFullScreenListener(youTubeListenerFullScreen)
    }

    /**
     * Registers for EventBus and restores what onStop removes, so events and player callbacks only
     * reach a started screen.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // onStop removes the sheet callbacks that onCreate adds; adding them again is a no-op the
        // first time.
        bottomSheetBehaviorMaterials.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehaviorOpenMore.addBottomSheetCallback(bottomSheetCallback)
        // onStop also removes the YouTube listeners, which a YouTube stream set up before needs back.
        if (binding.viewModel?.livestreamData?.value?.streamingType == StreamingType.YOUTUBE) setupYoutube()
    }

    /**
     * Undoes onStart and setupYoutube: it removes the player listeners and the two sheet callbacks
     * and unregisters from EventBus before the superclass stops.
     */
    override fun onStop() {
        binding.youTubePlayerView.removeYouTubePlayerListener(youTubeListener)
        binding.youTubePlayerView.removeFullScreenListener(youTubeListenerFullScreen)
        bottomSheetBehaviorMaterials.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehaviorOpenMore.removeBottomSheetCallback(bottomSheetCallback)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Shows any ShowAlertEvent message in a plain dialog titled with the app name and a single
     * dismiss button.
     */
    @Subscribe
    fun event(event: ShowAlertEvent) {
        with(
            AlertDialog.Builder(this)
        ) {
            setTitle(R.string.app_name)
            setMessage(event.message)
            setNegativeButton(R.string.dialog_dismiss_text) { dialog, which ->
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * Shows the ended-session message with a clickable dark-red bold part; tapping it opens
     * CategoryActivity with type "pastSession" and closes this screen, and the comment input is
     * hidden.
     */
    @Subscribe
    fun event(event: LivestreamEndedEvent) {
        val ss = SpannableString(resources.getString(R.string.livesession_ended))
        val cs: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LivestreamActivity, CategoryActivity::class.java)
                intent.putExtra("type", "pastSession")
                startActivity(intent)
                finish()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorDarkRed)
                ds.isFakeBoldText = true
            }
        }
        // The span starts at a fixed character index 63 and ends one character before the end of
        // the message, so it assumes the livesession_ended string is longer than 63 characters; a
        // shorter translation makes setSpan throw IndexOutOfBoundsException.
        ss.setSpan(cs, 63, ss.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLivesessionEndedMsg.text = ss
        binding.tvLivesessionEndedMsg.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLivesessionEndedMsg.visibility = View.VISIBLE
        binding.clReplyComment.visibility = View.GONE
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (isYoutubeFullScreen == true) {
            if (binding.youTubePlayerView.visibility == View.VISIBLE) {
                binding.youTubePlayerView.toggleFullScreen()
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.cvReplyComment.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sets the view to full width and 225 dp high, with the dp value converted to pixels and
     * rounded.
     */
    private fun setupDefaultLayoutParameters(view: View) {
        val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height =
            convertDpToPixel(225f, this).roundToInt()
        view.setLayoutParams(layoutParams)
    }

    /**
     * Full-screen IVS: the container fills its parent and is raised to elevation 5 so it draws
     * over its siblings, and the orientation follows the sensor in landscape.
     */
    fun enterFullScreenIvs() {
        val layoutParams: ViewGroup.LayoutParams = binding.youtubeFragment.getLayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.youtubeFragment.setLayoutParams(layoutParams)
        val elevation: Float = 5f
        ViewCompat.setElevation(binding.youtubeFragment,  elevation)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Reverses enterFullScreenIvs: 225 dp height, zero elevation and portrait.
     */
    fun exitFullScreenIvs() {
        val layoutParams: ViewGroup.LayoutParams = binding.youtubeFragment.getLayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height =
            convertDpToPixel(225f, this).roundToInt()
        binding.youtubeFragment.setLayoutParams(layoutParams)
        val elevation: Float = 0f
        ViewCompat.setElevation(binding.youtubeFragment, elevation)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Handles only group 1: item 1 toggles the materials sheet, and items 2 and 3 switch the
     * comments to all or pinned. Other ids in group 1 are consumed with no action, and any other
     * group returns false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when(item?.groupId) {
            1 -> {
                when (item.itemId) {
                    1 -> {
                        if (bottomSheetBehaviorMaterials.state !=
                            BottomSheetBehavior.STATE_EXPANDED
                        ) {
                            bottomSheetBehaviorMaterials.state =
                                BottomSheetBehavior.STATE_EXPANDED
                        } else {
                            bottomSheetBehaviorMaterials.state =
                                BottomSheetBehavior.STATE_HIDDEN
                        }
                        return true
                    }
                    2 -> {
                        viewModel.changeStateOfComments(LivestreamViewModel.CommentsState.SHOW_ALL)
                        return true
                    }
                    3 -> {
                        viewModel.changeStateOfComments(LivestreamViewModel.CommentsState.SHOW_PINNED)
                        return true
                    }
                    else -> return true
                }
            }
            else -> return false
        }
    }

    /**
     * Returns the current device-zone time plus one day and then plus the given calendar amount,
     * formatted in the device's default zone. At 10:00 on the 5th, (DAY_OF_YEAR, 7) gives 10:00 on
     * the 13th, and (MONTH, 1) gives 10:00 on the 6th of the next month.
     */
    private fun getFutureDate(field: Int, amount: Int): String {
        return Calendar.getInstance().run {
            // 86400000 ms is one day, added before the field amount.
            timeInMillis += 86400000
            add(field, amount)

            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            formatter.format(time)
        }
    }

    /**
     * Lets the user pick a mute end in the preferred zone from appPreferences while the pickers
     * run on device-zone calendars. The offset gap between the two zones is taken from the clock
     * before picking and added back after, and the result is sent as UTC text.
     */
    private fun showDateTimeDialog(item: DiscussionUIModel.DiscussionItem) {
        val systemTimeZone = TimeZone.getDefault()
        val systemTimeOffset: Int = systemTimeZone.rawOffset
        val systemIsDayLight = systemTimeZone.inDaylightTime(Date())
        val systemDaylightSaving = if (systemIsDayLight) {
            systemTimeZone.dstSavings
        } else {
            0
        }
        val customTimeOffset =
            systemTimeOffset + systemDaylightSaving

        val deviceTimeZoneString = appPreferences.setTimeZone ?: TimeZone.getDefault().id
        val deviceTimeZone = TimeZone.getTimeZone(deviceTimeZoneString)
        val deviceTimeOffset: Int = deviceTimeZone.rawOffset
        val deviceIsDayLight = deviceTimeZone.inDaylightTime(Date())
        val deviceDaylightSaving = if (deviceIsDayLight) {
            deviceTimeZone.dstSavings
        } else {
            0
        }
        val deviceTimeWithOffset =
            deviceTimeOffset + deviceDaylightSaving

        // With the device at UTC+3 and the preferred zone at UTC+1, the difference is 7200000 ms,
        // so the pickers start at the preferred zone's wall time, two hours behind the device.
        val difference = customTimeOffset - deviceTimeWithOffset
        val currentCalendar = Calendar.getInstance(systemTimeZone)
        val selectedCalendar = Calendar.getInstance(systemTimeZone).also {
            it.timeInMillis = currentCalendar.timeInMillis - difference
        }

        // Date first, then time: setting the year, month and day keeps the earlier hour and
        // minute, which the time picker then starts from and overwrites.
        val datePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            selectedCalendar.set(year, month, dayOfMonth)

            val timePickerDialog = TimePickerDialog(this, { _, hourOfDay, selectedMinute ->
                selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                selectedCalendar.set(Calendar.MINUTE, selectedMinute)
                selectedCalendar.set(Calendar.SECOND, 0)

                val selectedSystemCalendar = Calendar.getInstance(systemTimeZone)
                // Adding the difference back turns the picked wall time into the real instant. In
                // the example above, 14:00 becomes 13:00 UTC, which is 14:00 at UTC+1.
                selectedSystemCalendar.timeInMillis = selectedCalendar.timeInMillis + difference

                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val selectedTimeString = dateFormat.format(selectedSystemCalendar.time)

                viewModel.allowToComment(
                    item.user.id,
                    "mute",
                    PostAllowToComment(selectedTimeString))
            },
                selectedCalendar.get(Calendar.HOUR_OF_DAY),
                selectedCalendar.get(Calendar.MINUTE),
                true)
            timePickerDialog.show()
        },
            selectedCalendar.get(Calendar.YEAR),
            selectedCalendar.get(Calendar.MONTH),
            selectedCalendar.get(Calendar.DAY_OF_MONTH)
        )

        // The earliest date offered is one day after the shifted current time, so a custom mute
        // cannot end on the current day in the preferred zone.
        datePickerDialog.datePicker.minDate =
            selectedCalendar.timeInMillis + 86400000
        datePickerDialog.setTitle(R.string.message_to_mute_user)
        datePickerDialog.show()
    }
}
