/*
 * Shows an IVS livestream on two texture views, one for the live player and one for the recording,
 * with overlay controls, a seek bar and a floating time label. Playback actions go to
 * LiveStreamViewModel, and the view redraws itself from the view model's flows, which
 * onViewCreated collects. Controls appear on touch only after both surfaces report ready, and
 * controlsTimer hides them again. Seek bar positions run from 0 to SEEKBAR_MAX_PROGRESS, the live
 * edge. seekBarGetParams must measure the bar before adjustThumbnailCoordinates can place the
 * label. Pusher events on the given channel are bound while the view exists.
 */
package com.garravan.bayyinah.bayyinah_livestream

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.amazonaws.ivs.player.MediaPlayer
import com.amazonaws.ivs.player.Player
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_livestream.models.SeekInterval
import com.garravan.bayyinah.bayyinah_livestream.models.SizeModel
import com.garravan.bayyinah.bayyinah_player.utils.PlayerSettings
import com.garravan.bayyinah.common.animateVisibility
import com.garravan.bayyinah.common.countDownTimer
import com.garravan.bayyinah.common.launchIO
import com.garravan.bayyinah.common.launchUI
import com.garravan.bayyinah.common.onProgress
import com.garravan.bayyinah.common.onReady
import com.garravan.bayyinah.common.scaleToFit
import com.garravan.bayyinah.common.setXIfNotOutOfBounds
import com.garravan.bayyinah.common.toFormattedTime
import com.garravan.bayyinah.databinding.FragmentLiveStreamBinding
import com.garravan.bayyinah.model.livestream.LatestLivestreamDataResponse
import com.garravan.bayyinah.ui.livestream.LivestreamActivity
import com.garravan.bayyinah.utils.setOnSingleClickListener

import kotlinx.coroutines.flow.collect

import timber.log.Timber

/**
 * Seek bar scale shared with LiveStreamViewModel, which maps a position to a recording time as
 * duration * progress / SEEKBAR_MAX_PROGRESS; for example, 250 on a 2,400,000 ms recording is
 * 600,000 ms.
 */
const val SEEKBAR_MAX_PROGRESS = 1000L

/** The layout's buffering state, which BR has no variable for: shows the buffering bar. */
private var FragmentLiveStreamBinding.isBuffering: Boolean
    get() = streamBuffering.isVisible
    set(value) { streamBuffering.isVisible = value }

/** Whether the stream-paused message pulses (ended stream) or stands still (paused stream). */
private var FragmentLiveStreamBinding.shouldAnimateStreamPaused: Boolean
    get() = streamPaused.animation != null
    set(value) = if (value) streamPaused.startAnimation(AlphaAnimation(1f, 0.3f).apply {
        // Fades from full to 30% opacity over 800 ms and back, without end, until clearAnimation
        // runs; the getter reads any running animation as true.
        duration = 800; repeatMode = Animation.REVERSE; repeatCount = Animation.INFINITE
    }) else streamPaused.clearAnimation()

class LiveStreamFragment: Fragment(), View.OnTouchListener {

    companion object {
        private const val TAG = "BayyinahLiveStream"

        /**
         * Values go into fields, not an arguments Bundle, so only instances made here have them;
         * onViewCreated reads userId, liveStreamData, channel and eventName.
         */
        fun newInstance(
            userId: String,
            liveStreamData: LatestLivestreamDataResponse,
            channel: Channel,
            eventName: String = "livestream.streamState.updated"
        ): LiveStreamFragment {
            val fragment = LiveStreamFragment()
            fragment.userId = userId
            fragment.liveStreamData = liveStreamData
            fragment.channel = channel
            fragment.eventName = eventName
            return fragment
        }
    }

    private var userId: String? = null
    private var channel: Channel? = null
    private var eventName: String? = null
    private var _binding: FragmentLiveStreamBinding? = null
    internal val binding: FragmentLiveStreamBinding?
        get() = _binding
    var liveSize: SizeModel? = null
    var vodSize: SizeModel? = null
    var liveStreamData: LatestLivestreamDataResponse? = null

