/*
 * Shows one topic: a list of categories for the topic id passed in the launching intent, and above
 * it an intro that is either a still image or an HLS video played with ExoPlayer. getExtras starts
 * the view model's load. LiveData observers then feed loading state, categories, the image URL, a
 * video URL pair and a video id into fields and views, and the pair decides between the image and
 * the video. Intro volume follows the saved mute preference and background audio; while the video
 * plays, a repeating handler task mutes it whenever background audio is playing. EventBus
 * subscribers, registered between onStart and onStop, open other screens, store sticky subcategory
 * id and theme values, or close the screen.
 */
package com.garravan.bayyinah.ui.topic

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.topic.TopicAdapter
import com.garravan.bayyinah.databinding.TopicsActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.events.SendThemeEvent
import com.garravan.bayyinah.model.topic.TopicDataCategoryResponse
import com.garravan.bayyinah.ui.search.SearchActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.convertDpToPixel
import com.garravan.bayyinah.utils.showImage
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class TopicActivity : Hilt_TopicActivity() {

    lateinit var binding: TopicsActivityBinding
    private val viewModel: TopicViewModel by viewModels()

    lateinit var topicsAdapter : TopicAdapter
    /**
     * Each non-null categories emission is appended to what is already here rather than replacing
     * it, so a list emitted twice shows its rows twice.
     */
    var categoryByTopics: ArrayList<TopicDataCategoryResponse> = arrayListOf()

    /**
     * Stays -1 when the intent has no extras, and then no categories request is made; a bundle
     * without "topic_id" yields 0 from getInt instead.
     */
    var topicId: Int = -1
    /**
     * Set only by a sticky SendIdEvent and forwarded as the "id" extra when an
     * OpenActivityExtraEvent arrives.
     */
    var subcategoryId: Int = -1

    /**
     * Built only when the video branch runs, so lifecycle methods check isInitialized, while
     * setVolumeControl and the control listeners assume the player already exists.
     */
    lateinit var exoPlayer: ExoPlayer
    lateinit var exoPlayerView: PlayerView

    enum class VolumeStateIntro {ON, OFF}

    /**
     * Starts false, so the first play-state change takes the hide-only branch of
     * showHideControlsWithDelay; after that 3 s hide it becomes true, and the next tap on the
     * holder shows the controls.
     */
    var showControls: Boolean = false
    /**
     * Mirrors the last value passed to setVolumeControl; toggleVolume reads it to decide which way
     * to flip.
     */
    var volumeState = VolumeStateIntro.ON

    lateinit var handler: Handler
    var introImageUrl : String = ""

    /**
     * Stays -1 until the view model emits; it is logged with play events and sent as "id" when
     * another screen is opened.
     */
    var videoId: Int = -1

    /**
     * Reposts itself every 500 ms for as long as it is scheduled, and it only ever mutes. It runs
     * until onIsPlayingChanged reports a pause and removes it.
     */
    private val checkIfAudioIsOnBackground: Runnable = object : Runnable {
        override fun run() {
            //mute the intro while audio is playing in the background
            if(BackgroundSoundService.isAudioPlayingNow){
                setVolumeControl(VolumeStateIntro.OFF)
            }

            //recall the same task after half a second
            handler.postDelayed(this, 500)
        }
    }
    /**
     * Filled by a sticky SendThemeEvent and passed as the "theme" extra.
     */
    private var categoryTheme: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.topics_activity)
        binding.viewModel = viewModel
        // With no argument, the Handler binds to the looper of the thread running onCreate, here
        // the main thread, so posted tasks may touch views.
        handler = Handler()

        topicsAdapter = TopicAdapter(this, arrayListOf())
        exoPlayerView = binding.playerViewIntro

        binding.rvTopic.apply {
            layoutManager = LinearLayoutManager(binding.rvTopic.context)
            adapter = topicsAdapter
        }

        // The request starts before the observers attach; LiveData hands its latest value to a new
        // observer once the activity is started, so an early result is still delivered.
        getExtras()
        observeViewModel()
        onClicks()
        // If the view model or its title is null, toString() on the null value yields the text
        // "null", which is what gets logged.
        FirebaseEventsHelper.logTopicViewEvent(appPreferences.userId.toString(),topicId.toString() , binding.viewModel?.topicTitle.toString())
    }

    private fun getExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            topicId = bundle.getInt("topic_id")
            // Starts the view model's categories load for the id just read; its results arrive
            // through the observers set up in observeViewModel.
            binding.viewModel!!.getCategoriesByTopic(topicId)
            val topicType = bundle.getString("topic_type")
            binding.tvTopicTitle.text = topicType

        }
    }

    private fun onClicks(){
        binding.ivBack.setOnClickListener {
            finish()
        }

        // This activity's own OpenActivityEvent subscriber receives the event and starts
        // SearchActivity with no extras; the new instance serves only to carry its class.
        binding.ivSearch.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(SearchActivity()))
        }
    }

    private fun observeViewModel() {

        binding.viewModel!!.loading.observe(this, Observer {
            if (it != null) {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        })

        // A null emission leaves the list and adapter unchanged.
        binding.viewModel!!.categoryByTopic.observe(this, Observer {
            if (it != null) {
                categoryByTopics.addAll(it)
                topicsAdapter.setData(categoryByTopics)
            }
        })

        binding.viewModel!!.imageUrl.observe(this, Observer {
            if(it != null) {
                introImageUrl = it
            }
        })

        // The pair's second value selects the branch, and the still image uses introImageUrl as it
        // stands when the pair arrives. If the image URL has not been emitted yet, the field is
        // still "".
        binding.viewModel!!.videoUrl.observe(this, Observer {
            if(it != null){
                //show the still image instead of the intro video
                if(it.second == false){
                    binding.cvImageHolder.visibility = View.GONE
                    binding.ivTopic.visibility = View.VISIBLE
                    showImage(this, introImageUrl, binding.ivTopic, null)

                }
                else{
                    binding.ivTopic.visibility = View.GONE
                    binding.cvImageHolder.visibility = View.VISIBLE
                    // This branch is taken only when second is true, so the video always starts
                    // with playWhenReady set.
                    playIntroVideo(Pair(it.first!!, it.second!!))

                }
            }
        })

        binding.viewModel!!.videoId.observe(this, Observer {
            if(it != null){
                videoId = it
            }
        })
    }

    /**
     * Each call builds a new player and HLS source from the URL, sets the M3U8 MIME type, and
     * attaches the player to the view. Any exception is logged and swallowed, which can leave
     * exoPlayer uninitialized; the isInitialized checks in the lifecycle methods cover that case.
     */
    private fun playIntroVideo(url: Pair<String, Boolean>) {
        initShowControlsView()

        try {
            val dataSourceFactoryIntro: DataSource.Factory = DefaultHttpDataSource.Factory()
                .setUserAgent("exoplayer_bayyinah")

            val uri = Uri.parse(url.first)
            val videoMediaItem = MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build()
            val mediaSource = HlsMediaSource.Factory(dataSourceFactoryIntro).createMediaSource(videoMediaItem)

            exoPlayer = SimpleExoPlayer.Builder(this).build()
            exoPlayerView.player = exoPlayer
            exoPlayer.apply {
                setMediaSource(mediaSource)
                prepare()
                exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                // Must run after exoPlayer is assigned above, because setVolumeControl writes that
                // player's volume.
                checkVolumeState() //if user has enabled mute audio mode play with volume off
                onClickExoControls()
                playWhenReady = url.second //play video if true
            }

            exoPlayer.addListener(object: Player.EventListener{
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Every state other than buffering hides the buffering overlay, including idle
                    // and ended.
                    if(playbackState == Player.STATE_BUFFERING){
                        binding.rlBufferHolder.visibility = View.VISIBLE
                    }
                    else{
                        binding.rlBufferHolder.visibility = View.GONE
                    }

                    if(playbackState == Player.STATE_ENDED){
                        // The position is truncated to whole seconds, e.g. 59,900 ms is logged as
                        // 59.
                        FirebaseEventsHelper.logVideoCompleteEvent("topic", binding.viewModel?.appPreferences?.userId.toString(), TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition), videoId.toString(), binding.viewModel?.topicTitle.toString())
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if(isPlaying){
                        //check if bg audio is on or not
                        if(appPreferences.isAudioOnBackground){
                            handler.postDelayed(checkIfAudioIsOnBackground, 500)
                        }

                        FirebaseEventsHelper.logVideoPlayEvent("topic", binding.viewModel?.appPreferences?.userId.toString(), TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition), videoId.toString(), binding.viewModel?.topicTitle.toString())
                    }

                    else {
                        // removeCallbacks drops every pending post of the runnable, so repeated
                        // play events that started extra copies are all stopped by one pause.
                        if (handler.hasCallbacks(checkIfAudioIsOnBackground)){
                            handler.removeCallbacks(checkIfAudioIsOnBackground)
                            handler.removeCallbacksAndMessages(checkIfAudioIsOnBackground)
                        }
                        FirebaseEventsHelper.logVideoPauseEvent("topic", binding.viewModel?.appPreferences?.userId.toString(), TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition), videoId.toString(), binding.viewModel?.topicTitle.toString())
                    }

                    // Runs on every play or pause change, so the overlay briefly reflects the new
                    // state and then hides after 3 s.
                    showHideControlsWithDelay()

                }
            })

        }catch (e: Exception){
            Log.d("MainActivity", "Exoplayer error: $e")
        }
    }

    /**
     * Hides every overlay control the intro does not use and keeps the audio button. That button
     * keeps its old width and height, with weight 5 and a 20 dp end margin converted to whole
     * pixels.
     */
    private fun initShowControlsView(){
        val floats = exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).layoutParams
        val layoutParams = LinearLayout.LayoutParams(floats.width,floats.height,5f);
        layoutParams.marginEnd = convertDpToPixel(20f, this).roundToInt()
        exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).layoutParams = layoutParams
        exoPlayerView.findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.exo_full_screen).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_previous_button).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_next_button).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_exo_ffwd).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ib_exo_rew).visibility = View.GONE
        exoPlayerView.findViewById<RelativeLayout>(R.id.duration_position_holder).visibility = View.GONE
        exoPlayerView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivSettings).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivSubtitles).visibility = View.GONE
        exoPlayerView.findViewById<ImageButton>(R.id.ivCastToTv).visibility = View.GONE
    }

    private fun onClickExoControls(){
        // Flips the intro mute preference between "ON" and "OFF" after toggling the volume; any
        // other stored value is left as it is.
        exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).setOnClickListener {
            toggleVolume()
            if(binding.viewModel?.appPreferences?.muteModeIntros == "ON") {
                binding.viewModel?.appPreferences?.muteModeIntros = "OFF"
            }
            else if(binding.viewModel?.appPreferences?.muteModeIntros == "OFF") {
                binding.viewModel?.appPreferences?.muteModeIntros = "ON"
            }
        }

        exoPlayerView.findViewById<ImageButton>(R.id.exo_play).setOnClickListener {
            exoPlayer.playWhenReady = true
            // Saved so that onResume, through checkAutoPlayState, restores the same play or pause
            // choice.
            binding.viewModel?.appPreferences?.autoplayIntroState = true
        }

        exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).setOnClickListener {
            exoPlayer.playWhenReady = false
            binding.viewModel?.appPreferences?.autoplayIntroState = false
        }

        //show controls and hide them after 3 sec
        exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder).setOnClickListener {
            showHideControls()
        }
    }

    /**
     * When the background-audio preference is set, unmuting the intro passes true to
     * BackgroundSoundService and muting passes false, before the player volume is changed.
     * Otherwise only the player volume and icon flip.
     */
    private fun toggleVolume() {
        if(appPreferences.isAudioOnBackground){
            if (volumeState == VolumeStateIntro.OFF) {
                Log.d("PlayVideoActivity", "togglePlaybackState: enabling volume.")

                BackgroundSoundService().updateAudioStateAndNotifications(true)
                setVolumeControl(VolumeStateIntro.ON)
            }
            else if (volumeState == VolumeStateIntro.ON) {
                Log.d("PlayVideoActivity", "togglePlaybackState: disabling volume.")

                BackgroundSoundService().updateAudioStateAndNotifications(false)
                setVolumeControl(VolumeStateIntro.OFF)
            }
        }

        else{
            if (volumeState == VolumeStateIntro.OFF) {
                Log.d("PlayVideoActivity", "togglePlaybackState: enabling volume.")
                setVolumeControl(VolumeStateIntro.ON)
            }
            else if (volumeState == VolumeStateIntro.ON) {
                Log.d("PlayVideoActivity", "togglePlaybackState: disabling volume.")
                setVolumeControl(VolumeStateIntro.OFF)
            }
        }
    }

    /**
     * Sets the player volume to 0 or 1, swaps the button icon to match, and records the state that
     * toggleVolume reads next.
     */
    private fun setVolumeControl(state: VolumeStateIntro) {
        volumeState = state
        if (state == VolumeStateIntro.OFF) {
            exoPlayer.audioComponent!!.volume = 0f
            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).setImageResource(R.mipmap.volumeoff_icon)

        }
        else if (state == VolumeStateIntro.ON) {
            exoPlayer.audioComponent!!.volume = 1f
            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).setImageResource(R.mipmap.volumeon_icon)
        }
    }

    /**
     * Buffering or idle counts as not playing even with playWhenReady true, so the overlay then
     * offers the play button.
     */
    fun isPlaying() : Boolean{
        return exoPlayer.playbackState == Player.STATE_READY && exoPlayer.playWhenReady
    }

    /**
     * Tap handler. When showControls is true, it shows the overlay with play or pause matching
     * isPlaying, clears the flag, and posts a hide that sets the flag back after 3000 ms. When the
     * flag is false, it hides at once and sets it true, so a second tap closes the overlay.
     */
    private fun showHideControls() {
        if(showControls){
            exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder).setBackgroundResource(R.color.colorBlackFade)
            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.VISIBLE
            if(isPlaying()){
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.VISIBLE
            }
            else{
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.VISIBLE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
            }
            showControls = false

            Handler().postDelayed({
                exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder).setBackgroundResource(0)
                exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
                showControls = true
            }, 3000)
        }
        else{
            exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder).setBackgroundResource(0)
            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
            exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
            exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
            showControls = true
        }
    }

    /**
     * Unlike the tap handler, the show branch leaves showControls unchanged. Both branches end
     * with the same 3 s hide that sets the flag true, so the controls are gone 3 s after any
     * play-state change.
     */
    private fun showHideControlsWithDelay() {
        if(showControls){
            exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder).setBackgroundResource(R.color.colorBlackFade)
            exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.VISIBLE
            if(isPlaying()){
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.VISIBLE
            }
            else{
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.VISIBLE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
            }

            Handler().postDelayed({
                exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder).setBackgroundResource(0)
                exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
                showControls = true
            }, 3000)
        }

        else {
            Handler().postDelayed({
                exoPlayerView.findViewById<RelativeLayout>(R.id.controls_parent_holder).setBackgroundResource(0)
                exoPlayerView.findViewById<ImageButton>(R.id.exo_audio).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_play).visibility = View.GONE
                exoPlayerView.findViewById<ImageButton>(R.id.exo_pause).visibility = View.GONE
                showControls = true
            }, 3000)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sticky events posted earlier are delivered on registration, so subcategoryId and
        // categoryTheme pick up the latest posted values each time the screen starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onPause() {
        if(this::exoPlayer.isInitialized){
            // stop leaves the player idle; onResume calls retry to prepare it again and then
            // reapplies the volume and autoplay preferences.
            exoPlayer.stop()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if(this::exoPlayer.isInitialized){
            exoPlayer.retry()
            checkVolumeState()
            checkAutoPlayState()
        }
    }

    private fun checkAutoPlayState() {
        // Only an explicit true preference resumes playback; a null view model or preference
        // leaves the intro paused.
        exoPlayer.playWhenReady = binding.viewModel?.appPreferences?.autoplayIntroState == true
    }

    private fun checkVolumeState() {
        // The mute-intros preference wins; when it is not "ON", the background-audio preference
        // alone decides, muting the intro whenever it is set.
        if(binding.viewModel!!.appPreferences.muteModeIntros == "ON"){
            setVolumeControl(VolumeStateIntro.OFF)
        }

        else {
            //if bg audio is on mute the sound
            if(binding.viewModel!!.appPreferences.isAudioOnBackground){
                setVolumeControl(VolumeStateIntro.OFF)
            }
            else{
                setVolumeControl(VolumeStateIntro.ON)
            }
        }
    }

    override fun onDestroy() {
        if(this::exoPlayer.isInitialized){
            // Released only here, after onPause has already stopped it.
            exoPlayer.release()
        }
        super.onDestroy()
    }

    /**
     * Without a threadMode, EventBus delivers on the posting thread. The extras use subcategoryId
     * and categoryTheme as last set, or -1 and "" if no sticky event has arrived.
     */
    @Subscribe
    fun event(event: OpenActivityExtraEvent) {
        val intent = Intent(this, event.activity.javaClass)
        intent.putExtra("subcategory_name", event.extra)
        intent.putExtra("id", subcategoryId)
        intent.putExtra("theme", categoryTheme)
        startActivity(intent)
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        // Search opens with no extras; any other target receives "from" set to "home_screen" and
        // the current videoId.
        if(event.activity is SearchActivity) {
            startActivity(Intent(this, event.activity.javaClass))
        }

        else {
            val intent = Intent(this, event.activity.javaClass)
            intent.putExtra("from", "home_screen")
            intent.putExtra("id", videoId)
            startActivity(intent)
        }
    }

    /**
     * Delivered on the main thread, including the sticky copy replayed when onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(event: SendIdEvent) {
        subcategoryId = event.id
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(event: SendThemeEvent) {
        categoryTheme = event.theme
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // Sets the downloads flag in preferences before finishing, for whichever screen reads it
        // after this one closes.
        binding.viewModel!!.appPreferences.openDownload = true
        finish()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }

}
