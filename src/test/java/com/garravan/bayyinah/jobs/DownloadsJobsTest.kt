/*
 * Runs the app's download features end to end against the test backend that AppRun reaches. It
 * covers a video saved through ExoPlayer's download service, an episode's audio handed to the
 * system DownloadManager, and the Downloads tab listing, deleting, playing and auto-deleting saved
 * files. Before each test the device gets its permissions and a validated network, and
 * DownloadVideoUtil's static download objects and DownloadService's manager helpers are cleared,
 * so a download manager built in one test never carries into the next. Robolectric only records
 * the services the app asks to start; runService builds them and replays their start commands, and
 * the @After destroys them. Because downloads finish on background threads, the tests poll with
 * until.
 */
package com.garravan.bayyinah.jobs

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.DownloadQualitySelectionDialog
import com.garravan.bayyinah.DownloadVideoService
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.settings.DownloadsDeleteState
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.services.MediaService
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.series.SeriesActivity
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import com.garravan.bayyinah.utils.permissions
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource

/** Downloads and offline: video and audio downloads, the Downloads tab, offline and background playback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DownloadsJobsTest {
    /**
     * Read through a getter, so each use gets the application Robolectric set up for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A unique address per run, so the backend's records for this user, such as the one
     * backend.download(email, 7) returns, cannot come from another test.
     */
    private val email = "user-${System.nanoTime()}@example.org"
    /**
     * The app's external Downloads folder, which mp3 writes into before the tab is opened; the !!
     * fails the test at once if no such folder is returned.
     */
    private val audioDir get() = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    /**
     * Every controller runService builds is kept here, so stopServices can destroy it and a later
     * runService of the same class can replace it.
     */
    private val services = mutableListOf<ServiceController<*>>()

    // The device has granted the storage/media permissions the screens ask for, and its network is up (validated),
    // the requirement ExoPlayer's DownloadManager waits for.
    @Before fun device() {
        // The permissions() list is spread into the varargs, so every permission the screens check
        // reads as granted.
        shadowOf(app).grantPermissions(*permissions())
        // The capabilities below are set on the network Robolectric reports as active, the one the
        // app's connectivity checks look at.
        val net = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // Each test is a fresh start of the app's process: its process-wide download objects start over with it.
        listOf("downloadManager", "downloadTracker", "downloadCache", "databaseProvider", "downloadDirectory", "httpDataSourceFactory",
            "dataSourceFactory", "downloadNotificationHelper").forEach { DownloadVideoUtil::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The services stop when the user leaves, as on a device (the download service's manager outlives them). */
    @After fun stopServices() = services.forEach { it.destroy() }

    /** Creates the service the app asked Android to start (of [cls]) and runs its command, as Android would. */
    private fun <T : Service> runService(cls: Class<T>): T {
        // This drains every queued start request, because nextStartedService returns null when
        // none are left and that ends the sequence. It keeps only the requests for cls, so
        // requests for other services are dropped.
        val intents = generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == cls.name }.toList()
        // Any earlier controller of the same class is destroyed and removed. The also block
        // returns the comparison, so removeAll drops exactly the controllers it destroyed.
        services.removeAll { (it.get().javaClass == cls).also { same -> if (same) it.destroy() } } // one instance at a time
        // The service is built with the first intent and created. If the app queued no start for
        // cls, first() throws and the test fails there.
        val service = Robolectric.buildService(cls, intents.first()).create().also { services += it }
        // Each queued intent reaches onStartCommand in order, with start ids 1, 2, … as Android
        // numbers them, so a service that stops itself by id sees the latest one.
        intents.forEachIndexed { i, it -> service.withIntent(it).startCommand(0, i + 1) }
        return service.get()
    }

    /**
     * The condition is checked up to 80 times, with AppRun.settle(250) after each miss. A
     * condition that is already true returns before any settle, and a condition that never holds
     * fails with what was awaited.
     */
    private fun until(what: String, ok: () -> Boolean) {
        repeat(80) { if (ok()) return; AppRun.settle(250) }
        fail("never: $what")
    }

    /**
     * ExoPlayer's index is keyed by the request id. downloaded() uses the URI string as that id,
     * so this finds the same download, and it gives null once the download is removed.
     */
    private fun exoDownload(uri: Uri) = DownloadVideoUtil.getDownloadManager(app)!!.downloadIndex.getDownload(uri.toString())

    /**
     * The backend's video record supplies the HLS playlist address from its adaptive_video_v2
     * field.
     */
    private fun hls(video: Int, token: String) =
        Uri.parse(AppRun.call("GET", "video/$video", token = token).getAsJsonObject("data").get("adaptive_video_v2").asString)

    /** A video downloaded earlier through the app's download service (request data as the app writes it). */
    private fun downloaded(video: Int, title: String, token: String): Uri {
        val uri = hls(video, token)
        // The metadata is JSON in the request's data bytes, with the video id, title, description,
        // date and quality that the Downloads tab reads back for its rows.
        val data = JSONObject(mapOf("videoId" to video, "title" to title, "description" to "Lesson", "date" to Date(), "quality" to "360p"))
        // The request is only queued as a start for DownloadVideoService, with foreground false.
        // The M3U8 mime type makes ExoPlayer treat it as HLS.
        DownloadService.sendAddDownload(app, DownloadVideoService::class.java,
            DownloadRequest.Builder(uri.toString(), uri).setMimeType(MimeTypes.APPLICATION_M3U8).setData(Util.getUtf8Bytes(data.toString())).build(), false)
        // The queued start is run here; without this the download manager never receives the
        // request.
        runService(DownloadVideoService::class.java)
        until("$uri downloaded") { exoDownload(uri)?.state == Download.STATE_COMPLETED }
        // The backend is told of the finished 360p download, as the app reports it. The delete
        // test later expects this record to be gone.
        AppRun.call("POST", "video/$video/download", mapOf("quality" to "360p", "percentage" to 100), token)
        return uri
    }

    /** An mp3 the system DownloadManager saved earlier into the app's Downloads folder. */
    private fun mp3(name: String, daysOld: Int = 0) = File(audioDir, name).apply {
        // The file holds 64 zero bytes, and its modification time is moved back by daysOld days.
        // For example, daysOld = 8 sets it 8 × 86,400,000 = 691,200,000 ms before now.
        writeBytes(ByteArray(64)); setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld.toLong()))
    }

    /** The main screen on its Downloads tab, for the user signed in on this device. */
    private fun downloadsTab(main: Activity = AppRun.launch(MainActivity::class.java)): RecyclerView {
        // When no activity is passed, the default launches a fresh MainActivity. The tests that
        // change preferences rely on this to get a screen that reads them anew.
        main.findViewById<View>(R.id.iv_downloads_icon).performClick()
        // The tab click loads asynchronously; settling, drawing a frame and settling again lets
        // the list fill and lay out before it is returned.
        AppRun.settle(); AppRun.frame(); AppRun.settle(300)
        return main.findViewById(R.id.rv_downloads_list)
    }

    /** The row showing [name] (a video's title, or an audio file's name without ".mp3"). */
    private fun row(list: RecyclerView, name: String): View {
        // A frame is drawn first, so the list has bound its children. Only attached children are
        // searched, so a row scrolled out of view is not found.
        AppRun.frame()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The match is on the exact text of tv_audio_name. On a miss, the error lists every name
        // shown.
        return rows.firstOrNull { it.findViewById<TextView>(R.id.tv_audio_name)?.text?.toString() == name }
            ?: throw AssertionError("no row '$name' in ${rows.map { it.findViewById<TextView>(R.id.tv_audio_name)?.text }}")
    }

    /** Taps the row's menu and picks [item] in the popup, as a user does. */
    private fun pick(row: View, item: Int) {
        // tap is used because the menu button ignores a second click inside its window.
        tap(row.findViewById(R.id.option_menu))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The click listener of the latest popup is called directly with the item looked up by id,
        // as if the user picked it.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        AppRun.settle(300)
    }

    /** Taps a view guarded against double taps (OnSingleClickListener): a device's clock is long past its 1 s window. */
    private fun tap(view: View) { AppRun.frame(1000); view.performClick() }

    @Test
    fun videoDownloadFromThePlayerReachesTheBackend() {
        val main = AppRun.startSignedIn(email) as MainActivity
        AppRun.frame(); AppRun.settle()
        main.findViewById<RecyclerView>(R.id.rv_newest_releases).getChildAt(0).findViewById<View>(R.id.rl_holder).performClick()
        val player = AppRun.next() as PlayVideoActivity // the newest release: "Dream Intensive day 1" (video 7)
        player.binding.ivDownload.performClick()
        // DownloadHelper reads the backend's HLS playlist and first segment, then offers the qualities.
        var dialog: DownloadQualitySelectionDialog? = null
        // The dialog only appears once DownloadHelper has prepared, off the main thread, so its
        // fragment is polled for.
        until("quality dialog") { dialog = player.supportFragmentManager.fragments.filterIsInstance<DownloadQualitySelectionDialog>().firstOrNull(); dialog != null }
        // OK keeps the dialog's default track, and the backend check below expects that to be
        // 360p.
        dialog!!.rootView!!.findViewById<View>(R.id.quality_selection_dialog_ok_button).performClick()
        // Confirming only queued a start for DownloadVideoService; the service runs it here.
        runService(DownloadVideoService::class.java)
        until("download reported") { AppRun.backend.download(email, 7) != null }
        val reported = AppRun.backend.download(email, 7)!!
        // Quality and percentage are compared as one pair. The percentage goes through Number, so
        // a JSON double such as 100.0 still compares as 100.
        assertEquals("360p" to 100, reported["quality"] to (reported["percentage"] as Number).toInt())
        // The HLS address is fetched again with the stored token, so the lookup uses the same id
        // ExoPlayer stored the download under.
        assertEquals(Download.STATE_COMPLETED, exoDownload(hls(7, AppPreferences(app).token!!))!!.state)
    }

    @Test
    fun episodeAudioDownloadGoesToTheSystemDownloadManager() {
        // The series screen binds the app's MediaService, as Android binds it (created, then onBind).
        val media = Robolectric.buildService(MediaService::class.java).create().get()
        // bindService on MediaService is answered with the binder of a real created instance, so
        // the series screen connects as it would on a device.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaService::class.java), media.onBind(null))
        val main = AppRun.startSignedIn(email)
        AppRun.drawer(main, "Live Stream", "Past Sessions")
        val category = AppRun.next()!!
        category.findViewById<View>(R.id.cv_sub_by_parent_holder).performClick()
        val series = AppRun.next() as SeriesActivity // "Live Q&A 2026": "Live Q&A: January" (video 6)
        AppRun.frame()
        tap(series.findViewById(R.id.iv_download_audio))
        (ShadowDialog.getLatestDialog() as BayyinahDialogTwoOptions).btnOk.performClick()
        AppRun.settle()
        val manager = app.getSystemService(android.app.DownloadManager::class.java)
        // Exactly one of the ids 0 to 3 must hold a request; single() fails the test if there are
        // none or more than one.
        val id = (0L..3L).single { shadowOf(manager).getRequest(it) != null }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals("https://media.example/audio/6.mp3", request.uri.toString())
        assertEquals("Live Q&A: January.mp3", request.title)
        // The receiver's flag reports a download in progress from the moment the request is
        // queued.
        assertTrue(DownloadReceiver.isDownloading)
        // The system finishes the file and broadcasts it; the receiver reports it on the screen.
        request.status = android.app.DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id))
        AppRun.settle()
        assertEquals(app.getString(R.string.downloaded_text), AppRun.lastToast())
        // Completion clears the flag again, so a later download is not blocked by a stale true.
        assertFalse(DownloadReceiver.isDownloading)
    }

    @Test
    fun downloadsTabListsDownloadsAndDeletesAVideo() {
        val main = AppRun.startSignedIn(email)
        val token = AppPreferences(app).token!!
        // The video is downloaded before the tab is opened, so the tab lists it together with the
        // audio file below.
        val uri = downloaded(4, "What is a sentence", token)
        mp3("Cases of the noun.mp3")
        val list = downloadsTab(main)
        // row throws when the name is missing, so this line alone checks that the audio file is
        // listed.
        row(list, "Cases of the noun")
        pick(row(list, "What is a sentence"), R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        // Confirming the delete queued a remove command for the download service; it only takes
        // effect once the service runs here.
        runService(DownloadVideoService::class.java)
        // Both removals are required: the download must be gone from ExoPlayer's index and from
        // the backend's download record.
        until("download removed") { exoDownload(uri) == null && AppRun.backend.download(email, 4) == null }
    }

    @Test
    fun tappingADownloadedVideoPlaysItOffline() {
        val main = AppRun.startSignedIn(email)
        val uri = downloaded(5, "Cases of the noun", AppPreferences(app).token!!)
        pick(row(downloadsTab(main), "Cases of the noun"), R.id.action_play)
        val player = AppRun.next() as PlayVideoActivity
        // Playing from the Downloads tab opens the player in offline mode, with the stored title.
        assertTrue(player.isOffline)
        assertEquals("Cases of the noun", player.binding.tvVideoTitle.text.toString())
        // Neither the download nor the bookmark button may be enabled offline; the check fails if
        // either one is.
        assertFalse(player.binding.ivDownload.isEnabled || player.binding.ivBookmark.isEnabled)
        // The shared background ExoPlayer is checked to be playing the downloaded HLS address
        // rather than a streamed one.
        assertEquals(uri, BackgroundVideoExoSoundService.exoPlayer.currentMediaItem?.playbackProperties?.uri)
    }

    @Test
    fun downloadedMp3PlaysInTheBackground() {
        AppRun.signedIn()
        val file = mp3("Al-Ikhlas explained.mp3")
        // ShadowMediaPlayer only prepares sources it knows, so the file is registered with a
        // 60,000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val list = downloadsTab()
        pick(row(list, "Al-Ikhlas explained"), R.id.action_play)
        // Playing from the tab asked Android to start BackgroundSoundService; runService creates
        // it and delivers that command.
        runService(BackgroundSoundService::class.java)
        AppRun.settle()
        assertTrue(BackgroundSoundService.isAudioPrepared)
        // Preparing alone does not play; the row's play/pause button starts playback.
        row(list, "Al-Ikhlas explained").findViewById<View>(R.id.iv_play_pause_downloads).performClick()
        assertTrue(BackgroundSoundService.mediaPlayer.isPlaying)
        // The player's source must be this very file, not only some prepared audio.
        assertEquals(DataSource.toDataSource(file.path), shadowOf(BackgroundSoundService.mediaPlayer).dataSource)
        assertNotNull(BackgroundSoundService.notification)
    }

    @Test
    fun listIsHiddenWhenTheSubscriptionLapsed() {
        AppRun.signedIn()
        mp3("Notes.mp3")
        val prefs = AppPreferences(app)
        val day = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // There are two cases: payment due two days ago with the subscription active, and payment
        // due today with it inactive. Both must hide the list and show the error view.
        for ((due, active) in listOf(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)) to true, Date() to false)) {
            // The due date is stored as MM/dd/yyyy in US form. Each pass opens a new main screen,
            // so it reads these values.
            prefs.next_payment_at = day.format(due); prefs.isSubscriptionActive = active
            val list = downloadsTab()
            assertFalse("due $due, active $active", list.isShown)
            assertTrue(list.rootView.findViewById<View>(R.id.rl_errors).isShown)
        }
    }

    @Test
    fun autoDeleteRemovesAudioOlderThanTheSetting() {
        AppRun.signedIn()
        AppPreferences(app).downloadDeleteSettings = DownloadsDeleteState.SEVEN_DAYS.uniqueName
        // At 8 days old this file is past the seven-day setting, while the 6-day file below is
        // still inside it.
        val old = mp3("Old lesson.mp3", daysOld = 8)
        mp3("Recent lesson.mp3", daysOld = 6)
        // Opening the tab runs the clean-up. Finding the recent row shows the newer file was kept,
        // and the next line checks that the old one was deleted.
        row(downloadsTab(), "Recent lesson")
        assertFalse(old.exists())
    }
}