    private var screenWidth = 0
    private var seekbarWidth = 0
    private var seekbarTickPixels = 0F
    @Suppress("PrivatePropertyName")
    private val seekbarPadding: Float by lazy {
        resources.getDimension(R.dimen.padding_small)
    }
    // Becomes true when the second of the two surfaces reports ready, since each onReady callback
    // below combines its own flag with the other's; onTouch ignores touches until then.
    internal var areTexturesInitialized: Boolean by areTexturesInitializedObservable(false, this)
    var isLiveInitialized = false
    // False during a seek bar drag; adjustThumbnailCoordinates writes the time label only while it
    // is false.
    var allowThumbUpdate = true

    val viewModel: LiveStreamViewModel by viewModels()

    // Its lambda hides the same seven controls that onViewCreated hides at start; onTouch cancels
    // it on press and starts it on release, and the ENDED state calls onFinish to hide them at
    // once.
    val controlsTimer = countDownTimer(3000, 1000) {
        binding?.seekAndPauseWrapper?.animateVisibility(false)
        binding?.backToLive?.animateVisibility(false)
        binding?.btnFullScreen?.animateVisibility(false)
        binding?.vodTimeWrapper?.animateVisibility(false)
        binding?.streamSeek?.animateVisibility(false)
        binding?.ivSettings?.animateVisibility(false)
        binding?.btnMute?.animateVisibility(false)
    }

    // One instance is kept so that onDestroyView can unbind the same listener object that
    // onViewCreated binds; a new lambda would not match.
    private val pusherEvent = SubscriptionEventListener { event ->
        launchIO {
            handlePusherEvent(event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLiveStreamBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All controls start hidden; they appear on the first touch after both surfaces are ready.
        binding?.seekAndPauseWrapper?.animateVisibility(false)
        binding?.backToLive?.animateVisibility(false)
        binding?.btnFullScreen?.animateVisibility(false)
        binding?.vodTimeWrapper?.animateVisibility(false)
        binding?.streamSeek?.animateVisibility(false)
        binding?.ivSettings?.animateVisibility(false)
        binding?.btnMute?.animateVisibility(false)

        viewModel.userId.value = userId

        // Gives the nullable binding flag a value, so the full-screen toggle and later checks
        // start from portrait.
        if (binding?.isLandscape == null) {
            binding?.isLandscape = false
        }

        // Without stream data no surface callbacks are registered, so nothing here sets
        // areTexturesInitialized and touches never show the controls.
        if (liveStreamData != null) {

            controlsTimer.start()
            binding?.isPlayButtonVisible = true
            binding?.setIsLive(true)

            binding?.streamLive?.onReady {
                Timber.d("Live surface ready")
                isLiveInitialized = true
                areTexturesInitialized = binding?.isVodInitialized ?: false
            }

            binding?.streamVod?.onReady {
                Timber.d("Vod surface ready")
                binding?.isVodInitialized = true
                areTexturesInitialized = isLiveInitialized
            }
        }

        binding?.root?.setOnTouchListener(this)

        // These rescale each view to its last known video size whenever its bounds change;
        // onDestroyView removes them.
        binding?.streamVod?.addOnLayoutChangeListener(vodOnLayoutChangeListener)
        binding?.streamLive?.addOnLayoutChangeListener(liveOnLayoutChangeListener)

        channel?.bind(eventName, pusherEvent)

        // seekBarGetParams needs the bar's measured width, so it runs now if the bar is laid out,
        // and otherwise once after its next layout; the listener removes itself so that it runs
        // only once.
        binding?.streamSeek?.let {
            if (it.isLaidOut && !it.isLayoutRequested) {
                seekBarGetParams()
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        seekBarGetParams()
                    }
                })
            }
        }

