/*
 * Top-level helpers for the Android app: input checks, toasts, dialogs, snackbars, popup menus,
 * Glide image loading, media file-name cleanup, clickable timestamps in text, and showing or
 * hiding the system bars. Several Context or Window extensions have a twin that takes the receiver
 * as a plain first argument, under its own JvmName so the two JVM signatures do not clash. The two
 * private coroutine scopes are shared by every launchIO and launchMain call. Each listener factory
 * turns optional lambdas into a Player, DownloadManager, DownloadTracker or DownloadHelper
 * callback object, and its setListener or setCallback twin also registers that object. retryIO
 * retries IO work with capped backoff, and sortWithDate orders download rows newest first by
 * formattedDate.
 */
package com.garravan.bayyinah.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.material.snackbar.Snackbar
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_player.utils.OnSingleClickListener
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.downloads.DownloadModel

import java.io.IOException
import java.nio.ByteBuffer
import java.util.Date
import java.util.GregorianCalendar
import java.util.regex.Pattern

import kotlin.comparisons.compareValues

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared Glide options for profile pictures: center-crop, then circle-crop, and on failure the
 * default avatar. DiskCacheStrategy.ALL keeps both the source data and the transformed result on
 * disk.
 */
val optionsProfile: RequestOptions =
    RequestOptions()
        .centerCrop()
        .apply(RequestOptions.circleCropTransform())
        .error(R.mipmap.avatar_default)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

//validations
fun isEmailValid(email: String): Boolean {
    val expression = "^[_A-Za-z0-9-\\+\\.\\_\\-\\+]+(\\.[_A-Za-z0-9-]+)*@" +
            "((([0-1]?[0-9]{1,2}|25[0-5]|2[0-4][0-9])\\.([0-1]?[0-9]{1,2}|25[0-5]|2[0-4][0-9])\\.([0-1]?[0-9]{1,2}|25[0-5]|2[0-4][0-9])\\." +
            "([0-1]?[0-9]{1,2}|25[0-5]|2[0-4][0-9]))|([a-zA-Z]+[\\w-]+\\.)+[a-zA-Z]{2,4})\$"
    // matches() needs the whole string to fit the pattern, and the pattern is compiled again on
    // every call.
    return Pattern.compile(expression).matcher(email).matches()
}

//Get string from resources
fun getStringFromResource(mContext: Context, id: Int): String {
    return mContext.resources.getString(id)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Plain-argument form of Context.showToast. Without the JvmName, both would compile to
 * showToast(Context, String).
 */
@JvmName("showToastIn") fun showToast(context: Context, message: String) = context.showToast(message)

fun Context.showToastLong(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

@JvmName("showToastLongIn") fun showToastLong(context: Context, message: String) = context.showToastLong(message)

/**
 * Extension form of showImage. Its JVM signature is the same as the four-argument function, so it
 * needs its own JvmName.
 */
@JvmName("showImageIn") fun Context.showImage(imagePath: String, ivImage: ImageView, loader: ProgressBar?) = showImage(this, imagePath, ivImage, loader)

/**
 * Empties ivImage for a row that has no picture. A showImage load still on its way to this reused
 * view is cancelled first, so it cannot put an earlier row's picture back.
 */
fun clearImage(ivImage: ImageView) {
    GlideApp.with(ivImage.context).clear(ivImage)
    ivImage.setImageDrawable(null)
}

/**
 * Loads imagePath into ivImage behind the placeholder, center-cropped. When a loader is given, it
 * is hidden once the load ends, whether it succeeds or fails.
 */
fun showImage(mContext: Context, imagePath: String, ivImage: ImageView, loader: ProgressBar?) {
    if (loader == null) {
        GlideApp.with(mContext).load(imagePath)
            .placeholder(R.mipmap.placeholder_image)
            .apply(RequestOptions.centerCropTransform())
            .into(ivImage)
    } else {
        GlideApp.with(mContext).load(imagePath)
            .placeholder(R.mipmap.placeholder_image)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        loader.visibility = View.GONE
                        // Returning false leaves the failure to Glide, so the target still gets
                        // its normal failure handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        loader.visibility = View.GONE
                        // Returning false lets Glide set the drawable on ivImage as usual.
                        return false
                    }
                }
            ).apply(RequestOptions.centerCropTransform())
            .into(ivImage)
    }
}

fun isPostCodeValid(postcode: String): Boolean {
    // Because of *, the empty string passes. "SW1A 1AA" passes, and "AB#1" fails.
    val expression = "^[A-Za-z0-9 _-]*\$"
    return Pattern.compile(expression).matcher(postcode).matches()

}

/**
 * Replaces every character that is not a letter, digit or space before the first ".mp4" or ".mp3"
 * with a space, keeps that extension, and drops anything after it. For example
 * "Lesson_01-v1.2.mp4" becomes "Lesson 01 v1 2.mp4". Strings with neither extension come back
 * unchanged.
 */
