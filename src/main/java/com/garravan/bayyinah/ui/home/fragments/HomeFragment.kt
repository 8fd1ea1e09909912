/*
 * Shows the home screen: an intro video streamed over HLS with a trimmed control overlay, an
 * optional fundraising campaign with a live countdown, and three horizontal lists of topics,
 * recently viewed videos and newest releases. onCreateView inflates the binding, creates the
 * adapters with empty lists and subscribes to the view model's LiveData. Those emissions fill the
 * adapters and toggle section visibility; the intro data also rebuilds the player and starts the
 * countdown. One handler drives two self-rescheduling runnables, the one-second countdown and a
 * 500 ms poll of background audio, and each has to be removed from it explicitly. Volume and
 * autoplay choices are read from and written back to the view model's preferences, so they carry
 * over to a new player and are applied again in onResume, which also refetches the data.
 */
package com.garravan.bayyinah.ui.home.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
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
import com.garravan.bayyinah.adapters.home.HomeChooseTopicsAdapter
import com.garravan.bayyinah.adapters.home.HomeMostRecentlyViewedVideosAdapter
import com.garravan.bayyinah.adapters.home.HomeNewestReleasesAdapter
import com.garravan.bayyinah.databinding.HomeFragmentBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.model.all_topics.AllTopics
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosDataResponse
import com.garravan.bayyinah.model.series.SerieVideosDataResponse
import com.garravan.bayyinah.ui.history.HistoryActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import com.garravan.bayyinah.utils.convertDpToPixel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import zendesk.android.Zendesk

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Scoped to this fragment through viewModels(); the binding is given it so layout expressions
     * can read its state.
     */
    private val viewModel: HomeFragmentViewModel by viewModels()
    lateinit var binding: HomeFragmentBinding

    lateinit var homeChooseTopicsAdapter: HomeChooseTopicsAdapter
    lateinit var homeMostRecentlyViewedVideosAdapter: HomeMostRecentlyViewedVideosAdapter
    lateinit var homeNewestReleasesAdapter: HomeNewestReleasesAdapter
    var image = -1

    var topicsList: ArrayList<AllTopics> = arrayListOf()
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each non-empty
     * emission.
     */
    var mostRecenltyViewed: ArrayList<RecentlyViewedVideosDataResponse> = arrayListOf()
    var newestRelease: ArrayList<SerieVideosDataResponse> = arrayListOf()

    var introVideoData = arrayListOf<String>()
    /**
     * Stays -1 until the first intro data arrives, and is only sent to analytics as a string.
     */
    var introVideoId = -1

    lateinit var exoPlayerView: PlayerView
    /**
     * Rebuilt for every intro emission in playIntroVideo; the isInitialized checks guard lifecycle
     * callbacks that can run before any intro data has arrived.
     */
    lateinit var exoPlayer: ExoPlayer
    /**
     * True means the next toggle shows the overlay; it starts false, so the first play-state
     * change only schedules a hide.
     */
    var showControls = false
    var introVideoTitle: String? = null

    /**
     * Created on the thread running onCreateView and shared by the countdown runnable and the
     * background-audio poll; callers remove those exact runnables from it.
     */
    lateinit var handler: Handler


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)

        binding.viewModel = viewModel

        handler = Handler()

        exoPlayerView = binding.playerViewIntro

        // Adapters start empty and are filled by setData from the observers; they must exist
        // before the recycler views below are given them.
        if (context != null) {

            homeChooseTopicsAdapter = HomeChooseTopicsAdapter(requireContext(), arrayListOf())
            homeMostRecentlyViewedVideosAdapter =
                HomeMostRecentlyViewedVideosAdapter(requireContext(), arrayListOf())
            homeNewestReleasesAdapter = HomeNewestReleasesAdapter(requireContext(), arrayListOf())
        }
        observeViewModel()

        binding.rvHorizontalChooseTopics.layoutManager = LinearLayoutManager(
            binding.rvHorizontalChooseTopics.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvHorizontalChooseTopics.adapter = homeChooseTopicsAdapter


        binding.rvMostRecentlyViewed.layoutManager = LinearLayoutManager(
            binding.rvMostRecentlyViewed.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvMostRecentlyViewed.adapter = homeMostRecentlyViewedVideosAdapter

        binding.rvNewestReleases.layoutManager = LinearLayoutManager(
            binding.rvNewestReleases.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvNewestReleases.adapter = homeNewestReleasesAdapter
        onClicks()

        return binding.root
    }

    /**
     * Set by checkDate; the countdown runnable overwrites startDate every tick and needs endDate
     * to be non-null.
     */
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * Empty means the donate button does nothing; a later intro emission without a button URL
     * leaves the previous value in place.
     */
    var campaignUrl = ""

    /**
     * Shows the donate panel and starts the countdown only while the current Los Angeles time is
     * before the deadline, which is read as Los Angeles time in yyyy-MM-dd HH:mm:ss form; any
     * other shape makes parse throw ParseException. Example: with the deadline five seconds ahead
     * the panel fades in and the loop starts; at or after the deadline the panel is hidden.
     */
    fun checkDate(deadline: String) {

        val t = TimeZone.getTimeZone("America/Los_Angeles")
        val c = Calendar.getInstance()
        c.timeZone = t

        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        dateFormatter.timeZone = t
        // Formatting and parsing with the same zone gives back the current instant without its
        // milliseconds, so comparisons and the countdown work in whole seconds.
        val referenceDate1 = dateFormatter.format(c.time)
        val newdate = dateFormatter.parse(referenceDate1)

        val eventDate = dateFormatter.parse(deadline)

        startDate = dateFormatter.parse(referenceDate1)
        endDate = dateFormatter.parse(deadline)

        if (newdate != null && eventDate != null) {
            // Dates compare by instant, so a deadline equal to now falls to the else branch and
            // hides the panel.
            if (newdate < eventDate) {
                val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                binding.rlDonateHolder.visibility = View.VISIBLE
                binding.rlDonateHolder.startAnimation(fadeInAnimation)
                // Removing first keeps a repeat emission from starting a second one-second loop on
                // the same handler; run() then draws the first tick at once and schedules the
                // rest.
                handler.removeCallbacks(runnable)
                runnable.run()

            } else {
                binding.rlDonateHolder.visibility = View.GONE
            }
        }
    }

    /**
     * Splits the gap between the dates into days, hours, minutes and seconds by dividing what is
     * left over by each larger unit. Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
     * second. A negative gap gives zero or negative parts, since Long division truncates toward
     * zero: -1,500 ms shows 0, 0, 0 and -1.
     */
    fun printDifference(startDate: Date, endDate: Date) {
        //milliseconds
        val different = endDate.time - (startDate.time)

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli

        // Taking the remainder by the next larger unit first keeps each part in range for a
        // non-negative gap: hours 0 to 23, minutes and seconds 0 to 59.
        val elapsedHours = (different % daysInMilli) / hoursInMilli
        val elapsedMinutes = (different % hoursInMilli) / minutesInMilli

        val elapsedSeconds = (different % minutesInMilli) / secondsInMilli

        binding.layoutCountdown.tvDays.text = elapsedDays.toString()
        binding.layoutCountdown.tvHours.text = elapsedHours.toString()
        binding.layoutCountdown.tvMinutes.text = elapsedMinutes.toString()
        binding.layoutCountdown.tvSeconds.text = elapsedSeconds.toString()
    }

    /**
     * Subscribes to every home LiveData with the view lifecycle, so updates stop once the view is
     * destroyed; it is called once from onCreateView.
     */
    fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // A null value changes nothing; true swaps the intro and topics sections out for the
            // loader, and false swaps them back.
            if (it != null) {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                    binding.cvIntroVideoHomeHolder.visibility = View.GONE
                    binding.rlChooseTopicsHolder.visibility = View.GONE
                } else {
                    binding.cvIntroVideoHomeHolder.visibility = View.VISIBLE
                    binding.rlChooseTopicsHolder.visibility = View.VISIBLE
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

        // Each non-null emission rebuilds the player, so a refetch in onResume restarts the intro;
        // adaptive_video, id and title must be non-null or the !! throws.
        viewModel.introVideoData.observe(viewLifecycleOwner) {

            if (it != null) {
                val instance = it.adaptive_video!!
                playIntroVideo(instance)

                introVideoId = it.id!!
                introVideoTitle = it.title!!

                // The let block ends in an assignment and so yields Unit, which means the run
                // branch below only handles a null campaign; with a campaign, the plain title and
                // author are hidden in favour of the campaign views.
                it.campaign?.let { campaign ->


                    binding.tvVideoTitleHere.visibility = View.GONE
                    binding.tvAuthor.visibility = View.GONE

                    val endDate = campaign.end_date
                    // Without an end date the countdown never starts and the donate panel keeps
                    // its current visibility.
                    endDate?.let { date ->
                        checkDate(date)
                    }

                    // Button text is applied only when it is non-null, and the URL only when it is
                    // also non-empty.
                    campaign.button?.let { button ->
                        button.text?.let { text ->
                            binding.btnDonate.text = text

                            if (!button.url.isNullOrEmpty()) {
                                campaignUrl = button.url!!
                            }

                        }
                    }
                    binding.tvCampaignTitle.text = it.title
                } ?: run {
                    binding.tvAuthor.text = it.description
                    binding.tvVideoTitleHere.text = it.title
                }

            }
        }

        // Null or empty emissions are ignored, so the adapter keeps its last data; topics are
        // copied into a fresh list, while the two lists below are refilled in place.
        viewModel.homeChooseTopics.observe(viewLifecycleOwner) {
            if (it?.isNotEmpty() == true) {
                topicsList = ArrayList(it)
                homeChooseTopicsAdapter.setData(topicsList)
            }
        }

        viewModel.homeMostRecentlyViewed.observe(viewLifecycleOwner) {
            if (it?.isNotEmpty() == true) {
                mostRecenltyViewed.clear()
                mostRecenltyViewed.addAll(it)
                homeMostRecentlyViewedVideosAdapter.setData(mostRecenltyViewed)
            }
        }

        viewModel.homeNewestReleases.observe(viewLifecycleOwner) {
            if (it?.isNotEmpty() == true) {
                newestRelease.clear()
                newestRelease.addAll(it)
                homeNewestReleasesAdapter.setData(newestRelease)
            }
        }

        // Section visibility comes from its own empty flag rather than from the list emission,
        // because empty lists never reach the adapters.
        viewModel.isMostRecentlyViewedEmpty().observe(viewLifecycleOwner) {
            it?.let {
                if (!it) {
                    binding.rlMostRecentlyViewedVideosHolder.visibility = View.VISIBLE
                } else {
                    binding.rlMostRecentlyViewedVideosHolder.visibility = View.GONE
                }
            }
        }

        viewModel.isNewestReleasesEmpty().observe(viewLifecycleOwner) {
            it?.let {
                if (!it) {
                    binding.rlNewestReleasesHolder.visibility = View.VISIBLE
                } else {
                    binding.rlNewestReleasesHolder.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Builds a fresh player for the HLS playlist at url, releasing any earlier one first so repeat
     * emissions don't leave a player running. Volume is applied only after the player exists,
     * because setVolumeControl writes to it, and autoplay follows the stored preference. Any
     * exception during setup is logged and swallowed, leaving the intro unplayed.
     */
    private fun playIntroVideo(url: String) {
        initShowControlsView()

        try {
            // Every playlist and segment request made through this factory carries the same user
            // agent string.
            val factory = DefaultHttpDataSource.Factory().setUserAgent("exoplayer_bayyinah")
            val uri = Uri.parse(url)
            // The MIME type is set explicitly, so the item is treated as an HLS playlist whatever
            // the URL looks like.
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()

            val hlsMediaSource = HlsMediaSource.Factory(factory)
                .createMediaSource(mediaItem)

            if (::exoPlayer.isInitialized)
                exoPlayer.release()
            exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
            exoPlayerView.player = exoPlayer
            exoPlayer.setMediaSource(hlsMediaSource)
            exoPlayer.prepare()
            exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            checkVolumeState()
            onClickExoControls()
            exoPlayer.playWhenReady = viewModel.appPreferences?.autoplayIntroState == true

            exoPlayer.addListener(object : Player.EventListener {

                // Shows the buffering overlay only in STATE_BUFFERING, and logs completion when
                // playback ends, with the position in whole seconds: 125,400 ms is sent as 125.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                    if (playbackState == Player.STATE_BUFFERING) {
                        binding.rlBufferHolder.visibility = View.VISIBLE
                    } else {
                        binding.rlBufferHolder.visibility = View.GONE
                    }

                    if (playbackState == Player.STATE_ENDED) {
                        FirebaseEventsHelper.logVideoCompleteEvent(
                            "home",
                            viewModel.appPreferences?.userId.toString(),
                            TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                            introVideoId.toString(),
                            introVideoTitle.toString()
                        )
                    }
                }

                // Starting playback while background audio is flagged starts the 500 ms poll that
                // mutes the intro; stopping logs a pause and cancels that poll. In both cases the
                // overlay is flashed for three seconds afterwards.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {

                        if (viewModel.appPreferences.isAudioOnBackground) {
                            handler.postDelayed(checkIfAudioIsOnBackground, 500)
                        }

                        FirebaseEventsHelper.logVideoPlayEvent(
                            "home",
                            viewModel.appPreferences?.userId.toString(),
                            TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                            introVideoId.toString(),
                            introVideoTitle.toString()
                        )

                    } else {
                        FirebaseEventsHelper.logVideoPauseEvent(
                            "home",
                            viewModel.appPreferences?.userId.toString(),
                            TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition),
                            introVideoId.toString(),
                            introVideoTitle.toString()
                        )

                        if (handler.hasCallbacks(checkIfAudioIsOnBackground)) {
                            handler.removeCallbacks(checkIfAudioIsOnBackground)
                            handler.removeCallbacksAndMessages(checkIfAudioIsOnBackground)
                        }
                    }

                    showHideControlsWithDelay()
                }
            })


        } catch (e: Exception) {
            Log.d("MainActivity", "Exoplayer error: $e")
        }
    }

    /**
     * Trims the player's control layout down to the audio, play and pause buttons, hiding
     * navigation, seeking, progress, settings, subtitles and casting. The audio button keeps its
     * width and height but gets new LinearLayout params with weight 5 and a 20 dp end margin
     * converted to pixels.
     */
    private fun initShowControlsView() {
        val params =
            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).layoutParams
        val param = LinearLayout.LayoutParams(params.width, params.height, 5f)
        param.marginEnd = convertDpToPixel(20f, requireContext()).roundToInt()
        exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).layoutParams = param

        exoPlayerView.findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.exo_full_screen).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_previous_button).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_next_button).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_exo_ffwd).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_exo_rew).visibility = View.GONE
        exoPlayerView.findViewById<RelativeLayout>(R.id.duration_position_holder).visibility =
            View.GONE
        exoPlayerView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivSettings).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivSubtitles).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivCastToTv).visibility = View.GONE
    }

    /**
     * Tracks the volume last set on the player; it starts ON and changes only through
     * setVolumeControl.
     */
    var volumeState = VolumeStateIntro.ON

    /**
     * Rebinds the overlay buttons after each player rebuild, since the handlers act on the
     * exoPlayer field.
     */
    private fun onClickExoControls() {
        exoPlayerView.findViewById<ImageButton>(R.id.exo_audio)
            .setOnClickListener {
                toggleVolume()
                // Flips the stored mute preference between ON and OFF; any other stored value is
                // left unchanged.
                if (viewModel.appPreferences?.muteModeIntros == "ON") {
                    viewModel.appPreferences?.muteModeIntros = "OFF"
                } else if (viewModel.appPreferences?.muteModeIntros == "OFF") {
                    viewModel.appPreferences?.muteModeIntros = "ON"
                }
            }

        exoPlayerView.findViewById<ImageButton>(R.id.exo_play)
            .setOnClickListener {
                // Play and pause also store the autoplay preference, so the choice carries over to
                // the next intro load and to onResume.
                exoPlayer.playWhenReady = true
                viewModel.appPreferences?.autoplayIntroState = true
            }

        exoPlayerView.findViewById<ImageButton>(R.id.exo_pause)
            .setOnClickListener {
                exoPlayer.playWhenReady = false
                viewModel.appPreferences?.autoplayIntroState = false
            }

        exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
            .setOnClickListener {
                showHideControls()
            }
    }

    /**
     * Flips volumeState; when background audio is flagged, it first tells a new
     * BackgroundSoundService instance the new audio state and then changes the player volume.
     */
    private fun toggleVolume() {
        if (viewModel.appPreferences.isAudioOnBackground) {
            if (volumeState == VolumeStateIntro.OFF) {
                Log.d(
                    "PlayVideoActivity",
                    "togglePlaybackState: enabling volume."
                )
                BackgroundSoundService().updateAudioStateAndNotifications(true)
                setVolumeControl(VolumeStateIntro.ON)
            } else if (volumeState == VolumeStateIntro.ON) {
                Log.d(
                    "PlayVideoActivity",
                    "togglePlaybackState: disabling volume."
                )
                BackgroundSoundService().updateAudioStateAndNotifications(false)
                setVolumeControl(VolumeStateIntro.OFF)
            }

        } else {
            if (volumeState == VolumeStateIntro.OFF) {
                Log.d(
                    "PlayVideoActivity",
                    "togglePlaybackState: enabling volume."
                )
                setVolumeControl(VolumeStateIntro.ON)
            } else if (volumeState == VolumeStateIntro.ON) {
                Log.d(
                    "PlayVideoActivity",
                    "togglePlaybackState: disabling volume."
                )
                setVolumeControl(VolumeStateIntro.OFF)
            }
        }


    }

    /**
     * Records the state and sets the player volume to 0 or 1 with the matching icon; the player
     * must already exist and expose an audio component, or the !! throws.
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

    enum class VolumeStateIntro {
        ON,
        OFF
    }

    /**
     * True only when the player is ready and set to play, so a buffering player shows the play
     * button.
     */
    fun isPlaying(): Boolean {
        return exoPlayer.playbackState == Player.STATE_READY && exoPlayer.playWhenReady
    }

    /**
     * Tap handler for the overlay, driven by showControls. When the flag is true, it shows the
     * dimmed overlay with the audio button and whichever of play or pause fits, clears the flag
     * and hides everything after 3000 ms. When the flag is false, it hides at once. Each call
     * posts on a new Handler, so hides scheduled by earlier calls are not cancelled here.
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
            Handler().postDelayed({
                exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
                    .setBackgroundResource(0)
                exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE

                showControls = true
            }, 3000)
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
     * Runs on every playing change. When showControls is true, it shows the overlay and hides it
     * after 3000 ms without clearing the flag, so a tap in that window goes through the show
     * branch of showHideControls again. When the flag is false, it only schedules the hide and the
     * reset of the flag.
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
            }, 3000)

        } else {

            Handler().postDelayed({
                exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder)
                    .setBackgroundResource(0)
                exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
                showControls = true
            }, 3000)
        }
    }

    // Updates the countdown every second and hides the enroll views once the end date has passed
    val runnable = object : Runnable {
        // Each tick redraws the countdown from the current time to endDate and schedules the next
        // tick one second later.
        override fun run() {
            val t = TimeZone.getTimeZone("PT")
            val c = Calendar.getInstance()
            c.timeZone = t
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            // No time zone is set on this formatter, so formatting and parsing both use the
            // default zone and the round trip only drops the milliseconds from the current
            // instant.
            var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date = dateFormat.format(c.time)
            val d1: Date? = dateFormat.parse(date)
            val d2: Date? = endDate

            startDate = dateFormat.parse(date)

            // startDate is reassigned from a fresh parse on every tick, while endDate keeps the
            // deadline set in checkDate.
            printDifference(startDate!!, endDate!!)

            // The next tick is posted before the deadline check so that removeCallbacks below can
            // cancel it; the tick that finds the deadline passed has already drawn the difference
            // by then.
            handler.postDelayed(this, 1000)

            if (d1 != null && d2 != null) {
                // Only a strictly later time stops the loop, so at exactly the deadline it runs
                // one more tick.
                if (d1 > d2) {
                    binding.btnEnroll.visibility = View.GONE
                    binding.llRemainingTime.visibility = View.GONE
                    handler.removeCallbacks(this)
                    handler.removeCallbacksAndMessages(this)
                }
            }
        }
    }

    /**
     * While the intro plays with background audio flagged, this mutes the intro whenever the
     * service reports audio playing and checks again every 500 ms. It reschedules itself
     * unconditionally and is removed only from the pause branch of onIsPlayingChanged.
     */
    private val checkIfAudioIsOnBackground = object : Runnable {
        override fun run() {
            if (BackgroundSoundService.isAudioPlayingNow) {
                setVolumeControl(VolumeStateIntro.OFF)
            }
            handler.postDelayed(this, 500)
        }
    }

    /**
     * Wires the fixed home buttons once from onCreateView.
     */
    private fun onClicks() {

        binding.tvSeeAll.setOnClickListener {
            // Opening history goes through an EventBus event carrying a HistoryActivity instance
            // rather than starting an activity here.
            EventBus.getDefault().post(OpenActivityEvent(HistoryActivity()))
        }

        binding.ivAdaChatBot.setOnClickListener {
            // Skipped when the fragment is detached, because requireActivity would throw.
            if (context != null) {
                Zendesk.instance.messaging.showMessaging(requireActivity())
            }
        }

        binding.btnDonate.setOnClickListener {
            // Does nothing until a campaign with a button URL has arrived; the URL is passed to
            // CampaignActivity under the campaign_redirect_url extra.
            if (campaignUrl.isNotEmpty()) {
                val intent = Intent(context, CampaignActivity::class.java)
                intent.putExtra("campaign_redirect_url", campaignUrl)
                startActivity(intent)
            }
        }
    }

    /**
     * Stops playback when the fragment leaves the foreground; the player is kept so onResume can
     * prepare it again.
     */
    override fun onPause() {
        if (::exoPlayer.isInitialized)
            exoPlayer.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, which can emit new intro data and rebuild the player anyway.
        viewModel.fetchData()

        if (::exoPlayer.isInitialized) {
            // retry re-prepares the stopped player, and then the stored volume and autoplay
            // preferences are applied again.
            exoPlayer.retry()
            checkVolumeState()
            checkAutoPlayState()
        }
    }

    private fun checkAutoPlayState() {
        exoPlayer.playWhenReady = viewModel.appPreferences?.autoplayIntroState == true

    }

    /**
     * The mute preference takes precedence, then background audio; the intro is audible only when
     * neither holds.
     */
    private fun checkVolumeState() {
        when {
            viewModel.appPreferences.muteModeIntros == "ON" -> {
                setVolumeControl(VolumeStateIntro.OFF)
            }
            viewModel.appPreferences.isAudioOnBackground -> {
                setVolumeControl(VolumeStateIntro.OFF)
            }
            else -> {
                setVolumeControl(VolumeStateIntro.ON)
            }
        }
    }

    /**
     * Releases the player and removes the countdown runnable from the handler before the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        if (::exoPlayer.isInitialized)
            exoPlayer.release()
        handler.removeCallbacks(runnable)
        handler.removeCallbacksAndMessages(runnable)
        super.onDestroy()
    }
}
