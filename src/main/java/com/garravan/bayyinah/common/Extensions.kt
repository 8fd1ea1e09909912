package com.garravan.bayyinah.common

import android.graphics.SurfaceTexture
import android.os.CountDownTimer
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garravan.bayyinah.bayyinah_livestream.models.SizeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Length of every fade in animateVisibility.
 */
private const val VISIBILITY_ANIMATION_MS = 250L

/**
 * Runs the block on the main thread, tied to this activity's or fragment's lifecycle, so it is
 * cancelled when that lifecycle is destroyed.
 */
fun LifecycleOwner.launchUI(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(Dispatchers.Main, block = block)

/**
 * Like launchUI, but the block runs on the IO dispatcher.
 */
fun LifecycleOwner.launchIO(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(Dispatchers.IO, block = block)

/**
 * A timer that only acts when it runs out; start() and cancel() are the CountDownTimer ones.
 */
fun countDownTimer(millisInFuture: Long, countDownInterval: Long, onFinish: () -> Unit): CountDownTimer =
    object : CountDownTimer(millisInFuture, countDownInterval) {
        // Ticks are ignored; the interval only sets how often the timer wakes.
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() = onFinish()
    }

/**
 * Shown is VISIBLE, hidden is GONE.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Fades the view in or out. A hidden view stays INVISIBLE, so it keeps its place in the layout
 * (and a TextureView its surface). A fade already running is replaced by the new one.
 */
fun View.animateVisibility(visible: Boolean) {
    // An animator's end action runs only when it ends normally. Cancelling here keeps an
    // interrupted fade-out from hiding a view that is now fading in.
    animate().cancel()
    if (visible) {
        // Only a view not already visible starts from alpha 0. A view caught mid-fade goes on from
        // its current alpha.
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(VISIBILITY_ANIMATION_MS)
    } else if (visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(VISIBILITY_ANIMATION_MS).withEndAction {
            visibility = View.INVISIBLE
        }
    }
}

/**
 * Runs the block once the surface of this TextureView can be used: at once when it already is,
 * otherwise when it becomes available.
 */
fun TextureView.onReady(onReady: () -> Unit) {
    if (isAvailable) {
        onReady()
        return
    }
    // This replaces any surface listener the view already had.
    surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = onReady()

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        // Returning true lets the TextureView release the surface itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }
}

/**
 * Sizes the view to the largest rectangle with the video's aspect ratio that fits in its parent.
 * Does nothing while the parent or the video has no size yet.
 */
fun TextureView.scaleToFit(size: SizeModel) {
    val container = parent as? View ?: return
    if (size.width <= 0 || size.height <= 0 || container.width == 0 || container.height == 0) return
    // Example: parent 1080x1920, video 1280x720. The scale is min(0.84375, 2.667) = 0.84375, which
    // gives 1080x608 (607.5 rounds up).
    val scale = minOf(
        container.width / size.width.toFloat(),
        container.height / size.height.toFloat()
    )
    val newWidth = (size.width * scale).roundToInt()
    val newHeight = (size.height * scale).roundToInt()
    val params = layoutParams
    // Layout params are set again only on a change, so an unchanged size triggers no new layout
    // pass.
    if (params.width != newWidth || params.height != newHeight) {
        params.width = newWidth
        params.height = newHeight
        layoutParams = params
    }
}

/**
 * Reports progress changes (from the user or from code), the start of a drag, and its end with the
 * progress where the thumb was let go.
 */
fun SeekBar.onProgress(
    onProgressChanged: (Int) -> Unit,
    onStartTracking: () -> Unit,
    onStopTracking: (Long) -> Unit
) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Progress set from code is reported too, since fromUser is ignored.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
            onProgressChanged(progress)

        override fun onStartTrackingTouch(seekBar: SeekBar) = onStartTracking()

        override fun onStopTrackingTouch(seekBar: SeekBar) = onStopTracking(seekBar.progress.toLong())
    })
}

/**
 * Centres the view on the seek bar thumb, but only where the whole view stays on screen; near the
 * edges it keeps its last position. At progress 0 it starts at the left edge.
 */
fun View.setXIfNotOutOfBounds(thumbXCenter: Float, screenWidth: Int, progress: Int) {
    // Example: thumb centre 500, view width 100. x becomes 450, but only if 450 + 100 fits within
    // screenWidth.
    val newX = if (progress == 0) 0f else thumbXCenter - width / 2f
    if (newX >= 0f && newX + width <= screenWidth) {
        x = newX
    }
}

/**
 * Milliseconds as "m:ss", or "h:mm:ss" from one hour on; negative times get a leading "-".
 */
fun Long.toFormattedTime(): String {
    val millis = abs(this)
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    val sign = if (this < 0) "-" else ""
    // Example: 3,725,000 ms is "1:02:05", 65,000 ms is "1:05", and -65,000 ms is "-1:05".
    return if (hours > 0) {
        String.format("%s%d:%02d:%02d", sign, hours, minutes, seconds)
    } else {
        String.format("%s%d:%02d", sign, minutes, seconds)
    }
}

/**
 * Both functions compile to a static toFormattedTime(long) in the same class. The JVM name keeps
 * them apart, and Java callers use formatTime.
 */
@JvmName("formatTime")
fun toFormattedTime(millis: Long): String = millis.toFormattedTime()
