/*
 * Shows one category screen: a header, an optional HLS intro video or a header image, and a list
 * of series and subcategories whose row layout depends on the theme passed in the launching
 * intent. onCreate reads the intent extras, which also ask the view model for data, then picks one
 * of three adapters and attaches observers. Those observers copy view model results into the
 * shared lists and fields below and start the player when a playable URL arrives. Taps in rows and
 * elsewhere reach this screen as EventBus events; they are delivered only between onStart and
 * onStop and turn the stored ids into intents for the next screen.
 */
package com.garravan.bayyinah.ui.category

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.category.CategoryNoneThemeAdapter
import com.garravan.bayyinah.adapters.category.CategoryPhotoThemeAdapter
import com.garravan.bayyinah.adapters.category.CategoryStepsThemeAdapter
import com.garravan.bayyinah.databinding.CategoryActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.events.SendNameEvent
import com.garravan.bayyinah.events.SendThemeEvent
import com.garravan.bayyinah.model.series.SeriesBySubcategoryDataResponse
import com.garravan.bayyinah.model.subcategories.SubcategoriesDataResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.search.SearchActivity
import com.garravan.bayyinah.ui.subcategory.SubcategoryActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import com.garravan.bayyinah.utils.convertDpToPixel
import com.garravan.bayyinah.utils.showImage
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CategoryActivity : Hilt_CategoryActivity() {

    /**
     * Drives the 500 ms background-audio check; it is created in onCreate, so nothing may use it
     * before then.
     */
    lateinit var handler: Handler

    lateinit var binding: CategoryActivityBinding
    /**
     * Data binding also exposes this same instance as binding.viewModel, which the rest of the
     * class reads through the non-null assertion.
     */
    private val viewModel by viewModels<CategoryViewModel>()

    /**
     * All three adapters are always created and fed the same data, but only the one matching
     * categoryTheme is attached to the RecyclerView.
     */
    lateinit var stepsThemeAdapter: CategoryStepsThemeAdapter
    lateinit var photoThemeAdapter: CategoryPhotoThemeAdapter
    lateinit var noneThemeAdapter: CategoryNoneThemeAdapter

    /**
     * Stays -1 when the screen is opened with a "type" extra, because only the other branch of
     * getExtra assigns it.
     */
    var categoryId = -1
    var categoryName = ""
    var sendSubName = ""
    /**
     * Set only from the "theme" extra; "photo" and "steps" pick their adapters, and any other
     * value, including the empty default, picks the none-theme adapter.
     */
    var categoryTheme = ""
    /**
     * Last theme received through SendThemeEvent; it is forwarded only when a SubcategoryActivity
     * is opened.
     */
    var subcategoryTheme = ""
    /**
     * Filled by the imageUrl observer and read by the videoUrl observer, so the image shown
     * depends on which of the two emitted first.
     */
    var imageUrl = ""
    /**
     * Both ids come from sticky SendIdEvent posts and keep -1 until such an event arrives.
     */
    var subcategoryId = -1
    var serieId = -1
    var videoId = -1
    var isSubcategory = false

    /**
     * These lists only grow: each emission is appended, and the same list objects are handed to
     * every adapter.
     */
    var seriesArrList = arrayListOf<SeriesBySubcategoryDataResponse>()
    var subcategoriesArrList = arrayListOf<SubcategoriesDataResponse>()

    /**
     * Built only inside playIntroVideo, so every lifecycle method guards it with isInitialized
     * before touching it.
     */
    lateinit var exoPlayer: ExoPlayer
    lateinit var exoPlayerView: PlayerView

    /**
     * When true, the next showHideControls call reveals the overlay; when false, it hides it.
     * Scheduled hides set it back to true.
     */
    var showControls = false

    /**
     * Intro volume setting: ON is full volume (1f) and OFF is muted (0f), applied by
     * setVolumeControl.
     */
    enum class VolumeStateIntro {
        ON, OFF
    }

    var volumeState = VolumeStateIntro.ON

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.category_activity)
        binding.viewModel = viewModel

        // Handler() with no arguments binds to the looper of the thread calling onCreate, the main
        // thread, so posted checks run on the UI thread.
        handler = Handler()

        // The adapters must exist before getExtra and observeViewModel, because observers can call
        // setData on them as soon as data arrives.
        stepsThemeAdapter = CategoryStepsThemeAdapter(this, arrayListOf(), arrayListOf())
        photoThemeAdapter = CategoryPhotoThemeAdapter(this, arrayListOf(), arrayListOf())
        noneThemeAdapter = CategoryNoneThemeAdapter(this, arrayListOf(), arrayListOf())

        exoPlayerView = binding.playerViewIntro

        // Must run before the theme switch below, because it is the only place categoryTheme is
        // set.
        getExtra()

        when (categoryTheme) {
            "photo" -> {
                binding.rvCategory.apply {
                    layoutManager = LinearLayoutManager(binding.rvCategory.context)
                    adapter = photoThemeAdapter
                }
            }
            "steps" -> {
                binding.rvCategory.apply {
                    layoutManager = LinearLayoutManager(binding.rvCategory.context)
                    adapter = stepsThemeAdapter
                }
            }
            else -> {
                binding.rvCategory.apply {
                    layoutManager = LinearLayoutManager(binding.rvCategory.context)
                    adapter = noneThemeAdapter
                }
            }
        }

        observeViewModel()
        customizeViews()
        onClick()

        // The ids are logged as strings; on the "type" path categoryId is still -1 here.
        FirebaseEventsHelper.logCategoryViewEvent(
            appPreferences.userId.toString(),
            categoryId.toString(),
            categoryName
        )
    }

    private fun onClick() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivSearch.setOnClickListener {
            // The search button does not start the activity itself; it posts an event that the
            // OpenActivityEvent handler in this class receives while registered.
            EventBus.getDefault().post(
                OpenActivityEvent(SearchActivity())
            )
        }
    }

    /**
     * Two mutually exclusive launch modes: a "type" extra loads past sessions or past dream
     * sessions and uses a string resource as the title, while its absence loads one category by
     * its "id" extra. An unknown "type" value loads nothing and leaves the name empty.
     */
    private fun getExtra() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.getString("type") != null) {
                val extra = bundle.getString("type")

                when (extra) {
                    "pastSession" -> {
                        binding.viewModel!!.getPastSessions()
                        categoryName = getString(R.string.past_sessions)
                    }
                    "pastDreamSession" -> {
                        binding.viewModel!!.getPastDreamSessions()
                        categoryName = getString(R.string.past_dream_sessions)
                    }
                }
            } else {
                // Bundle.getInt returns 0 when the key is missing, so a missing id requests
                // category 0 rather than keeping -1.
                categoryId = bundle.getInt("id")

                // Empty or missing names and themes are ignored, so the empty defaults remain.
                var name = bundle.getString("subcategory_name")
                if (!name.isNullOrEmpty()) {
                    categoryName = name
                }

                var theme = bundle.getString("theme")
                if (!theme.isNullOrEmpty()) {
                    categoryTheme = theme
                }

                binding.viewModel!!.getCategory(categoryId)
            }
        }
    }

    private fun observeViewModel() {
        // A null loading value leaves the loader unchanged; true shows it and false removes it.
        binding.viewModel!!.loading.observe(this) { loading ->
            loading?.let {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

        binding.viewModel!!.videoId.observe(this) { itVideoId ->
            itVideoId?.let {
                videoId = it
            }
        }

        // An empty list shows the no-data message but leaves earlier rows in place; a non-empty
        // list is appended, so a repeated emission makes rows appear twice.
        binding.viewModel!!.series.observe(this) { series ->
            series?.let {
                if (it.isEmpty()) {
                    binding.rlNoDataMessageHolder.visibility = View.VISIBLE
                } else {
                    binding.rlNoDataMessageHolder.visibility = View.GONE

                    seriesArrList.addAll(it)

                    stepsThemeAdapter.setData(seriesArrList)
                    photoThemeAdapter.setDataSeries(seriesArrList)
                    noneThemeAdapter.setData(seriesArrList)
                }
            }
        }

        // Same handling as series. The same no-data holder serves both lists, so whichever emits
        // last decides whether it shows.
        binding.viewModel!!.subcategories.observe(this) { subcategories ->
            subcategories?.let {
                if (it.isEmpty()) {
                    binding.rlNoDataMessageHolder.visibility = View.VISIBLE
                } else {
                    binding.rlNoDataMessageHolder.visibility = View.GONE

                    subcategoriesArrList.addAll(it)

                    photoThemeAdapter.setSubcategories(subcategoriesArrList)
                    stepsThemeAdapter.setSubcategories(subcategoriesArrList)
                    noneThemeAdapter.setSubcategories(subcategoriesArrList)
                }
            }
        }

        binding.viewModel!!.imageUrl.observe(this) { imageUrl ->
            imageUrl?.let {
                this.imageUrl = it
            }
        }

        // The pair holds a nullable URL and a nullable autoplay flag. Only a non-empty URL
        // together with exactly true starts the video; for example ("", true) or (url, false)
        // shows the stored image instead.
        binding.viewModel!!.videoUrl.observe(this) { videoUrl ->
            videoUrl?.let {
                if (!videoUrl.first.isNullOrEmpty() && videoUrl.second == true) {
                    binding.cvImageHolder.visibility = View.VISIBLE
                    binding.rlCategory.visibility = View.GONE
                    // The !! are safe here because the check above has already excluded null for
                    // both values.
                    playIntroVideo(Pair(videoUrl.first!!, videoUrl.second!!))
                } else {
                    binding.rlCategory.visibility = View.VISIBLE
                    binding.cvImageHolder.visibility = View.GONE
                    showImage(this, imageUrl, binding.ivCategory, null)
                }
            }
        }

        // Also sets rlCategory visibility, so whichever of this observer and the videoUrl observer
        // runs last decides whether the header image block shows.
        binding.viewModel!!.theme.observe(this) { itTheme ->
            itTheme?.let {
                if (itTheme == "steps") {
                    binding.rlCategory.visibility = View.VISIBLE
                } else {
                    binding.rlCategory.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a new player for every call and replaces the one in exoPlayer; the previous instance
     * is not released here. Any exception during setup is only logged, which leaves the video area
     * showing with no player.
     */
    private fun playIntroVideo(videoUrl: Pair<String, Boolean>) {
        initShowControlsView()

        try {
            val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(
                "exoplayer_bayyinah"
            )
            val uri = Uri.parse(videoUrl.first)
            // The MIME type is set to M3U8 explicitly so the item is treated as HLS whatever the
            // URL looks like.
            val mediaItem = MediaItem.Builder().setUri(uri).setMimeType(
                MimeTypes.APPLICATION_M3U8
            ).build()

            val mediaSource = HlsMediaSource.Factory(
                dataSourceFactory
            )
                .createMediaSource(mediaItem)

            exoPlayer = SimpleExoPlayer.Builder(this).build()
            exoPlayerView.player = exoPlayer
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            // RESIZE_MODE_FILL stretches the video to fill the view, so the aspect ratio is not
            // kept.
            exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

            // Volume comes from saved preferences before playback starts, so a muted preference
            // never plays sound even briefly.
            checkVolumeState()
            onClickExoControls()

            // The flag is applied before the listener is added, so the listener is not told about
            // this first change.
            exoPlayer.playWhenReady = videoUrl.second
            exoPlayer.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // The buffering overlay shows only in STATE_BUFFERING and is hidden in every
                    // other state, including idle and ended.
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            binding.rlBufferHolder.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.rlBufferHolder.visibility = View.GONE
                        }
                    }

                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            FirebaseEventsHelper.logVideoCompleteEvent(
                                "category",
                                binding.viewModel?.appPreferences?.userId.toString(),
                                TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                                videoId.toString(), categoryName
                            )
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        // The check loop starts only when the background-audio preference is on.
                        // It runs until playback stops, because the runnable reposts itself.
                        if (appPreferences.isAudioOnBackground) {
                            handler.postDelayed(checkIfAudioIsOnBackground, 500)
                        }
                        FirebaseEventsHelper.logVideoPlayEvent(
                            "category",
                            binding.viewModel?.appPreferences?.userId.toString(),
                            TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                            videoId.toString(), categoryName
                        )
                    } else {
                        // Handler.hasCallbacks exists only from API 29, so this line needs that
                        // platform level.
                        if (handler.hasCallbacks(checkIfAudioIsOnBackground)) {
                            handler.removeCallbacks(checkIfAudioIsOnBackground)
                            handler.removeCallbacksAndMessages(checkIfAudioIsOnBackground)
                        }
                        FirebaseEventsHelper.logVideoPauseEvent(
                            "category",
                            binding.viewModel?.appPreferences?.userId.toString(),
                            TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                            videoId.toString(), categoryName
                        )
                    }

                    // Every play or pause change reschedules the overlay hide, so controls fade 3
                    // s after each change.
                    showHideControlsWithDelay()
                }
            })
        } catch (e: Exception) {
            Log.d("MainActivity", "Exoplayer error: $e")
        }
    }

    /**
     * Replaces the audio button's layout params with LinearLayout params of weight 5 and a 20 dp
     * end margin, which assumes its parent is a LinearLayout. It then hides every control except
     * audio, play and pause, so the intro offers no seeking, full screen or track navigation.
     */
    private fun initShowControlsView() {
        val audioBtnLayoutParams =
            (exoPlayerView.findViewById<ImageButton>(R.id.exo_audio)).layoutParams

        val modifiedAudioBtnLayoutParams = LinearLayout.LayoutParams(
            audioBtnLayoutParams.width,
            audioBtnLayoutParams.height,
            5f
        )

        modifiedAudioBtnLayoutParams.marginEnd = convertDpToPixel(20f, this).roundToInt()
        exoPlayerView.findViewById<ImageButton>(R.id.exo_audio)
            .layoutParams = modifiedAudioBtnLayoutParams

        exoPlayerView.findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.exo_full_screen).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_previous_button).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_next_button).visibility = View.GONE
        exoPlayerView.findViewById<RelativeLayout>(R.id.duration_position_holder).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_exo_ffwd).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_exo_rew).visibility = View.GONE
        exoPlayerView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivSettings).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivSubtitles).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivCastToTv).visibility = View.GONE
    }

    private fun onClickExoControls() {
        // The preference flips only between "ON" and "OFF"; any other stored value, including
        // null, is left as is even though the volume still toggles.
        exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).setOnClickListener {
            toggleVolume()

            val muteMode = binding.viewModel?.appPreferences?.muteModeIntros

            if (muteMode == "ON") {
                binding.viewModel?.appPreferences?.muteModeIntros = "OFF"
            } else if (muteMode == "OFF") {
                binding.viewModel?.appPreferences?.muteModeIntros = "ON"
            }
        }

        // Play and pause also save the choice, and onResume restores it through
        // checkAutoPlayState.
        exoPlayerView.findViewById<ImageButton>(R.id.exo_play).setOnClickListener {
            exoPlayer.playWhenReady = true
            binding.viewModel?.appPreferences?.autoplayIntroState = true
        }

        exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).setOnClickListener {
            exoPlayer.playWhenReady = false
            binding.viewModel?.appPreferences?.autoplayIntroState = false
        }

        // Tapping the overlay area alternates between showing and hiding the controls.
        exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder).setOnClickListener {
            showHideControls()
        }
    }

    /**
     * Flips volumeState. When the background-audio preference is on, it also calls
     * updateAudioStateAndNotifications on a newly constructed BackgroundSoundService with the new
     * on/off state.
     */
    private fun toggleVolume() {
        if (appPreferences.isAudioOnBackground) {
            if (volumeState == VolumeStateIntro.OFF) {
                Log.d("PlayVideoActivity", "togglePlaybackState: enabling volume.")

                BackgroundSoundService().updateAudioStateAndNotifications(true)
                setVolumeControl(VolumeStateIntro.ON)
            } else if (volumeState == VolumeStateIntro.ON) {
                Log.d("PlayVideoActivity", "togglePlaybackState: disabling volume.")

                BackgroundSoundService().updateAudioStateAndNotifications(false)
                setVolumeControl(VolumeStateIntro.OFF)
            }
        } else {
            if (volumeState == VolumeStateIntro.OFF) {
                Log.d("PlayVideoActivity", "togglePlaybackState: enabling volume.")
                setVolumeControl(VolumeStateIntro.ON)
            } else if (volumeState == VolumeStateIntro.ON) {
                Log.d("PlayVideoActivity", "togglePlaybackState: disabling volume.")
                setVolumeControl(VolumeStateIntro.OFF)
            }
        }
    }

    /**
     * Records the state before applying it, so toggleVolume reads the new value next time.
     * audioComponent is asserted non-null, so a player without one would throw here.
     */
    private fun setVolumeControl(state: VolumeStateIntro) {
        volumeState = state
        if (state == VolumeStateIntro.OFF) {
            exoPlayer.audioComponent!!.volume = 0f
            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio)
                .setImageResource(R.mipmap.volumeoff_icon)
        } else if (state == VolumeStateIntro.ON) {
            exoPlayer.audioComponent!!.volume = 1f
            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio)
                .setImageResource(R.mipmap.volumeon_icon)
        }
    }

    /**
     * True only when the player is ready and set to play; buffering or ended counts as not
     * playing.
     */
    fun isPlaying(): Boolean {
        return exoPlayer.playbackState == Player.STATE_READY && exoPlayer.playWhenReady
    }

    /**
     * When showControls is true it shows the dim background, the audio button and whichever of
     * play or pause fits, then hides them 3 s later. Otherwise it hides them at once. Posted hides
     * are never removed, so every earlier one still runs after its own 3 s.
     */
    private fun showHideControls() {
        if (showControls) {
            exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
                .setBackgroundResource(R.color.colorBlackFade)

            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.VISIBLE

            if (isPlaying()) {
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.VISIBLE
            } else {
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.VISIBLE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
            }

            showControls = false

            // A new Handler is created on each call; the delayed hide sets showControls back to
            // true so the next tap shows the controls again.
            Handler().postDelayed({
                exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
                    .setBackgroundResource(0)
                exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE

                showControls = true
            }, 3000L)
        } else {
            exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
                .setBackgroundResource(0)

            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
            exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
            exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE

            showControls = true
        }
    }

    /**
     * Unlike showHideControls, it leaves showControls as it is when showing; both branches
     * schedule the same 3 s hide. Because the field starts false, the first playback change only
     * schedules a hide.
     */
    private fun showHideControlsWithDelay() {
        if (showControls) {
            exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
                .setBackgroundResource(R.color.colorBlackFade)

            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.VISIBLE

            if (isPlaying()) {
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.VISIBLE
            } else {
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.VISIBLE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
            }

            Handler().postDelayed({
                exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
                    .setBackgroundResource(0)
                exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE

                showControls = true
            }, 3000L)
        } else {
            Handler().postDelayed({
                exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
                    .setBackgroundResource(0)
                exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE

                showControls = true
            }, 3000L)
        }
    }

    /**
     * stop() is called before super.onPause(), so playback halts whenever the screen leaves the
     * foreground.
     */
    override fun onPause() {
        if (::exoPlayer.isInitialized) {
            exoPlayer.stop()
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Registering here delivers the sticky SendIdEvent and SendNameEvent values posted before
        // this screen started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // While stopped, non-sticky events such as OpenActivityEvent are not delivered to this
        // screen.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (::exoPlayer.isInitialized) {
            // The player was stopped in onPause; retry() prepares it again. Volume and autoplay
            // are then re-read from preferences, so changes made elsewhere apply on return.
            exoPlayer.retry()
            checkVolumeState()
            checkAutoPlayState()
        }
    }

    private fun checkAutoPlayState() {
        // A null preference or null view model counts as false, so the intro stays paused.
        exoPlayer.playWhenReady = binding.viewModel?.appPreferences?.autoplayIntroState == true
    }

    /**
     * The intro is muted when mute mode is "ON" or when the background-audio preference is on; it
     * plays with sound only when both allow it.
     */
    private fun checkVolumeState() {
        if (binding.viewModel!!.appPreferences.muteModeIntros == "ON") {
            setVolumeControl(VolumeStateIntro.OFF)
        } else {
            if (binding.viewModel!!.appPreferences.isAudioOnBackground) {
                setVolumeControl(VolumeStateIntro.OFF)
            } else {
                setVolumeControl(VolumeStateIntro.ON)
            }
        }
    }

    override fun onDestroy() {
        if (::exoPlayer.isInitialized) {
            exoPlayer.release()
        }
        super.onDestroy()
    }

    /**
     * Sets the header title, then writes the name into an input field limited to capitals and
     * colors its trailing words dark red by how many words it has. For example, "Past Sessions"
     * splits into 2 words, so the span covers indices 5 to 13, which is "Sessions".
     */
    private fun customizeViews() {
        binding.tvCategoryHeaderTitle.text = categoryName

        val etTextInput = binding.layoutCategoryTitle.etTextInput
        // InputFilter.AllCaps only affects typed input; setText below also passes through filters,
        // so the shown name is upper-cased.
        etTextInput.filters = arrayOf(InputFilter.AllCaps())

        if (categoryName.contains(" ")) {
            val splitWords = categoryName.split(" ")
            val spannableString = SpannableString(categoryName)

            // Resources.getColor(int) is the single-argument form, which ignores the theme.
            val primaryColoredSpannable = ForegroundColorSpan(
                resources.getColor(
                    R.color.colorDarkRed
                )
            )

            if (splitWords.size == 2) {
                spannableString.setSpan(
                    primaryColoredSpannable,
                    splitWords[0].length + 1,
                    categoryName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (splitWords.size == 3 || splitWords.size == 4) {
                // For three or four words the start adds the first two word lengths plus 1. For
                // example, "Past Dream Sessions" gives 4 + 5 + 1 = 10, the second space, so color
                // runs from there to the end.
                spannableString.setSpan(
                    primaryColoredSpannable,
                    splitWords[0].length + splitWords[1].length + 1,
                    categoryName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // This branch covers five or more words and adds the first three word lengths plus
                // 1.
                spannableString.setSpan(
                    primaryColoredSpannable,
                    splitWords[0].length + splitWords[1].length + splitWords[2].length + 1,
                    categoryName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            etTextInput.setText(spannableString)
        } else {
            etTextInput.setText(categoryName)
        }
    }

    // Mutes the intro while background audio plays, rechecking every 500 ms
    private val checkIfAudioIsOnBackground = object : Runnable {
        // Mutes only and never turns the volume back on; after background audio stops, the intro
        // stays muted until the user toggles it.
        override fun run() {
            if (BackgroundSoundService.isAudioPlayingNow) {
                setVolumeControl(VolumeStateIntro.OFF)
            }

            // Reposting this on every run keeps the check going until onIsPlayingChanged(false)
            // removes it.
            handler.postDelayed(this, 500)
        }
    }

    /**
     * Sticky, so the last id posted before registration is still received. "serie" and
     * "subcategory" set different fields, and other types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(event: SendIdEvent) {
        when (event.type) {
            "serie" -> {
                serieId = event.id
            }
            "subcategory" -> {
                subcategoryId = event.id
                // isSubcategory is only ever set to true; nothing here resets it.
                isSubcategory = true
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(event: SendNameEvent) {
        sendSubName = event.name
    }

    /**
     * Not sticky, so a theme posted while this screen is stopped is lost, and the previous
     * subcategoryTheme is forwarded instead.
     */
    @Subscribe
    fun event(event: SendThemeEvent) {
        subcategoryTheme = event.theme
    }

    /**
     * Only the event's class is used; a new intent is built for it. A SubcategoryActivity gets the
     * subcategory id and its theme, and any other activity gets serieId under the same
     * "subcategory_id" key and no theme.
     */
    @Subscribe
    fun event(event: OpenActivityExtraEvent) {
        if (event.activity is SubcategoryActivity) {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("subcategory_id", subcategoryId)
            intent.putExtra("subcategory_name", event.extra)
            intent.putExtra("sub_title", categoryName)
            intent.putExtra("theme", subcategoryTheme)
            startActivity(intent)
        } else {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("subcategory_id", serieId)
            intent.putExtra("subcategory_name", event.extra)
            intent.putExtra("sub_title", categoryName)
            startActivity(intent)
        }
    }

    /**
     * Search opens with no extras. Any other target gets from "home_screen" and the current
     * videoId, which is -1 until the view model emits one.
     */
    @Subscribe
    fun event(event: OpenActivityEvent) {
        if (event.activity is SearchActivity) {
            startActivity(Intent(this, event.activity::class.java))
        } else {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("from", "home_screen")
            intent.putExtra("id", videoId)
            startActivity(intent)
        }
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // CLEAR_TASK with NEW_TASK removes the existing task, so MainActivity starts in a new task
        // with the "open_downloads" extra. finish() then closes this screen.
        val intent = Intent(this, MainActivity::class.java)

        intent.putExtra("extra", "open_downloads")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)

        finish()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        // performLogout is not defined in this class and comes from the base class.
        performLogout()
    }
}