fun String.toValidExoFormat(): String {
    return when {
        this.contains(".mp4") -> {
            val videoIdName = substringBefore(".mp4")
            videoIdName.replace("[^A-Za-z0-9 ]".toRegex(), " ") + ".mp4"
        }
        this.contains(".mp3") -> {
            val videoIdName = substringBefore(".mp3")
            videoIdName.replace("[^A-Za-z0-9 ]".toRegex(), " ") + ".mp3"
        }
        else -> {
            return this
        }
    }
}

@JvmName("fromValidExoFormatIn") fun fromValidExoFormat(name: String) = name.fromValidExoFormat()

/**
 * Cuts the text at the first ".mp4" or ".mp3". Characters that toValidExoFormat turned into spaces
 * are not restored, so "Lesson 01 part.mp4" gives "Lesson 01 part".
 */
fun String.fromValidExoFormat(): String {
    return when {
        this.contains(".mp4") -> substringBefore(".mp4")
        this.contains(".mp3") -> substringBefore(".mp3")
        else -> {
            this
        }
    }
}

@JvmName("displayDialogIn") fun displayDialog(context: Context, title: String, body: String, onPositiveButton: () -> Unit) = context.displayDialog(title, body, onPositiveButton)

/**
 * Shows a dialog with only a positive button. Its label comes from the App instance, not from this
 * Context.
 */
fun Context.displayDialog(title: String, body: String, onPositiveButton: () -> Unit) {
    val builder = AlertDialog.Builder(this)
    with(builder) {
        setTitle(title)
        setMessage(body)
        setPositiveButton(App.getInstance().getString(R.string.dialog_positive_text)) { dialog, _ ->
            onPositiveButton()
            // The callback runs before the dialog is cancelled, so it still runs while the dialog
            // is open.
            dialog.cancel()
        }
        create().show()
    }
}

/**
 * If the package lookup throws NameNotFoundException, the result is a fixed marker string rather
 * than an exception.
 */
fun PackageManager.getVersionCode(context: Context):String {
    return try {
        getPackageInfo(context.packageName, 0).versionCode.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        "versionCodeNotFound"
    }
}

fun PackageManager.getVersionName(context: Context):String {
    return try {
        getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        "nameNotFound"
    }
}

fun convertDpToPixel(dp: Float, context: Context): Float {
    val resources: Resources = context.resources
    val metrics: DisplayMetrics = resources.displayMetrics
    // densityDpi / 160 is the number of pixels per dp. At 480 dpi, 16 dp gives 16 × 3 = 48 px.
    return dp * (metrics.densityDpi / 160f)
}

fun View.showPopupMenu(menuRes: Int,
                       onMenuItemClickListener: (MenuItem) -> Unit,
                       onDismissListener: (PopupMenu) -> Unit) {
    val menu = PopupMenu(context, this)
    menu.menuInflater.inflate(menuRes, menu.menu)
    menu.setOnMenuItemClickListener {
        onMenuItemClickListener(it)
        // Returning true marks the click as handled by this menu.
        true
    }

    menu.setOnDismissListener { onDismissListener(it) }
    menu.show()
}

/**
 * Makes the snackbar indefinite unless a length is passed. The snackbar is shown only inside the
 * let, so a null actionMessage shows nothing. Tapping the action calls action with this view, then
 * dismisses the snackbar.
 */
fun View.showSnack(msg: String,
                   length: Int = Snackbar.LENGTH_INDEFINITE,
                   actionMessage: CharSequence? = App.getInstance().getString(R.string.dialog_positive_text),
                   action: (View) -> Unit) {
    val snackbar = Snackbar.make(this, msg, length)
    actionMessage?.let {
        snackbar.setAction(actionMessage) {
            action(this)
            snackbar.dismiss()
        }.show()
    }
}

/**
 * Turns each string in timeStamps into a link over its next match in the text, and the listener
 * receives the tapped string. Entries are searched in list order, each at or after the end of the
 * previous match, so the list is expected in the order the text has them.
 */
fun TextView.generateTimeStamps(timeStamps: List<String>?, underLineText: Boolean = true, listener: (String) -> Unit) {
    val ss = SpannableString(this.text)
    var start = 0
    timeStamps?.forEach {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = underLineText
            }

            override fun onClick(view: View) {
                // Collapses the selection that LinkMovementMethod leaves over the tapped link to
                // index 0, and the invalidate redraws the view without it.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                listener(it)
            }
        }
        // Searching from start makes a repeated value, such as two "1:00" entries, link the first
        // and then the second occurrence.
        val startIndexOfLink = this.text.toString().indexOf(it, start)
        ss.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + it.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // ClickableSpan only gets taps when the TextView uses a LinkMovementMethod.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(ss, TextView.BufferType.SPANNABLE)
        // Moving past the whole match keeps the next search from finding a match that overlaps
        // this one.
        start = startIndexOfLink + it.length
    }
}

