/*
 * Shows one series subcategory as a list of audio episodes, plays them through a bound
 * MediaService, and handles audio and video downloads for the entry the user picks. onCreate binds
 * the service, registers the DownloadReceiver, builds the adapter and starts observing the view
 * model. onResume asks the view model for the subcategory's videos, and each delivered list is
 * pushed into both the service and the adapter. Playback state comes back through the
 * MediaServiceListener callbacks, which copy state and progress into the adapter's items and
 * visible rows, while a timer saves the listening position every ten seconds. EventBus events,
 * subscribed only between onStart and onStop, carry the chosen video id, URL and title that the
 * download and navigation handlers read.
 */
package com.garravan.bayyinah.ui.series

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.series.ItemState
import com.garravan.bayyinah.adapters.series.SeriesAdapter
import com.garravan.bayyinah.adapters.series.SeriesItemListener
import com.garravan.bayyinah.databinding.SeriesActivityBinding
import com.garravan.bayyinah.events.DownloadTypeEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.downloads.DownloadModel
import com.garravan.bayyinah.model.series.SerieVideosDataResponse
import com.garravan.bayyinah.model.videos.download.DownloadBody
import com.garravan.bayyinah.services.MediaItem
import com.garravan.bayyinah.services.MediaService
import com.garravan.bayyinah.services.MediaState
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.search.SearchActivity
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import com.garravan.bayyinah.utils.milliSecondsToTimer
import com.garravan.bayyinah.utils.permissions
import com.garravan.bayyinah.utils.showImage
import com.garravan.bayyinah.utils.showToast

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class SeriesActivity : Hilt_SeriesActivity(), EasyPermissions.PermissionCallbacks,
    MediaService.MediaServiceListener, DownloadReceiver.DownloadListener {

    companion object {
        /**
         * Holds the most recently created instance; onCreate assigns it.
         */
        var instace: SeriesActivity? = null
    }

    lateinit var binding: SeriesActivityBinding

    private val viewModel: SeriesViewModel by viewModels()
    lateinit var seriesAdapter: SeriesAdapter


    /**
     * Copy of the last list delivered by the view model, cleared and refilled on each delivery and
     * handed to the adapter.
     */
    var videosArrList = arrayListOf<SerieVideosDataResponse>()

    /**
     * Set by SendIdEvent and -1 until then; download records, analytics and the extras for other
     * screens all use this id.
     */
    var videoId: Int = -1
    /**
     * Read from the intent extras in getExtras; stays -1 when there are no extras, and onResume
     * still requests with it.
     */
    var seriesSubcategoryId: Int = -1
    var seriesSubcategoryName: String = ""
    var subcategoryHeaderTitle: String = ""

    /**
     * Non-null ids from videosArrList in list order, passed as "array_id" to activities opened
     * through OpenActivityEvent.
     */
    var videosId = arrayListOf<Int>()
    var audioVideoTitle: String = ""
    /**
     * Together with audioVideoTitle, holds the URL from the latest SendDataEvent; audio downloads
     * and the re-download after a removal read it.
     */
    var audioVideoUrl = ""

    private var downloadReceiver: DownloadReceiver? = null
    var perms: Array<String> = permissions()
    private var downloadTracker: DownloadTracker? = null
    private var downloadTrackerListener: DownloadTracker.Listener? = null

    /**
     * Download media item built from the latest SendDataEvent; onDownloadRemoved adds it again.
     */
    private var mediaItem: com.google.android.exoplayer2.MediaItem? = null

    var pos = 0

    // Services
    private var mediaService: MediaService? = null
    /**
     * True only between onServiceConnected and either onServiceDisconnected or the unbind in
     * onDestroy, so onDestroy unbinds at most once.
     */
    private var isMediaServiceBound = false

    /**
     * Last item reported by the service; the history timer reads its progress and duration.
     */
    private var currentMediaItem: MediaItem? = null
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.series_activity)
        changeIconsTint()
        binding.viewModel = viewModel
        instace = this

        // Bind to Service
        Intent(this, MediaService::class.java).also { intent ->
            bindService(intent, mediaServiceConnection, Context.BIND_AUTO_CREATE)
        }

        downloadReceiver = DownloadReceiver(this)
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        // Row actions map to service calls. Play, next and previous all restart the history timer
        // and then call play with the row's int argument. Stop is ignored unless the player is
        // currently playing, and then it stops playback and cancels the timer. Pause only pauses,
        // leaving the timer running.
        seriesAdapter =
            SeriesAdapter(this@SeriesActivity, SeriesItemListener { item, int, itemState ->
                when (itemState) {
                    ItemState.PLAY, ItemState.NEXT, ItemState.PREVIOUS -> {
                        startTimer()
                        mediaService?.play(int)
                    }

                    ItemState.STOP -> {
                        if (mediaService == null || !mediaService!!.mediaPlayer.isPlaying)
                            return@SeriesItemListener

                        mediaService?.stop()
                        timer?.cancel()
                    }
                    ItemState.PAUSE -> mediaService?.pause()
                    else -> {
                        // do nothing
                    }
                }
            })
        // seriesLayoutManager is lazy, so this first access creates the vertical manager.
        binding.rvSeries.apply {
            layoutManager = seriesLayoutManager
            adapter = seriesAdapter
        }

        // Extras must be read before customizeViews and the analytics call, which use the
        // subcategory name and header title.
        getExtras()

        observeViewModel()
        customizeViews()
        onClicks()

        // Assigned in onCreate, so the onStart that follows sees the tracker when it builds its
        // listener.
        downloadTracker = DownloadVideoUtil.getDownloadTracker(this)

        FirebaseEventsHelper.logSerieViewEvent(
            appPreferences.userId.toString(),
            seriesSubcategoryId.toString(),
            seriesSubcategoryName
        )
    }

    private fun changeIconsTint() {
        binding.ivBack.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))

        binding.ivSearch.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
    }

    private fun onClicks() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivSearch.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(SearchActivity()))
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the list, pushes the items into
        // the service again and calls resume.
        binding.viewModel!!.getSeriesBySubcategory(seriesSubcategoryId)

    }

    /**
     * If the bundle exists but lacks the key, getInt gives 0. If there is no bundle at all, the
     * fields keep -1 and empty strings.
     */
    private fun getExtras() {
        intent.extras?.let {
            seriesSubcategoryId = it.getInt("subcategory_id")
            seriesSubcategoryName = it.getString("subcategory_name", "")
            subcategoryHeaderTitle = it.getString("sub_title", "")
        }
    }

    private fun customizeViews() {

        binding.tvSeriesHeaderTitle.text = subcategoryHeaderTitle
        // Set before any text, so the filter also applies to the setText calls below.
        binding.layoutSeriesTitle.etTextInput.filters = arrayOf(InputFilter.AllCaps())
        // Colors the words after the first one (two words), after the first two (three or four
        // words), or after the first three (five or more) in colorDarkRed. Example: "Deeper Look"
        // splits into 6 and 4 characters, so the span runs from 7 to 11 and covers "Look". For
        // three or four words, the start is the first two word lengths plus one. For "Ab Cd Ef"
        // that is 2+2+1=5, so the span covers " Ef".
        if (seriesSubcategoryName.contains(" ")) {
            val contentText = seriesSubcategoryName
            val listName = contentText.split(" ")
            val spannableStringTitle = SpannableString(contentText)

            val textGreenColor = ForegroundColorSpan(resources.getColor(R.color.colorDarkRed))
            if (listName.size == 2) {
                spannableStringTitle.setSpan(
                    textGreenColor,
                    listName[0].length + 1, seriesSubcategoryName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (listName.size == 3 || listName.size == 4) {
                spannableStringTitle.setSpan(
                    textGreenColor,
                    listName[0].length + listName[1].length + 1, seriesSubcategoryName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableStringTitle.setSpan(
                    textGreenColor,
                    listName[0].length + listName[1].length + listName[2].length + 1,
                    seriesSubcategoryName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.layoutSeriesTitle.etTextInput.setText(spannableStringTitle)
        } else {
            binding.layoutSeriesTitle.etTextInput.setText(seriesSubcategoryName)
        }
    }

    private fun observeViewModel() {
        // Loader visibility follows the loading flag; null emissions leave it unchanged.
        binding.viewModel!!.loading.observe(this@SeriesActivity) {
            it?.let {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

        binding.viewModel!!.videos.observe(this@SeriesActivity) {
            it?.let {
                // Update MediaService media items
                mediaService?.let { service ->
                    val mediaItems = it.map { video ->
                        MediaItem(
                            video.id ?: -1,
                            video.title ?: "",
                            video.description ?: "",
                            video.audio!!,
                            if (video.time!! > 0 && video.completed != null && video.completed == 0)
                                TimeUnit.SECONDS.toMillis(video.time!!.toLong()).toInt() else 0,
                            0,
                            MediaState.IDLE
                        )
                    }
                    service.setMediaFiles(mediaItems)
                }

                videosArrList.clear()
                videosArrList.addAll(it)
                seriesAdapter.clear()
                seriesAdapter.setData(videosArrList)
                // Rebuilt from scratch on each delivery so the ids match the current list; entries
                // with a null id are left out.
                videosId.clear()
                for (index in videosArrList.indices) {
                    if (videosArrList[index].id != null) {
                        videosId.add(videosArrList[index].id!!)
                    }
                }
                // Called after the service has received the new items; does nothing when the
                // service is not bound.
                mediaService?.resume()
            }
        }

        // An empty description or image path leaves the previous text or image in place.
        binding.viewModel!!.description.observe(this@SeriesActivity) {
            it?.let {
                if (it.isNotEmpty()) {
                    binding.tvSeriesDesc.text = it
                }
            }
        }

        binding.viewModel!!.imagePath.observe(this@SeriesActivity) {
            it?.let {
                if (it.isNotEmpty()) {
                    showImage(this@SeriesActivity, it, binding.ivSeriesImage, null)
                }
            }
        }
    }

    private val seriesLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this@SeriesActivity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * When any denied permission is permanently denied, sends the user to the app settings screen;
     * otherwise nothing happens.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        val msg = getString(R.string.download_file_now_text)
        showToast(this, msg)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 16061, rechecks the permissions and tells the user whether downloading
        // can proceed; no download is restarted here.
        if (requestCode == 16061) {
            if (EasyPermissions.hasPermissions(this, *perms)) {
                val msg = getString(R.string.download_file_now_text)
                showToast(this, msg)
            } else {
                val msg = getString(R.string.permission_needed_text)
                showToast(this, msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations from onCreate: the receiver, the timer and the service binding.
        downloadReceiver?.let { unregisterReceiver(it) }
        timer?.cancel()
        if (isMediaServiceBound) {
            unbindService(mediaServiceConnection)
            isMediaServiceBound = false
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // A new listener is built on every start and removed in onStop, so tracker callbacks reach
        // the activity only while it is started.
        downloadTrackerListener = if (downloadTracker != null) object : DownloadTracker.Listener {
            override fun onDownloadAdded(download: Download) {
                // The request data is decoded as UTF-8 JSON into DownloadModel; any parse failure
                // yields an empty DownloadModel, so logging still runs with its default fields.
                val data = try {
                    Gson().fromJson(
                        Util.fromUtf8Bytes(download.request.data),
                        DownloadModel::class.java
                    )
                } catch (e: Exception) {
                    DownloadModel()
                }

                FirebaseEventsHelper.logVideoDownloadSuccessEvent(
                    appPreferences.userId.toString(),
                    data.videoId.toString(),
                    data.title.toString(),
                    seriesSubcategoryName,
                    data.quality.toString()
                )

                // Records the download against videoId from the latest SendIdEvent, not the id in
                // the request data, sending 100 here; onDownloadFailed sends 0 through the same
                // call.
                binding.viewModel?.addVideoDownload(
                    videoId,
                    DownloadBody(
                        data.quality,
                        100
                    )
                )

            }

            // Together with the already-downloaded dialog in the SendDataEvent handler, this forms
            // a replace flow. The dialog's callback removes the download, and this callback
            // deletes the record and then adds the same mediaItem again when a URL is set.
            override fun onDownloadRemoved(download: Download) {
                binding.viewModel?.deleteVideoDownload(videoId)

                val renderersFactory = DownloadVideoUtil.buildRenderersFactory(
                    this@SeriesActivity,
                    false
                )
                if (audioVideoUrl.isNotEmpty() || !audioVideoUrl.isBlank()) {
                    mediaItem?.let {
                        downloadTracker?.addDownload(
                            this@SeriesActivity,
                            supportFragmentManager,
                            it,
                            renderersFactory
                        )
                    }
                }
            }

            override fun onDownloadFailed(download: Download) {
                val data = try {
                    Gson().fromJson(
                        Util.fromUtf8Bytes(download.request.data),
                        DownloadModel::class.java
                    )
                } catch (e: Exception) {
                    DownloadModel()
                }

                FirebaseEventsHelper.logVideoDownloadFailureEvent(
                    appPreferences.userId.toString(),
                    data.videoId.toString(),
                    data.title.toString(),
                    seriesSubcategoryName,
                    data.quality.toString()
                )

                binding.viewModel?.addVideoDownload(
                    videoId,
                    DownloadBody(
                        data.quality,
                        0
                    )
                )
            }
        } else null
        downloadTrackerListener?.let {
            downloadTracker?.addListener(it)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)

        // Removes the listener added in onStart, before super.onStop.
        downloadTracker?.removeListener(downloadTrackerListener)
        super.onStop()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }

    @Subscribe
    fun event(event: SendIdEvent) {
        // The latest id wins; every later download or navigation event uses it.
        videoId = event.id
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {

        // Stops playback and the history timer before leaving. Only the event activity's class is
        // used to build the intent, not the instance itself.
        val mp = mediaService?.mediaPlayer
        if (mp?.isPlaying == true) {
            mediaService?.stop()
            timer?.cancel()
        }

        // Search opens without extras; any other target receives the current videoId as "id" and
        // the series ids as "array_id".
        if (event.activity is SearchActivity) {
            val intent = Intent(this@SeriesActivity, event.activity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this@SeriesActivity, event.activity::class.java)
            intent.putExtra("id", videoId)
            intent.putExtra("array_id", videosId)
            startActivity(intent)
        }
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // Clears the task and starts MainActivity with the "open_downloads" extra, then finishes
        // this screen.
        val intent = Intent(this@SeriesActivity, MainActivity::class.java)
        intent.putExtra("extra", "open_downloads")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    @Subscribe
    fun event(event: SendDataEvent) {
        // param1 is treated as the URL and param2 as the title, matching the fields assigned next.
        mediaItem = DownloadVideoUtil.createMediaItem(
            event.param1,
            event.param2,
            null,
            videoId
        )
        audioVideoUrl = event.param1
        audioVideoTitle = event.param2

        // Without permissions nothing is downloaded. Request 123 ends in onPermissionsGranted,
        // which only shows a message, so the user has to pick the item again.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // Any URL containing ".mp3" takes the audio route; every other URL goes through the
            // download tracker.
            if (!audioVideoUrl.contains(".mp3")) {
                val isNonAdaptiveErrorStringId =
                    DownloadVideoUtil.getDownloadUnsupportedStringId(mediaItem)
                // A nonzero result is a string resource id explaining why the item can't be
                // downloaded; zero lets the download proceed.
                if (isNonAdaptiveErrorStringId != 0) {
                    Toast.makeText(
                        applicationContext,
                        isNonAdaptiveErrorStringId,
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    val renderersFactory = DownloadVideoUtil.buildRenderersFactory(
                        this@SeriesActivity,
                        false
                    )
                    mediaItem?.let {
                        // An item already in the tracker is not added twice. The dialog's callback
                        // removes it, and onDownloadRemoved then adds it again.
                        if (downloadTracker?.isDownloaded(it) == true) {
                            BayyinahDialogTwoOptions(
                                this@SeriesActivity,
                                getString(R.string.already_downloaded_text),
                                getString(R.string.dialog_positive_text),
                                getString(R.string.dialog_cancel_text),
                                "play_video_screen"
                            ) { _ ->
                                downloadTracker?.removeDownload(it)
                            }.show()

                        } else {
                            downloadTracker?.addDownload(
                                this@SeriesActivity,
                                supportFragmentManager,
                                it,
                                renderersFactory
                            )
                        }
                    }
                }
            } else { // audio file download
                // Only asks for confirmation here; the download itself starts in the
                // DownloadTypeEvent handler, which reads the URL and title stored above.
                val msg =
                    getString(R.string.do_you_want_download_text) + " " + audioVideoTitle + " ?"
                val optionOne = getString(R.string.dialog_positive_text)
                val optionTwo = getString(R.string.dialog_negativ_text)
                BayyinahDialogTwoOptions(
                    this@SeriesActivity,
                    msg,
                    optionOne,
                    optionTwo,
                    "download_audio_video"
                ).show()
            }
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
    fun event(event: DownloadTypeEvent) {
        // Uses audioVideoUrl and audioVideoTitle from the latest SendDataEvent; both are empty
        // strings if no such event has arrived.
        binding.viewModel!!.downloadAudio(
            this@SeriesActivity,
            audioVideoUrl,
            audioVideoTitle
        )
    }

    /**
     * A property initializer, so the object exists before onCreate passes it to bindService.
     */
    private val mediaServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as MediaService.LocalBinder
            mediaService = binder.getService()
            mediaService?.setMediaServiceListener(this@SeriesActivity)
            // Autoplay is on only when the stored preference is exactly "ON".
            mediaService?.setAutoPlay(appPreferences.autoplayState == "ON")
            isMediaServiceBound = true
        }

        // Android calls this when the connection is lost, not on unbindService. Playback stops and
        // the reference is dropped, so later mediaService?. calls do nothing.
        override fun onServiceDisconnected(name: ComponentName?) {
            mediaService?.stop()
            timer?.cancel()
            isMediaServiceBound = false
            mediaService = null
        }
    }

    override fun onMediaPlaying(currentMediaItem: MediaItem, previousMediaItem: MediaItem?) {
        // The when is used as an argument, so it must cover every MediaState; adding a state means
        // adding a label here.
        FirebaseEventsHelper.logVideoStateEvent(
            when (currentMediaItem.mediaState) {
                MediaState.IDLE -> "idle"
                MediaState.PLAYING -> "play"
                MediaState.PAUSED -> "pause"
                MediaState.STOPPED -> "stop"
                MediaState.COMPLETED -> "complete"
                MediaState.ERROR -> "error"
                MediaState.PREPARING -> "prepare"
            },
            appPreferences.userId.toString(),
            currentMediaItem.id.toString(),
            null,
            currentMediaItem.title,
            TimeUnit.MILLISECONDS.toSeconds(currentMediaItem.mediaDuration.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(currentMediaItem.mediaCurrentProgress.toLong()),
            null,
            null,
            null,
            null,
            "audio"
        )
        this.currentMediaItem = currentMediaItem
        // Copies the previous item's final state, progress and duration so its row shows where it
        // stopped.
        val prevItem = seriesAdapter.getItemById(previousMediaItem?.id ?: -1)
        if (prevItem != null) {
            prevItem.mediaState = previousMediaItem!!.mediaState
            prevItem.mediaCurrentProgress = previousMediaItem.mediaCurrentProgress
            prevItem.mediaDuration = previousMediaItem.mediaDuration
        }

        val currItem = seriesAdapter.getItemById(currentMediaItem.id)
        currItem?.mediaState = currentMediaItem.mediaState
        currItem?.mediaDuration = currentMediaItem.mediaDuration

        // Only in the PLAYING state is the stored progress restored; for example, an item resumed
        // at 95000 ms seeks there as playback starts.
        if (currentMediaItem.mediaState == MediaState.PLAYING) {
            currItem?.mediaCurrentProgress = currentMediaItem.mediaCurrentProgress
            mediaService?.seekTo(currentMediaItem.mediaCurrentProgress)
        }

        val pos = seriesAdapter.getItemPositionById(currentMediaItem.id)
        // A position of -1 means the id is not in the adapter, so no scroll happens.
        if (pos != -1) binding.rvSeries.scrollToPosition(pos)

        // The listener is attached only if the row is currently laid out; an off-screen row gets
        // none.
        findViewHolder(currentMediaItem)?.sbDuration?.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress set in code by onMediaProgressChange has fromUser false, so it
                    // never seeks back into the player.
                    if (fromUser) {
                        mediaService?.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // do nothing
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // do nothing
                }
            }
        )

        currItem?.let {
            seriesAdapter.updateItem(it, prevItem)
        }
    }

    /**
     * Refreshes the visible row's time labels and seek bar and stores the progress in the adapter
     * item; when the row is not visible, nothing is stored.
     */
    override fun onMediaProgressChange(currentMediaItem: MediaItem) {
        this.currentMediaItem = currentMediaItem
        val holder = findViewHolder(currentMediaItem)

        if (holder != null) {
            holder.tvTotalDuration.text =
                milliSecondsToTimer(currentMediaItem.mediaDuration)
            holder.tvCurrentTime.text =
                milliSecondsToTimer(currentMediaItem.mediaCurrentProgress)
            holder.sbDuration.max = currentMediaItem.mediaDuration
            holder.sbDuration.progress = currentMediaItem.mediaCurrentProgress

            val mediaItem = seriesAdapter.getItemById(currentMediaItem.id)
            mediaItem?.mediaState = currentMediaItem.mediaState
            mediaItem?.mediaCurrentProgress = currentMediaItem.mediaCurrentProgress
            mediaItem?.mediaDuration = currentMediaItem.mediaDuration

            seriesAdapter.updateItemWithoutNotify(mediaItem!!)
        }
    }

    /**
     * Returns null when the id is not in the adapter or the RecyclerView has no holder at that
     * position.
     */
    private fun findViewHolder(mediaItem: MediaItem): SeriesAdapter.ViewHolder? {
        return seriesAdapter.getItemPositionById(mediaItem.id).takeIf {
            it != -1
        }?.let {
            binding.rvSeries.findViewHolderForAdapterPosition(it) as? SeriesAdapter.ViewHolder
        }
    }

    private fun startTimer() {
        // Cancelling first keeps only one timer, since every play, next or previous restarts it.
        timer?.cancel()

        // Saves the listening position to history every 10 seconds
        timer = Timer().apply {
            // Runs on the Timer's background thread, once immediately and then every 10000 ms. An
            // item counts as completed within 10 seconds of its end: a duration of 300000 ms is
            // 300 s, so progress from 290 s onward sends true.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (mediaService != null && currentMediaItem != null) {
                        val currentPosition = TimeUnit.MILLISECONDS.toSeconds(
                            currentMediaItem!!.mediaCurrentProgress.toLong()
                        )
                        val totalPosition = TimeUnit.MILLISECONDS.toSeconds(
                            currentMediaItem!!.mediaDuration.toLong()
                        )

                        viewModel.addToHistory(
                            currentMediaItem!!.id,
                            currentPosition.toInt(),
                            currentPosition >= totalPosition - 10
                        )
                    }
                }
            }, 0, 10000)
        }
    }

    override fun onDownloadStatusChanged(downloadId: Long, status: Int) {
        // Statuses other than successful, failed and running are ignored. Analytics use the
        // videoId and audioVideoTitle current when the broadcast arrives, which the latest events
        // set.
        when (status) {
            DownloadManager.STATUS_SUCCESSFUL -> {

                FirebaseEventsHelper.logAudioDownloadSuccessEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    audioVideoTitle,
                    seriesSubcategoryName,
                )

                Toast.makeText(
                    this, getString(R.string.downloaded_text), Toast.LENGTH_SHORT
                ).show()
            }
            DownloadManager.STATUS_FAILED -> {

                FirebaseEventsHelper.logAudioDownloadFailureEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    audioVideoTitle,
                    seriesSubcategoryName,
                )

                Toast.makeText(
                    this, getString(R.string.downloaded_failed_text), Toast.LENGTH_SHORT
                ).show()
            }
            DownloadManager.STATUS_RUNNING -> {

                FirebaseEventsHelper.logAudioDownloadAttemptEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    audioVideoTitle,
                    seriesSubcategoryName,
                )

                Toast.makeText(
                    this, getString(R.string.download_in_progress_text), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