        // The first lambda gets every position change and moves the time label; the second starts
        // a drag and stops playback from rewriting the label; the third ends the drag and seeks to
        // the position where the thumb was dropped.
        binding?.streamSeek?.onProgress(
            {
                adjustThumbnailCoordinates(it)
            },
            {
                binding?.setIsLive(false)
                binding?.isDragging = true
                allowThumbUpdate = false
            },
            {
                binding?.isDragging = false
                allowThumbUpdate = true
                // 1000 is the end of the seek bar, i.e. the live edge
                if (it == SEEKBAR_MAX_PROGRESS) {
                    // On a stream that has ended, the end of the bar means the end of the
                    // recording, so dropping there restarts it from 0 instead of going live.
                    if (liveStreamData?.stream_state.orEmpty() == "Stream End") {
                        seek(0L)
                    } else {
                        goLive()
                    }
                } else {
                    // LiveStreamViewModel.seek clamps the position to 0..SEEKBAR_MAX_PROGRESS,
                    // seeks the recording and switches playback to it.
                    seek(it)
                }
            }
        )

        binding?.ivSettings?.setOnSingleClickListener {
            // Settings act on whichever player is on screen; the label is the current quality
            // name, prefixed with Auto when the player picks quality itself.
            val player: MediaPlayer? = if (viewModel.isLive()) {
                viewModel.livePlayer
            } else {
                viewModel.vodPlayer
            }
            PlayerSettings().createForPlayerSettings(
                null,
                null,
                player?.let {
                    if (it.isAutoQualityMode) {
                        "Auto (${it.quality.name})"
                    } else {
                        it.quality?.name
                    }
                },
                true,
                playerSettingsCallback(player, this)
            ).show(childFragmentManager, null)
        }