/**
 * With MULTILINE, ^ matches only at the start of a line, so only a timestamp that opens a line is
 * found, as m:ss or h:mm:ss. For example "0:30 Intro\n12:05:09 End" gives ["0:30", "12:05:09"].
 */
fun String.extractTimeStamps(pattern: String = "^[0-5]?\\d(?::[0-5]?\\d){1,2}") =
    Regex(pattern, setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)).findAll(this).map { it.value }.toList()

/**
 * The SupervisorJob keeps one failed coroutine from cancelling its siblings. Nothing in this file
 * cancels either scope, so work runs until it ends or its returned Job is cancelled.
 */
private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

/**
 * The handler logs an uncaught failure in place of letting it reach the thread's default handler.
 */
fun launchIO(
    block: suspend CoroutineScope.() -> Unit
): Job =
    ioScope.launch(CoroutineExceptionHandler { _, throwable ->
        Log.d("launchIO", "Coroutine failed ${throwable.localizedMessage}")
    }) {
        // The block gets the launched coroutine's scope as its receiver, so any child it launches
        // runs on the same dispatcher and under the same parent job.
        block(this)
    }

fun launchMain(
    block: suspend CoroutineScope.() -> Unit
): Job =
    mainScope.launch(CoroutineExceptionHandler { _, throwable ->
        Log.d("launchMain", "Coroutine failed ${throwable.localizedMessage}")
    }) {
        block(this)
    }

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(l))
}

fun View.setOnSingleClickListener(l: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(l))
}

/**
 * Builds the listener with playerListener and adds it to this Player. The listener is returned so
 * the caller can remove it later. Every callback defaults to a no-op, so callers name only the
 * ones they need.
 */
fun Player.setListener(
    onAnalyticsEvent: (String, String) -> Unit = { _, _ -> },
    onRebuffering: () -> Unit = {},
    onSeekCompleted: (Long) -> Unit = {},
    onQualityChanged: (Quality) -> Unit = {},
    onVideoSizeChanged: (Int, Int) -> Unit = { _, _ -> },
    onCue: (Cue) -> Unit = {},
    onDurationChanged: (Long) -> Unit = {},
    onStateChanged: (Player.State) -> Unit = {},
    onError: (PlayerException) -> Unit = {},
    onMetadata: (String, ByteBuffer) -> Unit = { _, _ -> }
): Player.Listener =
    playerListener(
        onAnalyticsEvent,
        onRebuffering,
        onSeekCompleted,
        onQualityChanged,
        onVideoSizeChanged,
        onCue,
        onDurationChanged,
        onStateChanged,
        onError,
        onMetadata
    ).also {
        addListener(it)
    }

/**
 * Each override forwards to the parameter lambda of the same name. In Kotlin call resolution,
 * parameters rank above members, so these calls do not recurse.
 */
fun playerListener(
    onAnalyticsEvent: (String, String) -> Unit = { _, _ -> },
    onRebuffering: () -> Unit = {},
    onSeekCompleted: (Long) -> Unit = {},
    onQualityChanged: (Quality) -> Unit = {},
    onVideoSizeChanged: (Int, Int) -> Unit = { _, _ -> },
    onCue: (Cue) -> Unit = {},
    onDurationChanged: (Long) -> Unit = {},
    onStateChanged: (Player.State) -> Unit = {},
    onError: (PlayerException) -> Unit = {},
    onMetadata: (String, ByteBuffer) -> Unit = { _, _ -> }
): Player.Listener =
    object : Player.Listener() {
        override fun onStateChanged(state: Player.State) {
            onStateChanged(state)
        }

        override fun onAnalyticsEvent(p0: String, p1: String) {
            onAnalyticsEvent(p0, p1)
        }

        override fun onRebuffering() {
            onRebuffering()
        }

        override fun onSeekCompleted(p0: Long) {
            onSeekCompleted(p0)
        }

        override fun onQualityChanged(p0: Quality) {
            onQualityChanged(p0)
        }

        override fun onVideoSizeChanged(p0: Int, p1: Int) {
            onVideoSizeChanged(p0, p1)
        }

        override fun onCue(p0: Cue) {
            onCue(p0)
        }

        override fun onDurationChanged(p0: Long) {
            onDurationChanged(p0)
        }

        override fun onError(p0: PlayerException) {
            onError(p0)
        }

        override fun onMetadata(p0: String, p1: ByteBuffer) {
            onMetadata(p0, p1)
        }
    }

@JvmName("hideSystemUIIn") fun hideSystemUI(window: Window, view: View) = window.hideSystemUI(view)

