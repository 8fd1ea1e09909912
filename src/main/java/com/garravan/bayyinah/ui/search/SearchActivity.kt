/*
 * Runs the search screen: a query typed in the box goes to the view model, and the results it
 * publishes are shown in a paged list and handed to a bound MediaService for audio playback. The
 * activity binds the service in onCreate and unbinds it in onDestroy. It listens for EventBus
 * events and download-tracker callbacks between onStart and onStop. Playback callbacks from the
 * service update the adapter's items and the visible row's seek bar. A timer reports listening
 * progress to the view model's history every ten seconds while audio plays.
 */
package com.garravan.bayyinah.ui.search

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.search.ItemState
import com.garravan.bayyinah.adapters.search.SearchAdapter
import com.garravan.bayyinah.adapters.search.SearchItemListener
import com.garravan.bayyinah.databinding.SearchActivityBinding
import com.garravan.bayyinah.events.DownloadTypeEvent
import com.garravan.bayyinah.events.NotifyListIsEmptyEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.downloads.DownloadModel
import com.garravan.bayyinah.model.search.SearchDataResponse
import com.garravan.bayyinah.model.videos.download.DownloadBody
import com.garravan.bayyinah.services.MediaItem
import com.garravan.bayyinah.services.MediaService
import com.garravan.bayyinah.services.MediaState
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.milliSecondsToTimer
import com.garravan.bayyinah.utils.permissions
import com.garravan.bayyinah.utils.showToast
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), EasyPermissions.PermissionCallbacks,
    MediaService.MediaServiceListener {

    companion object {
        /**
         * Set to the most recently created instance in onCreate, so it refers to whichever
         * SearchActivity ran onCreate last.
         */
        lateinit var instace: SearchActivity
    }

    lateinit var binding: SearchActivityBinding
    private val viewModel by viewModels<SearchViewModel>()
    /**
     * Last query accepted by validateField; onResume and paging reuse it, and an empty value turns
     * both off.
     */
    var searchString: String = ""
    /**
     * Backing list for the adapter and the service playlist; indexes in it must match the indexes
     * the adapter passes to mediaService.play.
     */
    var searchResultArrList = ArrayList<SearchDataResponse>()
    lateinit var searchAdapter: SearchAdapter
    private var downloadTracker: DownloadTracker? = null
    private var mediaService: MediaService? = null
    /**
     * True only between onServiceConnected and either onServiceDisconnected or onDestroy; it
     * decides whether onDestroy calls unbindService.
     */
    private var isMediaServiceBound = false
    private var currentMediaItem: MediaItem? = null
    private var timer: Timer? = null


    /**
     * Set from SendIdEvent; the download callbacks and OpenActivityEvent read it, so it must be
     * set before those run.
     */
    var videoId: Int = -1
    /**
     * Reset to 1 whenever a fresh result list arrives, and incremented before each next-page
     * request.
     */
    var page: Int = 1
    /**
     * Cleared while a page request is pending and restored from the view model, which stops
     * repeated requests from one scroll.
     */
    var isNextPageAvailable: Boolean = true
    /**
     * Adapter index of the last row when the next page was requested; new results are inserted
     * after it and the list scrolls back to it.
     */
    var last_position: Int = 0
    var audioVideoTitle: String = ""
    var audioVideoUrl: String = ""

    /**
     * ExoPlayer item built from the last SendDataEvent; onDownloadRemoved queues it again.
     */
    private var mediaItem: com.google.android.exoplayer2.MediaItem? = null
    var perms: Array<String> = permissions()
    var pos: Int = 0
    private var downloadTrackerListener: DownloadTracker.Listener? = null
    private val searchLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    /**
     * mediaService stays null until this connection fires, so every call on it uses ?. and does
     * nothing before binding completes.
     */
    private val mediaServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Bound to MediaService, cast the IBinder and get the MediaService instance
            val binder = service as MediaService.LocalBinder
            mediaService = binder.getService()
            mediaService?.setMediaServiceListener(this@SearchActivity)
            // Autoplay is turned on only when the stored preference is exactly "ON"; any other
            // value turns it off.
            mediaService?.setAutoPlay(appPreferences.autoplayState == "ON")
            isMediaServiceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Stops playback and the progress timer so no history updates run against a service
            // that is gone.
            mediaService?.stop()
            timer?.cancel()
            isMediaServiceBound = false
            mediaService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.search_activity)
        binding.viewModel = viewModel
        instace = this@SearchActivity

        val intent = Intent(this, MediaService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; the binding lasts until
        // onDestroy.
        bindService(intent, mediaServiceConnection, Context.BIND_AUTO_CREATE)

        // The adapter reports the tapped item, its list index and the action; PLAY, NEXT and
        // PREVIOUS all restart the history timer and play the item at that index.
        searchAdapter = SearchAdapter(this@SearchActivity, SearchItemListener { item, index, listener ->
            when (listener) {

                ItemState.PLAY, ItemState.NEXT, ItemState.PREVIOUS -> {
                    startTimer()
                    mediaService?.play(index)
                }

                ItemState.PAUSE -> mediaService?.pause()

                ItemState.STOP -> {
                    // Stop acts only while the player is actually playing, so a stop on an idle
                    // item leaves the timer as it is.
                    if (mediaService?.mediaPlayer?.isPlaying == true) {
                        mediaService?.stop()
                        timer?.cancel()
                    }
                }
                else -> {
                }
            }
        })
        binding.tvInfo.visibility = View.VISIBLE
        binding.rvSearchResult.apply {
            layoutManager = searchLayoutManager
            adapter = searchAdapter
        }

        // Observers are attached before any search can be started, so the first result is never
        // missed.
        observeViewModel()
        customizeViews()
        loadMore()
        onClick()
        // The tracker is fetched here so it exists before onStart builds and registers the
        // download listener.
        downloadTracker = DownloadVideoUtil.getDownloadTracker(this)
    }

    private fun observeViewModel() {
        binding.viewModel!!.loading.observe(this, Observer {
            if (it != null) {
                if (it)
                    binding.rlLoader.visibility = View.VISIBLE
                else
                    binding.rlLoader.visibility = View.GONE
            }
        })

        // An empty list changes nothing here; the "no results" state is shown by the
        // NotifyListIsEmptyEvent handler.
        binding.viewModel!!.searchResult.observe(this, Observer<List<SearchDataResponse>> {
            if (it != null) {

                if (it.isNotEmpty()) {
                    binding.tvInfo.visibility = View.GONE
                    binding.rvSearchResult.visibility = View.VISIBLE
                    searchResultArrList.clear()
                    page = 1
                    // A fresh result replaces the whole list, so earlier pages are dropped and the
                    // service playlist is rebuilt from scratch.
                    searchResultArrList.addAll(it)

                    // setup media service
                    mediaService?.setMediaFiles(searchResultArrList.map { searchData ->
                        MediaItem(
                            searchData.id ?: -1,
                            searchData.title ?: "",
                            searchData.description ?: "",
                            searchData.audio!!,
                            if (searchData.time!! > 0 && searchData.completed == 0) {
                                // A saved time in seconds becomes milliseconds only for unfinished
                                // items: time 90 with completed 0 gives 90000, while a completed
                                // item or time 0 gives 0. audio and time must be non-null, or the
                                // mapping throws.
                                TimeUnit.SECONDS.toMillis(searchData.time!!.toLong()).toInt()
                            } else {
                                0
                            },
                            0,
                            MediaState.IDLE
                        )
                    })

                    searchAdapter.setData(searchResultArrList)
                }
            }
        })
        binding.viewModel!!.isNextPageAvailable.observe(this, Observer<Boolean?> {
            if (it != null) {
                isNextPageAvailable = it
            }
        })
        binding.viewModel!!.searchResultsMore.observe(this, Observer<List<SearchDataResponse>> {
            if (it != null) {
                // last_position is itemCount - 1, so inserting at last_position + 1 appends: with
                // 20 rows, last_position is 19 and the page goes in at index 20.
                searchResultArrList.addAll(last_position + 1, it)

                // setup media service
                mediaService?.setMediaFiles(
                    searchResultArrList.map { searchData ->
                        MediaItem(
                            searchData.id ?: -1,
                            searchData.title ?: "",
                            searchData.description ?: "",
                            searchData.audio!!,
                            if (searchData.time!! > 0 && searchData.completed == 0) {
                                TimeUnit.SECONDS.toMillis(searchData.time!!.toLong()).toInt()
                            } else {
                                0
                            },
                            0,
                            MediaState.IDLE
                        )
                    }
                )

                searchAdapter.setData(searchResultArrList)
                // Scrolls to the old last row, so the newly added items appear just below it.
                binding.rvSearchResult.smoothScrollToPosition(last_position)
            }
        })
    }

    private fun customizeViews() {

        binding.layoutSearch.rlMainContainer.setBackgroundColor(
            this.resources.getColor(R.color.colorBackgroundDarkGray)
        )

        val editText = binding.layoutSearch.etTextInput
        binding.layoutSearch.tvHintLabel.text = getString(R.string.search)
        editText.hint =
            getString(R.string.search)
        // The floating label shows while the box has focus or holds text. The inline hint comes
        // back only when the box loses focus while empty.
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
                if (hasFocus) {
                    editText.hint = ""
                    binding.layoutSearch.tvHintLabel.visibility = View.VISIBLE
                } else {
                    if (editText.text.toString().isEmpty()) {
                        editText.hint = getString(R.string.search)
                        binding.layoutSearch.tvHintLabel.visibility = View.GONE
                    } else {
                        binding.layoutSearch.tvHintLabel.visibility = View.VISIBLE
                    }
                }
            }

        // Returning false lets the default editor action handling run after the search starts.
        editText.setOnEditorActionListener { view, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (validateField()) {
                    if (searchResultArrList.isNotEmpty()) {
                        searchResultArrList.clear()
                    }

                    // Clearing the list before the request keeps no stale rows in it while the new
                    // results load.
                    binding.viewModel!!.searchVideos(searchString)
                }
                view.clearFocus()
                hideKeyboard(editText)
            }
            false
        }
    }

    private fun onClick() {
        binding.ivSearchVideos.setOnClickListener {
            if (validateField()) {
                if (searchResultArrList.isNotEmpty()) {
                    searchResultArrList.clear()
                }

                binding.viewModel!!.searchVideos(searchString)
            }
        }

        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Also copies the box text into searchString as a side effect, so every caller that checks
     * validity first has the current query. An empty box posts a toast event and returns false.
     */
    private fun validateField(): Boolean {

        var isValid = true
        searchString = binding.layoutSearch.etTextInput.editableText.toString()

        if (searchString.isEmpty()) {
            EventBus.getDefault().post(ShowToastEvent(getString(R.string.search_empty_text)))
            isValid = false
        }

        return isValid
    }

    private fun loadMore() {
        binding.rvSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom. Paging also needs a pending
                // next page and a submitted query.
                if (!recyclerView.canScrollVertically(1) && isNextPageAvailable && searchString.isNotEmpty()) {
                    // Cleared until the view model reports paging state again, so only one page
                    // request is in flight at a time.
                    isNextPageAvailable = false
                    // For example, with 20 rows shown this records 19.
                    last_position = searchAdapter.itemCount - 1
                    println("last position: $last_position")
                    // This loader is not hidden here; the observers only toggle rlLoader.
                    binding.pbLoader.visibility = View.VISIBLE
                    // The page number goes up before the request. The next page uses the last
                    // submitted query, not unsubmitted text in the box.
                    page += 1
                    binding.viewModel!!.getMoreSearchResults(searchString, page)
                }
            }
        })
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the app-settings dialog; a plain denial does nothing, so
        // the next download attempt asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this@SearchActivity, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        showToast(
            this@SearchActivity,
            getString(R.string.download_file_now_text)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled; the toast reports whether the storage permissions are
        // now held.
        if (requestCode == 16061) {
            if (EasyPermissions.hasPermissions(this, *perms)) {
                showToast(
                    this,
                    getString(R.string.download_file_now_text)
                )
            } else {
                showToast(
                    this,
                    getString(R.string.permission_needed_text)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the last search when the screen returns, which also resets page to 1 through the
        // result observer.
        if (searchString.isNotEmpty()) {
            binding.viewModel!!.searchVideos(searchString)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer before unbinding so no timer task runs after the activity is gone.
        timer?.cancel()
        if (isMediaServiceBound) {
            unbindService(mediaServiceConnection)
            isMediaServiceBound = false
        }
    }

    /**
     * Registration here is undone in onStop, so events and download callbacks arrive only while
     * the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        downloadTrackerListener = downloadTracker?.let {
            object : DownloadTracker.Listener {
                override fun onDownloadAdded(download: Download) {
                    Log.e("tess", "download Added")
                    // The request carries JSON as UTF-8 bytes; if it does not parse, a default
                    // DownloadModel is used so the callback still reports something.
                    val model = try {
                        Gson().fromJson(
                            Util.fromUtf8Bytes(download.request.data),
                            DownloadModel::class.java
                        )
                    } catch (e: Exception) {
                        DownloadModel()
                    }

                    binding.viewModel?.let {
                        // An added download is recorded for the current videoId with the value
                        // 100, while onDownloadFailed records 0 for the same quality.
                        it.addVideoDownload(
                            videoId,
                            DownloadBody(model.quality, 100)
                        )
                    }
                }

                /**
                 * A removed download (for example from the "already downloaded" dialog) deletes
                 * the server record and then queues the current mediaItem again when a URL is set.
                 */
                override fun onDownloadRemoved(download: Download) {
                    binding.viewModel?.let {
                        it.deleteVideoDownload(videoId)
                    }

                    val renderersFactory = DownloadVideoUtil.buildRenderersFactory(this@SearchActivity, false)
                    if (audioVideoUrl.isNotEmpty() || !audioVideoUrl.isBlank()) {
                        mediaItem?.let {
                            downloadTracker?.addDownload(
                                this@SearchActivity,
                                supportFragmentManager,
                                it,
                                renderersFactory
                            )
                        }
                    }
                }

                override fun onDownloadFailed(download: Download) {
                    val model = try {
                        Gson().fromJson(
                            Util.fromUtf8Bytes(download.request.data),
                            DownloadModel::class.java
                        )
                    } catch (e: Exception) {
                        DownloadModel()
                    }
                    binding.viewModel?.let {
                        it.addVideoDownload(
                            videoId,
                            DownloadBody(model.quality, 0)
                        )
                    }
                }
            }.apply {
                // register listener
                it.addListener(this)
            }
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // remove listener
        downloadTracker?.removeListener(downloadTrackerListener)

        super.onStop()
    }

    /**
     * Clears the list and shows the "no results" text instead of the list.
     */
    @Subscribe
    fun event(event: NotifyListIsEmptyEvent) {
        if (searchResultArrList.isNotEmpty()) {
            searchResultArrList.clear()
        }

        binding.rvSearchResult.visibility = View.GONE
        binding.tvInfo.visibility = View.VISIBLE
        binding.tvInfo.text =
            getString(R.string.no_results)
    }

    @Subscribe
    fun event(event: SendIdEvent) {
        // Stores the id that the later download and open-activity events act on.
        videoId = event.id
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        val mediaPlayer = mediaService?.mediaPlayer

        // Playback stops before leaving the screen, so audio does not keep running behind the
        // opened activity.
        if (mediaService != null && mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaService?.stop()

            timer?.cancel()
        }

        // Uses the class of the event's activity object and passes the current videoId as the "id"
        // extra.
        val intent = Intent(this@SearchActivity, event.activity.javaClass)
        intent.putExtra("id", videoId)
        startActivity(intent)
    }

    @Subscribe
    fun event(event: SendDataEvent) {

        // param1 is used as the URL and param2 as the title; both are kept for the dialog and for
        // DownloadTypeEvent.
        mediaItem = DownloadVideoUtil.createMediaItem(event.param1, event.param2, tag = videoId)
        audioVideoUrl = event.param1
        audioVideoTitle = event.param2


        if (EasyPermissions.hasPermissions(this@SearchActivity, *perms)) {
            // URLs containing ".mp3" go through a confirmation dialog; every other URL goes
            // through the ExoPlayer download tracker.
            if (audioVideoUrl.contains(".mp3")) {
                BayyinahDialogTwoOptions(
                    this@SearchActivity,
                    getString(R.string.do_you_want_download_text).plus(audioVideoTitle).plus(" ?"),
                    getString(R.string.dialog_positive_text),
                    getString(R.string.dialog_negativ_text),
                    "download_audio_video"
                ).show()
            } else {
                val msg = DownloadVideoUtil.getDownloadUnsupportedStringId(mediaItem)
                // A nonzero value is a string resource id for why the item cannot be downloaded,
                // shown as a toast; zero means it can be downloaded.
                if (msg != 0) {
                    Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
                } else {
                    val renderersFactory = DownloadVideoUtil.buildRenderersFactory(this@SearchActivity, false)

                    mediaItem?.let { item ->
                        if (downloadTracker?.isDownloaded(item) == true) {

                            BayyinahDialogTwoOptions(
                                this@SearchActivity,
                                getString(R.string.already_downloaded_text),
                                getString(R.string.dialog_positive_text),
                                getString(R.string.dialog_cancel_text),
                                "play_video_screen"
                            ) { type ->
                                downloadTracker?.removeDownload(item)
                            }.show()
                        } else {

                            downloadTracker?.addDownload(this@SearchActivity, supportFragmentManager, item, renderersFactory)
                        }
                    }
                }
            }
        } else {
            // Without storage permissions, this asks for them instead; the answer returns through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                this@SearchActivity,
                getString(R.string.storage_permission_text),
                123,
                *perms
            )
        }
    }

    @Subscribe
    fun event(event: DownloadTypeEvent) {
        // Downloads the URL and title stored by the last SendDataEvent.
        binding.viewModel!!.downloadAudio(
            this@SearchActivity,
            audioVideoUrl,
            audioVideoTitle
        )
    }

    /**
     * Called on each playback state change. It logs the state for analytics, copies the previous
     * and current items' state into the adapter, seeks to the saved position when playing starts,
     * scrolls to the item, wires the row's seek bar, and then refreshes both rows.
     */
    override fun onMediaPlaying(currentMediaItem: MediaItem, previousMediaItem: MediaItem?) {

        // Each MediaState has one analytics label; the when has no else branch, so it must list
        // every state.
        val videoState = when (currentMediaItem.mediaState) {
            MediaState.IDLE -> "idle"
            MediaState.PLAYING -> "play"
            MediaState.PAUSED -> "pause"
            MediaState.STOPPED -> "stop"
            MediaState.COMPLETED -> "complete"
            MediaState.ERROR -> "error"
            MediaState.PREPARING -> "prepare"
        }
        FirebaseEventsHelper.logVideoStateEvent(
            videoState,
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

        // An id of -1 stands for "no previous item"; the previous row is updated only when the
        // adapter holds it.
        val prevItem = searchAdapter.getItemById(previousMediaItem?.id ?: -1)
        if (prevItem != null) {
            prevItem.mediaState = previousMediaItem!!.mediaState
            prevItem.mediaCurrentProgress = previousMediaItem.mediaCurrentProgress
            prevItem.mediaDuration = previousMediaItem.mediaDuration
        }


        val currItem = searchAdapter.getItemById(currentMediaItem.id)
        currItem?.mediaState = currentMediaItem.mediaState
        currItem?.mediaDuration = currentMediaItem.mediaDuration

        if (currentMediaItem.mediaState == MediaState.PLAYING) {
            currItem?.mediaCurrentProgress = currentMediaItem.mediaCurrentProgress
            // On entering PLAYING, the service seeks to the item's stored progress, which resumes
            // from the saved offset built in the observers.
            mediaService?.seekTo(currentMediaItem.mediaCurrentProgress)
        }

        val position = searchAdapter.getItemPositionById(currentMediaItem.id)
        if (position != -1) {
            binding.rvSearchResult.scrollToPosition(position)
        }

        // The listener is attached only if the current row is on screen; rows that are not laid
        // out get no seek listener here.
        findViewHolder(currentMediaItem)?.apply {
            sbDuration?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; the progress set in onMediaProgressChange does not
                    // trigger a seek.
                    if (fromUser) {
                        mediaService?.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }

        if (currItem != null) {
            searchAdapter.updateItem(currItem, prevItem)
        }
    }

    /**
     * Updates the visible row's labels and seek bar directly and stores progress in the adapter
     * item without a notify, so frequent ticks do not rebind the row.
     */
    override fun onMediaProgressChange(currentMediaItem: MediaItem) {

        this.currentMediaItem = currentMediaItem

        findViewHolder(currentMediaItem)?.apply {
            tvTotalDuration.text = milliSecondsToTimer(currentMediaItem.mediaDuration)
            tvCurrentTime.text = milliSecondsToTimer(currentMediaItem.mediaCurrentProgress)
            sbDuration.max = currentMediaItem.mediaDuration
            sbDuration.progress = currentMediaItem.mediaCurrentProgress


            // This runs inside the view-holder block, so the adapter item is updated only while
            // its row is visible.
            val currItem = searchAdapter.getItemById(currentMediaItem.id)
            currItem?.mediaState = currentMediaItem.mediaState
            currItem?.mediaCurrentProgress = currentMediaItem.mediaCurrentProgress
            currItem?.mediaDuration = currentMediaItem.mediaDuration

            searchAdapter.updateItemWithoutNotify(currItem!!)
        }
    }

    /**
     * Returns null when the item is not in the adapter or its row is not currently laid out.
     */
    private fun findViewHolder(mediaItem: MediaItem): SearchAdapter.ViewHolder? {
        var viewHolder: SearchAdapter.ViewHolder? = null
        val position = searchAdapter.getItemPositionById(mediaItem.id)
        if (position != -1) {
            val vh =
                binding.rvSearchResult.findViewHolderForAdapterPosition(position)
            if (vh is SearchAdapter.ViewHolder) {
                viewHolder = vh
            }
        }
        return viewHolder
    }

    private fun startTimer() {

        // Cancels any running timer first, so only one reporting task exists at a time.
        timer?.cancel()
        timer = Timer()
        // report listening progress to history every 10 seconds
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (mediaService != null && currentMediaItem != null) {
                    val position =
                        TimeUnit.MILLISECONDS.toSeconds(currentMediaItem!!.mediaCurrentProgress.toLong())
                    val duration =
                        TimeUnit.MILLISECONDS.toSeconds(currentMediaItem!!.mediaDuration.toLong())

                    viewModel.addToHistory(
                        currentMediaItem!!.id,
                        position.toInt(),
                        position >= duration - 10
                    )
                }

            }
        }, 0, 10000)
    }
}
