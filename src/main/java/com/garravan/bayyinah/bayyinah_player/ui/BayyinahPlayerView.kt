/*
 * Extends the stock player view with its own tap handling, a settings and captions sheet flow,
 * scrub-listener helpers and a repeating position callback. init has to run before the buttons do
 * anything, because it stores the fragment manager, double-tap overlay and track selector that the
 * click listeners read on each click. Touches go through a lazily built gesture detector: a
 * confirmed single tap toggles the controller, and a double tap seeks ten seconds in the direction
 * of the tapped half while the overlay animates. Choices made in the quality and subtitle sheets
 * are written back into fields that the next settings sheet receives. scheduleCurrentPosition
 * starts a Timer that releaseTimers later cancels.
 */
package com.garravan.bayyinah.bayyinah_player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_player.utils.PlayerSettings
import com.garravan.bayyinah.bayyinah_player.utils.timeBarListener
import com.garravan.bayyinah.events.ShowSnackEvent
import com.garravan.bayyinah.utils.launchMain
import com.garravan.bayyinah.utils.setOnSingleClickListener
import com.garravan.bayyinah.utils.views.ExoPlayerDoubleTapOverlay
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

class BayyinahPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PlayerView(context, attrs, defStyle) {

    /**
     * Looked up once at construction and nullable, so every use goes through ?. and a layout
     * without these ids just loses that feature.
     */
    private val settingsButton: ImageButton? = findViewById(R.id.exo_settings)
    private val captionsButton: ImageButton? = findViewById(R.id.exo_captions)
    private val timeBar: DefaultTimeBar? = findViewById(R.id.exo_progress)
    private var _fragmentManager: FragmentManager? = null
    private var _doubleTapOverlay: ExoPlayerDoubleTapOverlay? = null
    private var _trackSelector: DefaultTrackSelector? = null
    /**
     * Only an explicit false shows the no-captions toast; null or true lets the subtitle picker
     * open.
     */
    private var _hasCaptions: Boolean? = null
    /**
     * This and _selectedQuality start at their defaults and are updated by the sheet callbacks,
     * then passed to createForPlayerSettings so the settings sheet shows the current choice.
     */
    private var _trackName: String? = "None"
    private var _selectedQuality: String? = "Auto"

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Uses the java.util.Timer schedule(task, delay, period) call, so delay and period are in
     * milliseconds; position and isPlaying reach the callback as null when no player is attached.
     * Ticks keep running until releaseTimers cancels them.
     */
    fun scheduleCurrentPosition(run: (position: Long?, isPlaying: Boolean?) -> Unit, delay: Long, period: Long) {
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // Timer runs on a background thread; read the player on the main thread
                launchMain {
                    run(player?.currentPosition, player?.isPlaying)
                }
            }
        }
        timer?.schedule(timerTask, delay, period)
    }

    fun init(fragmentManager: FragmentManager, overlay: ExoPlayerDoubleTapOverlay, trackSelector: DefaultTrackSelector, hasCaptions: Boolean? = true) {
        // Tap-to-toggle is done by the gesture listener below, so the built-in hide-on-touch is
        // turned off.
        controllerHideOnTouch = false
        controllerAutoShow = true
        _fragmentManager = fragmentManager
        _doubleTapOverlay = overlay
        _hasCaptions = hasCaptions
        _doubleTapOverlay?.addListener(doubleTapAnimationListener)
        setClickListeners()
        // The selector is reset as it is stored: all per-renderer overrides are cleared and
        // renderer index 2 is disabled.
        _trackSelector = resetTrackSelector(trackSelector)
    }

    /**
     * The returned listener, which is null when the layout has no exo_progress bar, is the one to
     * hand to removeTimeBarListener later.
     */
    fun addTimeBarListener(
        onScrubStart: (timeBar: TimeBar, position: Long) -> Unit = { _, _ -> },
        onScrubMove: (timeBar: TimeBar, position: Long) -> Unit = { _, _ -> },
        onScrubStop: (timeBar: TimeBar, position: Long, canceled: Boolean) -> Unit = { _, _, _ -> }
    ): TimeBar.OnScrubListener? {
        return timeBar?.timeBarListener(
            onScrubStart,
            onScrubMove,
            onScrubStop
        )
    }

    fun removeTimeBarListener(listener: TimeBar.OnScrubListener) {
        timeBar?.removeListener(listener)
    }

    private fun resetTrackSelector(trackSelector: DefaultTrackSelector?): DefaultTrackSelector? =
        trackSelector.apply {
            val mappedTrackInfo = this?.currentMappedTrackInfo
            val parametersBuilder = this?.parameters?.buildUpon()
            mappedTrackInfo?.let {
                for (rendererIndex in 0 until it.rendererCount) {
                    parametersBuilder?.clearSelectionOverrides(rendererIndex)
                }
            }
            parametersBuilder?.setRendererDisabled(2, true)
            parametersBuilder?.let { this?.setParameters(it) }
        }

    private fun setClickListeners() {
        // A click does nothing until init has set both the track selector and the fragment
        // manager.
        captionsButton?.let { btn ->
            btn.setOnSingleClickListener { subView ->
                if (_hasCaptions == false) {
                    Toast.makeText(context, context.getString(R.string.no_captions), Toast.LENGTH_SHORT).show()
                } else _trackSelector?.let { trackSelector ->
                    _fragmentManager?.let { fragmentManager ->
                        showSubtitles(trackSelector, subView, fragmentManager)
                    }
                }
            }
        }

        settingsButton?.let { btn ->
            btn.setOnSingleClickListener {
                _fragmentManager?.let { fragmentManager ->
                    _trackSelector?.let { trackSelector ->
                        PlayerSettings().createForPlayerSettings(player, _trackName, _selectedQuality
                        ) { index ->
                            when (index) {
                                PlayerSettingsUtils.PlayerSettingsType.VIDEO_QUALITY.position -> {
                                    showQualities(trackSelector, fragmentManager)
                                }
                                PlayerSettingsUtils.PlayerSettingsType.PLAYBACK_SPEED.position -> {
                                    PlayerSettings().createForType(player, PlayerSettingsUtils.PlayerSettingsType.PLAYBACK_SPEED).show(
                                        fragmentManager, null)
                                }
                                PlayerSettingsUtils.PlayerSettingsType.SUBTITLE_SELECTION.position -> {
                                    if (_hasCaptions == false) {
                                        Toast.makeText(context, context.getString(R.string.no_captions), Toast.LENGTH_SHORT).show()
                                    } else showSubtitles(trackSelector, findViewById(R.id.exo_captions), fragmentManager)
                                }
                            }
                        }.show(fragmentManager, null)
                    }
                }
            }
        }
    }

    private fun showQualities(trackSelector: DefaultTrackSelector, fragmentManager: FragmentManager, tabTrackType: Int = C.TRACK_TYPE_VIDEO) {
        // The sheet is opened only when willHaveContent says the selector has something to list.
        // The text callback saves the choice for the next settings sheet.
        if (PlayerSettings().willHaveContent(trackSelector)) {
            PlayerSettings().createForTrackSelector(trackSelector, null,
                {
                    it.dismissAllowingStateLoss()
                },
                { text ->
                    _selectedQuality = text
                }, tabTrackType).show(fragmentManager, null)
        }
    }

    private fun showSubtitles(trackSelector: DefaultTrackSelector, subView: View?, fragmentManager: FragmentManager, tabTrackType: Int = C.TRACK_TYPE_TEXT) {
        if (PlayerSettings().willHaveContent(trackSelector)) {
            PlayerSettings().createForTrackSelector(trackSelector, null,
                {
                    it.dismissAllowingStateLoss()
                },
                { text ->
                    // The captions button shows as selected while a subtitle track is active
                    if (text != "None") {
                        subView?.isSelected = true
                        EventBus.getDefault().post(ShowSnackEvent(text + context.getString(R.string.subtitle_selected)))
                    } else subView?.isSelected = false
                    // Stored even when it is "None", so the settings sheet always shows the latest
                    // choice.
                    _trackName = text
                }, tabTrackType).show(fragmentManager, null)
        }
    }

    // Hides the controller while the double-tap seek animation plays
    private val doubleTapAnimationListener: ExoPlayerDoubleTapOverlay.AnimationListener
        get() = object : ExoPlayerDoubleTapOverlay.AnimationListener {
            override fun onAnimationStart() {
                // Turning useController off hides the controls while the seek animation plays, and
                // onAnimationEnd turns them back on.
                useController = false
                _doubleTapOverlay?.visibility = VISIBLE
            }

            override fun onAnimationEnd() {
                useController = true
                _doubleTapOverlay?.visibility = GONE
            }
        }

    internal fun rewind() {
        player?.let { player ->
            val currentPosition = player.currentPosition
            // The seek is clamped at zero: at 7,000 ms it goes to 0, and at 25,000 ms it goes to
            // 15,000.
            if (currentPosition < 10000) player.seekTo(0)
            else player.seekTo(currentPosition - 10000)
        }
    }

    internal fun forward() {
        player?.let { player ->
            val endPosition = player.duration
            player.let { exoPlayer ->
                val seekPosition = exoPlayer.currentPosition + 10000
                // The seek is clamped to the duration: with a 60,000 ms duration and position
                // 55,000, the target 65,000 is past the end, so it seeks to 60,000.
                if (seekPosition > endPosition) {
                    player.seekTo(endPosition)
                } else player.seekTo(seekPosition)
            }
        }
    }

    inner class DoubleTapGestureListener(
        private val onDoubleTapProgressUp: (x: Float, y: Float) -> Unit,
        private val onSingleTapConfirmed: (x: Float, y: Float) -> Unit
    ) : GestureDetector.SimpleOnGestureListener() {

        /**
         * Only consumes the tap. The controller toggle waits for onSingleTapConfirmed, which the
         * detector fires only when no second tap follows, so a double tap never toggles the
         * controls as well.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTapConfirmed(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleTapProgressUp(e.x, e.y)
            return true
        }
    }

    /**
     * width is read at tap time, so the split follows the current size: at width 1080, a tap at x
     * 700 is past 540 and seeks forward.
     */
    private val gestureListener by lazy {
        DoubleTapGestureListener(
            { x, y ->
                _doubleTapOverlay?.onDoubleTapProgressUp(x, y, x > width / 2)

                // Double tap on the right half seeks forward, on the left half back
                if (x > width / 2) {
                    forward()
                } else {
                    rewind()
                }
            },
            { x, y ->
                if (_doubleTapOverlay?.visibility == VISIBLE) {
                    _doubleTapOverlay?.visibility = GONE
                }

                if (isControllerVisible) {
                    hideController()
                } else {
                    showController()
                }
            })
    }

    private val gestureDetector by lazy {
        GestureDetectorCompat(context, gestureListener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view, so the detector sees the up events it needs to spot taps.
        return true
    }

    /**
     * Cancels both the timer and its task and clears the fields. It does nothing when no timer was
     * scheduled.
     */
    fun releaseTimers() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    companion object {
        private const val TAG = "BayyinahPlayerView"
    }
}