fun Window.hideSystemUI(view: View) {
    // Lets the content draw under the bars. The bars are then hidden and come back only briefly on
    // a swipe.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowInsetsControllerCompat(this, view).let { controller ->
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

@JvmName("showSystemUIIn") fun showSystemUI(window: Window, view: View) = window.showSystemUI(view)

fun Window.showSystemUI(view: View) {
    // Makes the window fit inside the system bars again before the bars are shown.
    WindowCompat.setDecorFitsSystemWindows(this, true)
    WindowInsetsControllerCompat(this, view).show(WindowInsetsCompat.Type.systemBars())
}

/**
 * Runs block up to times times. An IOException on any attempt except the last is swallowed and
 * followed by a wait. The last attempt's exception, and any non-IO exception, reach the caller.
 * With the defaults the waits are 100, 200, 400, 800, and then 1000 ms each. If times is 1 or
 * less, block runs exactly once.
 */
suspend fun <T> retryIO(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    repeat(times - 1) {
        try {
            // return inside the inline repeat leaves retryIO with the result.
            return block()
        } catch (e: IOException) {
            // IO failures are retried after the current delay
        }
        delay(currentDelay)
        // The delay doubles after each wait but never goes past maxDelay: 800 × 2 = 1600 is cut to
        // 1000.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block() // last attempt
}

/**
 * Builds the listener with downloadListener, adds it to the manager, and returns it so it can be
 * removed later.
 */
fun DownloadManager.setListener(
    onDownloadChanged: (DownloadManager, Download, Exception?) -> Unit = { _, _, _ -> },
    onDownloadRemoved: (DownloadManager, Download) -> Unit = { _, _ -> }
): DownloadManager.Listener =
    downloadListener(onDownloadChanged, onDownloadRemoved).also {
        addListener(it)
    }

/**
 * Returns the listener without adding it to anything, for callers who register it themselves.
 */
fun downloadListener(
    onDownloadChanged: (DownloadManager, Download, Exception?) -> Unit = { _, _, _ -> },
    onDownloadRemoved: (DownloadManager, Download) -> Unit = { _, _ -> }
): DownloadManager.Listener =
    object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager, download: Download, finalException: Exception?
        ) {
            onDownloadChanged(downloadManager, download, finalException)
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            onDownloadRemoved(downloadManager, download)
        }
    }

/**
 * Builds the listener, adds it to the tracker, and returns it so it can be removed later.
 */
fun DownloadTracker.setListener(
    onDownloadFailed: (Download) -> Unit = {},
    onDownloadAdded: (Download) -> Unit = {},
    onDownloadRemoved: (Download) -> Unit = {}
): DownloadTracker.Listener =
    downloadTrackerListener(onDownloadFailed, onDownloadAdded, onDownloadRemoved).also {
        addListener(it)
    }

fun downloadTrackerListener(
    onDownloadFailed: (Download) -> Unit = {},
    onDownloadAdded: (Download) -> Unit = {},
    onDownloadRemoved: (Download) -> Unit = {}
): DownloadTracker.Listener =
    object : DownloadTracker.Listener {
        override fun onDownloadFailed(download: Download) {
            onDownloadFailed(download)
        }

        override fun onDownloadAdded(download: Download) {
            onDownloadAdded(download)
        }

        override fun onDownloadRemoved(download: Download) {
            onDownloadRemoved(download)
        }
    }

/**
 * Despite its name, this calls prepare, so preparation starts on this call, and calling it again
 * prepares again.
 */
fun DownloadHelper.setCallback(
    onPrepared: (DownloadHelper) -> Unit = {},
    onPrepareError: (DownloadHelper, IOException) -> Unit = { _, _ -> }
): DownloadHelper.Callback =
    downloadHelperCallback(onPrepared, onPrepareError).also {
        prepare(it)
    }

fun downloadHelperCallback(
    onPrepared: (DownloadHelper) -> Unit = {},
    onPrepareError: (DownloadHelper, IOException) -> Unit = { _, _ -> }
): DownloadHelper.Callback =
    object : DownloadHelper.Callback {
        override fun onPrepared(helper: DownloadHelper) {
            onPrepared(helper)
        }

        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            onPrepareError(helper, e)
        }
    }

/**
 * The time that GregorianCalendar gives for the current moment.
 */
fun getCurrentDate(): Date = GregorianCalendar.getInstance().time

/**
 * Sorts this list in place, ascending by formattedDate using its own compareTo, then returns a
 * reversed view, which puts the largest value first.
 */
fun MutableList<DownloadModel>.sortWithDate(): List<DownloadModel> {
    sortWith(Comparator { o1, o2 ->
        return@Comparator compareValues(o1.formattedDate, o2.formattedDate)
    })
    // asReversed is a live view backed by this list, not a copy, so later changes to the list show
    // through.
    return asReversed()
}