        binding?.btnFullScreen?.setOnClickListener {
            binding?.let {
                it.isLandscape = !(it.isLandscape ?: false)
            }
            // Going landscape hides the system bars before the activity enters full screen;
            // leaving it shows them only when the activity has not requested portrait.
            if (binding?.isLandscape == true) {
                hide()
                (requireActivity() as LivestreamActivity).enterFullScreenIvs()
            } else if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                show()
                (requireActivity() as LivestreamActivity).exitFullScreenIvs()
            }
            launchUI {
                fullScreenChanged()
            }
        }

        binding?.btnMute?.setOnClickListener {
            binding?.let {
                // The binding flag holds the state; LiveStreamViewModel applies it to both players
                // and keeps it for players it creates later.
                it.isMuted = !(it.isMuted ?: false)
            }
            viewModel.mutePlayer(binding?.isMuted ?: false)

        }

        binding?.playPauseButton?.setOnClickListener {
            viewModel.playPauseButtonClicked()
        }

        binding?.forwardButton?.setOnClickListener {
            // quickSeek counts from the recording's end when live, so one minute back from live
            // lands at duration - 60,000 ms, and a forward jump past the end returns to live.
            viewModel.quickSeek(SeekInterval.FORWARD.time)
        }

        binding?.backwardButton?.setOnClickListener {
            viewModel.quickSeek(SeekInterval.BACKWARD.time)
        }

        binding?.backToLive?.setOnClickListener {
            // The label is reset to a zero offset before switching, since at the live edge the
            // progress collector stops rewriting it.
            binding?.vodTime?.text = getString(R.string.clock_template, toFormattedTime(0L))
            goLive()
        }

        binding?.replayButton?.setOnClickListener {
            // Position 0 means the start of the recording in LiveStreamViewModel.seek, so this
            // replays it whether or not the stream is still on air.
            seek(0L)
        }

        launchUI {
            viewModel.onLiveStreamLoading.collect {
                binding?.isBuffering = it
            }
        }

        launchUI {
            viewModel.onLiveStreamSizeChanged.collect { size ->
                if (size != null) {
                    // A size that arrives before topView has been laid out is applied after that
                    // layout, posted so it runs after the layout pass; liveSize is stored either
                    // way for liveOnLayoutChangeListener.
                    if (binding?.topView?.isLaidOut == true) {
                        binding?.streamLive?.scaleToFit(size)
                    } else {
                        binding?.topView?.doOnLayout {
                            binding?.topView?.post {
                                binding?.streamLive?.scaleToFit(size)
                            }
                        }
                    }
                    liveSize = size
                }
            }
        }

        launchUI {
            viewModel.onVodStreamSizeChanged.collect { size ->
                if (size != null) {
                    if (binding?.topView?.isLaidOut == true) {
                        binding?.streamVod?.scaleToFit(size)
                    } else {
                        binding?.topView?.doOnLayout {
                            binding?.topView?.post {
                                binding?.streamVod?.scaleToFit(size)
                            }
                        }
                    }
                    vodSize = size
                }
            }
        }

        launchUI {
            viewModel.canReplay.collect {
                // canReplay turns true when the recording plays to its end, and false again once
                // it plays.
                binding?.canReplay = it
            }
        }

        launchUI {
            viewModel.onError.collect {
                Timber.d("Error: $it")
            }
        }

        launchUI {
            viewModel.isStreamPaused().collect {
                // Only the resumed case is handled here; a pause by the viewer leaves the messages
                // as they are.
                if (!it) {
                    binding?.streamPaused?.animateVisibility(false)
                    binding?.replayVodError?.animateVisibility(false)
                }
            }
        }

        launchUI {
            viewModel.onLiveStateChanged.collect {
                if (it != null) {
                    // The view model sends true when the live stream comes back after being
                    // unavailable, and this pulls the viewer back to live, even from the
                    // recording.
                    if (it) {
                        viewModel.switchAndPlay(true)
                    }
                }
            }
        }

        launchUI {
            viewModel.onProgressChanged.collect {
                if (it != null) {
                    // At the live edge the label is not updated; otherwise getTimeDiff gives the
                    // offset, for example progress 900 on a 600,000 ms recording of a stream on
                    // air shows -60,000 ms.
                    binding?.vodProgress = it.progress
                    if (it.progress != SEEKBAR_MAX_PROGRESS.toInt()) {
                        if (binding?.btnMute?.isActivated != true && binding?.isDragging != true) {
                            binding?.vodTime?.text = binding?.root?.context?.getString(
                                R.string.clock_template,
                                toFormattedTime(viewModel.getTimeDiff(it.progress))
                            )
                        }
                    }
                }
            }
        }

        launchUI {
            viewModel.onBufferedPositionChanged.collect {
                if (it != null) {
                    // The view model scales the buffered time to the bar; for example, 300,000 of
                    // 600,000 ms gives 500.
                    binding?.streamSeek?.secondaryProgress = it.toInt()
                }
            }
        }

        launchUI {
            viewModel.onVodPlayerReady.collect { isReady ->
                if (isReady != null) {
                    // vodBuffer is hidden only while it is animating; readiness with no running
                    // animation changes nothing.
                    if (binding?.vodBuffer?.isAnimating == true) {
                        binding?.vodBuffer?.visibility = View.GONE
                    }
                }
            }
        }

        launchUI {
            viewModel.livePlayerState.collect {
                Timber.d("Event: $it")
                if (it != null) {
                    // The states are the live player's own names plus OFFLINE and ONLINE, which
                    // the view model sets while the stream is unavailable and when it plays again.
                    when (it) {
                        PLAYER_STATE_ENDED -> {
                            binding?.replayVodError?.animateVisibility(false)
                            binding?.streamPaused?.animateVisibility(true)
                            binding?.streamPaused?.text = getString(R.string.stream_has_ended)
                            binding?.shouldAnimateStreamPaused = true
                            // Hides the controls at once instead of waiting for the timer.
                            controlsTimer.onFinish()
                        }
                        PLAYER_STATE_OFFLINE -> {
                            binding?.replayVodError?.animateVisibility(false)
                            binding?.streamPaused?.animateVisibility(true)
                            binding?.streamPaused?.text = getString(R.string.live_stream_paused)
                            binding?.shouldAnimateStreamPaused = false
                        }
                        PLAYER_STATE_ONLINE -> {
                            // For a stream on air, seek at SEEKBAR_MAX_PROGRESS calls
                            // switchAndPlay(true), so each ONLINE or PLAYING report pulls playback
                            // to the live edge and pauses the recording.
                            seek(SEEKBAR_MAX_PROGRESS)
                            binding?.streamPaused?.animateVisibility(false)
                            binding?.replayVodError?.animateVisibility(false)
                        }
                        PLAYER_STATE_BUFFERING -> {
                            binding?.isBuffering = true
                        }
                        // IDLE shows the same pulsing ended message as ENDED, but leaves the
                        // controls on screen.
                        PLAYER_STATE_IDLE -> {
                            binding?.replayVodError?.animateVisibility(false)
                            binding?.streamPaused?.animateVisibility(true)
                            binding?.streamPaused?.text = getString(R.string.stream_has_ended)
                            binding?.shouldAnimateStreamPaused = true
                        }
                        PLAYER_STATE_READY -> {
                            binding?.isBuffering = false
                            // The jump to live and the activation of btnMute follow only when the
                            // live player's own state is READY at this moment; an activated
                            // btnMute also stops the progress collector from writing the time
                            // label.
                            when (viewModel.livePlayer?.state?.name) {
                                Player.State.READY.name -> {
                                    seek(SEEKBAR_MAX_PROGRESS)
                                    binding?.btnMute?.isActivated = true
                                }
                            }
                            // Only the surface of the player in use is shown, and the seek bar
                            // appears from the first READY on.
                            if (viewModel.isLive()) {
                                binding?.streamVod?.animateVisibility(false)
                                binding?.streamLive?.animateVisibility(true)
                            } else {
                                binding?.streamVod?.animateVisibility(true)
                                binding?.streamLive?.animateVisibility(false)
                            }
                            binding?.streamSeek?.animateVisibility(true)
                        }
                        PLAYER_STATE_PLAYING -> {
                            seek(SEEKBAR_MAX_PROGRESS)
                            binding?.streamPaused?.animateVisibility(false)
                            binding?.replayVodError?.animateVisibility(false)
                        }
                    }
                }
            }
        }
    }

    private fun handlePusherEvent(data: PusherEvent) {
        pusherEventHandler(data, this)
    }

    private fun fullScreenChanged() {
        fullScreenUpdate(this)
    }

    // Returning true for every event claims the gesture on the root, which lets ACTION_UP arrive
    // after ACTION_DOWN.
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view == binding?.root) {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (areTexturesInitialized) {
                        controlsTimer.cancel()
                        binding?.seekAndPauseWrapper?.animateVisibility(true)
                        // Back to live shows only while the recording of a stream not yet ended is
                        // on screen.
                        if (liveStreamData?.stream_state.orEmpty() == "Stream End") {
                            binding?.backToLive?.animateVisibility(false)
                        } else {
                            binding?.backToLive?.animateVisibility(!viewModel.isLive())
                        }
                        binding?.btnFullScreen?.animateVisibility(true)
                        binding?.vodTimeWrapper?.animateVisibility(true)
                        binding?.streamSeek?.animateVisibility(true)
                        binding?.ivSettings?.animateVisibility(true)
                        binding?.btnMute?.animateVisibility(true)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (areTexturesInitialized) {
                        // performClick keeps the click and accessibility handling that a touch
                        // listener would skip; restarting the timer hides the controls again
                        // later.
                        view.performClick()
                        controlsTimer.start()
                    }
                }
            }
        }
        return true
    }

    // Pausing the screen pauses only the player on screen; onResume plays it again unless the
    // viewer had paused it with the play button.
    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.play()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.streamVod?.removeOnLayoutChangeListener(vodOnLayoutChangeListener)
        binding?.streamLive?.removeOnLayoutChangeListener(liveOnLayoutChangeListener)
        // Unbinding needs the same eventName and listener instance as the bind call in
        // onViewCreated.
        channel?.unbind(eventName, pusherEvent)
    }

    private val liveOnLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            binding?.streamLive?.post {
                liveSize?.let {
                    binding?.streamLive?.scaleToFit(it)
                }
            }
        }
    }

    private val vodOnLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            binding?.streamVod?.post {
                vodSize?.let {
                    binding?.streamVod?.scaleToFit(it)
                }
            }
        }
    }

    private fun goLive() {
        // switchAndPlay(true) also does nothing when there is no live player or the stream has
        // ended.
        if (!viewModel.isLive()) {
            viewModel.switchAndPlay(true)
        }
    }

    private fun seek(progress: Long) {
        viewModel.seek(progress)
    }

    // The screen-width terms cancel, so a step is (seekbarWidth - 2 * seekbarPadding) /
    // SEEKBAR_MAX_PROGRESS, for example (1040 - 40) / 1000 = 1 px; screenWidth is read afterwards,
    // before adjustThumbnailCoordinates passes it on.
    internal fun seekBarGetParams() {
        seekbarWidth = binding?.streamSeek?.measuredWidth ?: 0
        // Pixels per seek bar step, the bar has 1000 steps
        seekbarTickPixels = (screenWidth - (screenWidth - (seekbarWidth - (seekbarPadding * 2)))) / SEEKBAR_MAX_PROGRESS
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        binding?.vodProgress?.let {
            adjustThumbnailCoordinates(it)
        }
    }

    private fun adjustThumbnailCoordinates(progress: Int) {
        val seekbarOriginX = binding?.streamSeek?.x ?: 0F
        // For example, a bar at x 0 with 20 px padding and 1 px steps puts progress 500 at 520 px.
        val thumbXCenter = seekbarOriginX + seekbarPadding + (seekbarTickPixels * progress)

        binding?.vodTime?.animateVisibility(progress != SEEKBAR_MAX_PROGRESS.toInt())
        if (liveStreamData?.stream_state.orEmpty() == "Stream End") {
            binding?.backToLive?.animateVisibility(false)
        } else {
            binding?.backToLive?.animateVisibility(
                viewModel.getCanShowBackToLive() && progress != SEEKBAR_MAX_PROGRESS.toInt()
            )
        }
        // During a drag the label shows the time under the thumb; outside a drag the progress
        // collector writes it.
        if (!allowThumbUpdate) {
            binding?.vodTime?.text =
                getString(R.string.clock_template, toFormattedTime(viewModel.getTimeDiff(progress)))
        }
        binding?.vodTime?.invalidate()
        binding?.vodTime?.let {
            // Placing the label needs its laid-out size, so a label not yet laid out waits one
            // layout; thumbXCenter and progress are captured from this call.
            if (it.isLaidOut && !it.isLayoutRequested) {
                binding?.vodTime?.setXIfNotOutOfBounds(thumbXCenter, screenWidth, progress)
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        binding?.vodTime?.setXIfNotOutOfBounds(thumbXCenter, screenWidth, progress)
                    }
                })
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun show() {
        // Before Android 11 only LAYOUT_STABLE is kept, which clears the hiding flags that hide
        // sets; from Android 11 the WindowInsetsController shows the system bars instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else {
            requireActivity().window.decorView.windowInsetsController?.show(WindowInsets.Type.systemBars())
        }
    }

    @Suppress("DEPRECATION")
    private fun hide(delay: Boolean = true) {
        // Before Android 11, immersive flags hide the status and navigation bars with a stable
        // layout; from Android 11 the bars come back only briefly on a swipe.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        } else {
            requireActivity().window.decorView.windowInsetsController?.let {
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsets.Type.systemBars())
            }
        }
    }
}
