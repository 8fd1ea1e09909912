/*
 * Keeps an in-memory map from each download's request URI to its ExoPlayer Download. The map is
 * filled from the download index at construction and kept current by a DownloadManager listener,
 * which also passes completion, failure and removal events on to registered Listeners. Starting a
 * download goes through StartDownloadDialogHelper: it prepares a DownloadHelper, then either
 * queues the whole stream or shows a quality dialog whose click selects tracks and sends a request
 * to DownloadVideoService. The helper writes the outer trackName, which buildDownloadRequest then
 * embeds in the request's JSON data. Removal is also sent through the service, using the request
 * id found in the map.
 */
package com.garravan.bayyinah

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.garravan.bayyinah.utils.getCurrentDate
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

/** Tracks media that has been downloaded.  */
class DownloadTracker(
        /** Returns the context.  */
        val context: Context,
        private val httpDataSourceFactory: HttpDataSource.Factory?,
        downloadManager: DownloadManager,
        var listeners: CopyOnWriteArraySet<Listener> = CopyOnWriteArraySet(),
        var downloads: HashMap<Uri, Download> = HashMap(),
) {
    /** Listens for changes in the tracked downloads.  */
    interface Listener {
        /** Called when a tracked download has completed. */
        fun onDownloadAdded(download: Download)

        /** Called when a tracked download has been removed. */
        fun onDownloadRemoved(download: Download)

        /** Called when a tracked download has failed. */
        fun onDownloadFailed(download: Download)
    }

    private val TAG = "DownloadTracker"
    /**
     * Read once from the manager at construction; loadDownloads queries it to seed the map.
     */
    var downloadIndex: DownloadIndex? = downloadManager.downloadIndex
        private set
    /**
     * Only one helper is kept at a time; addDownload releases the previous one before replacing
     * it.
     */
    private var startDownloadDialogHelper: StartDownloadDialogHelper? = null
    /**
     * Shared by the quality dialog and by the track selection in onClick; onClick adds no
     * selection while this is null.
     */
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = DownloadHelper.getDefaultTrackSelectorParameters(context)

    /**
     * Set by onClick from the chosen format and read by buildDownloadRequest as "quality". Nothing
     * here resets it, so it keeps its last value between downloads.
     */
    var trackName: String? = null
        private set

    init {
        // The listener is registered before loadDownloads runs, so changes reported during loading
        // also reach the map.
        downloadManager.addListener(
                object : DownloadManager.Listener {
                    override fun onDownloadChanged(
                            downloadManager: DownloadManager,
                            download: Download,
                            finalException: Exception?
                    ) {
                        // Every state change, including queued or in-progress states, overwrites
                        // the entry for that URI.
                        downloads[download.request.uri] = download
                        // Only the completed and failed states notify listeners; other states
                        // update the map silently.
                        when (download.state) {
                            Download.STATE_COMPLETED -> {
                                for (listener in listeners) {
                                    listener.onDownloadAdded(download)
                                }
                            }
                            Download.STATE_FAILED -> {
                                for (listener in listeners) {
                                    listener.onDownloadFailed(download)
                                }
                            }
                            else -> {}
                        }
                    }

                    override fun onDownloadRemoved(
                            downloadManager: DownloadManager,
                            download: Download
                    ) {
                        // The entry leaves the map before listeners run, so a listener calling
                        // isDownloaded for this URI gets false.
                        downloads.remove(download.request.uri)
                        for (listener in listeners) {
                            listener.onDownloadRemoved(download)
                        }
                    }
                })
        loadDownloads()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * A null listener is accepted and ignored.
     */
    fun removeListener(listener: Listener?) {
        if (listener != null) {
            listeners.remove(listener)
        }
    }

    /**
     * Any tracked state except failed counts. For example, an entry in STATE_DOWNLOADING returns
     * true, while a failed entry or a media item without playback properties returns false.
     */
    fun isDownloaded(mediaItem: MediaItem): Boolean {
        val download = downloads[mediaItem.playbackProperties?.uri]
        return download != null && download.state != Download.STATE_FAILED
    }

    /**
     * Applies the same rule as isDownloaded, but returns the stored request, for example for
     * playback of downloaded content.
     */
    fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download = downloads[uri]
        return if (download != null && download.state != Download.STATE_FAILED) download.request else null
    }

    fun addDownload(
            activity: AppCompatActivity?,
            fragmentManager: FragmentManager?,
            mediaItem: MediaItem,
            renderersFactory: RenderersFactory?
    ) {
        val download = downloads[mediaItem.playbackProperties?.uri]
        // Any existing entry that has not failed means no new dialog is started for this URI.
        if (download == null || download.state == Download.STATE_FAILED) {
            // Releasing the old helper frees its DownloadHelper and dismisses its dialog if that
            // dialog is added.
            startDownloadDialogHelper?.release()
            val downloadHelper =
                    DownloadHelper.forMediaItem(
                            context, mediaItem, renderersFactory, httpDataSourceFactory)
            // Construction alone starts preparation in the helper's init, so no further call is
            // needed here.
            startDownloadDialogHelper =
                    StartDownloadDialogHelper(activity, fragmentManager, downloadHelper, mediaItem)
        }
    }

    fun removeDownload(mediaItem: MediaItem) {
        val download = downloads[mediaItem.playbackProperties?.uri]
        if (download != null) {
            // Removal goes through the service by request id; untracked items are
            // ignored.
            DownloadService.sendRemoveDownload(
                    context, DownloadVideoService::class.java, download.request.id, false)
        }
    }

    /**
     * Same as the MediaItem overload, but looks the entry up by URI directly.
     */
    fun removeDownload(uri: Uri) {
        val download = downloads[uri]
        if (download != null) {
            DownloadService.sendRemoveDownload(
                    context, DownloadVideoService::class.java, download.request.id, false)
        }
    }

    private fun loadDownloads() {
        try {
            // use closes the cursor when done. Rows with the same request URI overwrite earlier
            // ones.
            downloadIndex?.getDownloads()?.use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloads[download.request.uri] = download
                }
            }
        } catch (e: IOException) {
            // On failure the map keeps whatever was loaded before the error.
            Log.w(TAG, "Failed to query downloads", e)
        }
    }

    // Internal classes.
    inner class StartDownloadDialogHelper(
            private val activity: AppCompatActivity?,
            private val fragmentManager: FragmentManager?,
            private val downloadHelper: DownloadHelper,
            private val mediaItem: MediaItem,
    ) : DialogInterface.OnClickListener,
            DialogInterface.OnDismissListener {

        private var downloadQualitySelectionDialog: DownloadQualitySelectionDialog? = null
        private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
        /**
         * Attached to every built request through copyWithKeySetId.
         */
        private var keySetId: ByteArray? = null

        init {
            // Preparation runs asynchronously; success continues in onDownloadPrepared, and
            // failure only shows a toast and logs, so nothing is queued.
            downloadHelper.prepare(object : DownloadHelper.Callback {

                // DownloadHelper.Callback implementation.

                override fun onPrepared(helper: DownloadHelper) {
                    onDownloadPrepared(helper)
                }

                override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                    // Live content gets its own toast and log text; every other preparation error
                    // uses the generic start error.
                    val isLiveContent = e is DownloadHelper.LiveContentUnsupportedException
                    val toastStringId = if (isLiveContent) R.string.download_live_unsupported else R.string.download_start_error
                    val logStringId = if (isLiveContent) R.string.unsupported_live_content_down_text else R.string.download_start_error
                    val logMessage = context.getString(logStringId)
                    Toast.makeText(context, toastStringId, Toast.LENGTH_LONG).show()
                    Log.e(TAG, logMessage, e)
                }
            })
        }

        fun release() {
            downloadHelper.release()
            // The dialog is dismissed only if it is currently added to a fragment manager.
            if (downloadQualitySelectionDialog != null && downloadQualitySelectionDialog!!.isAdded) {
                downloadQualitySelectionDialog!!.dismiss()
            }
        }

        // DialogInterface.OnClickListener implementation.

        override fun onClick(dialog: DialogInterface, which: Int) {
            // Each period is cleared first, so only the overrides chosen in the dialog remain.
            // With no dialog or no overrides, the periods are left with no selection.
            for (periodIndex in 0 until downloadHelper.periodCount) {
                downloadHelper.clearTrackSelections(periodIndex)
                if (downloadQualitySelectionDialog?.isDisabled != true && trackSelectorParameters != null) {
                    val mappedTrackOverrides = downloadQualitySelectionDialog?.mediaItemOverrides
                    if (mappedTrackOverrides != null) {
                        downloadHelper.addTrackSelectionForSingleRenderer(
                                periodIndex,
                                0,
                                trackSelectorParameters!!,
                                mappedTrackOverrides)
                    }
                }
            }

            // Get the track groups of the first renderer
            val trackGroups = mappedTrackInfo?.getTrackGroups(0)
            // This is true when trackGroups is null or non-empty. For example, a null
            // mappedTrackInfo still enters the block, and videoTrackGroup is then null.
            if (trackGroups?.isEmpty != true) {
                val videoTrackGroup = trackGroups?.get(0)

                // Check if special behaviour required not to select any tracks
                val mediaItemOverrides = downloadQualitySelectionDialog?.mediaItemOverrides
                // An empty override list ends the click without building a request, so no download
                // starts.
                if (downloadQualitySelectionDialog != null && mediaItemOverrides != null && mediaItemOverrides.isEmpty()) {
                    return  // No tracks selected
                }
                // Takes the first track of the first override and looks up its format in the first
                // group. A null at any step leaves trackInfo null, and trackName becomes null.
                val trackInfo = downloadQualitySelectionDialog?.mediaItemOverrides?.first()?.tracks?.first()?.let {
                    videoTrackGroup?.getFormat(it)?.let { it1 -> DownloadQualityView.TrackInfo(0, 0, it1) }
                }

                trackName = trackInfo?.format?.let { QualityNameProvider().getServerTrackName(it) }
            }

            // Generate download request and start download service

            val downloadRequest = buildDownloadRequest()

            // A request without stream keys is not sent, for example after every period was
            // cleared and none was reselected.
            if (downloadRequest.streamKeys.isNotEmpty()) {
                // Start downloading the selected tracks only
                startDownload(downloadRequest)
            }
        }

        // DialogInterface.OnDismissListener implementation.

        override fun onDismiss(dialogInterface: DialogInterface) {
            // Dropping the reference means a later release() will not try to dismiss this dialog
            // again.
            downloadQualitySelectionDialog = null
            downloadHelper.release()
        }

        // Internal methods.

        fun onDownloadPrepared(helper: DownloadHelper) {
            // With zero periods there is nothing to choose, so the whole stream is queued and the
            // helper is freed.
            if (helper.periodCount == 0) {
                Log.d(TAG, "No periods found. Downloading entire stream.")
                startDownload()
                downloadHelper.release()
                return
            }
            // Only period 0 decides whether the dialog has content and what it shows, while
            // onClick applies the overrides to every period.
            mappedTrackInfo = downloadHelper.getMappedTrackInfo( /* periodIndex= */0)
            if (!DownloadQualitySelectionDialog().willHaveContent(mappedTrackInfo!!)) {
                Log.d(TAG, "No dialog content. Downloading entire stream.")
                startDownload()
                downloadHelper.release()
                return
            }
            // This helper is passed as both the click and dismiss listener, so onClick and
            // onDismiss receive the dialog's events.
            downloadQualitySelectionDialog = DownloadQualitySelectionDialog().createForMappedTrackInfoAndParameters(
                    R.string.download_quality_title,
                    mappedTrackInfo, trackSelectorParameters, false,
                    false,  /* onClickListener= */
                    this,  /* onDismissListener= */this)


            // If the activity or fragment manager is gone, the dialog is not shown. The helper
            // stays prepared until the next addDownload releases it.
            if (fragmentManager != null &&
                    activity != null &&
                    !activity.isFinishing &&
                    !activity.isDestroyed &&
                    !fragmentManager.isDestroyed) {
                downloadQualitySelectionDialog?.show(fragmentManager,  /* tag= */null)
            }
        }

        private fun startDownload() {
            startDownload(buildDownloadRequest())
        }

        private fun startDownload(downloadRequest: DownloadRequest) {
            // foreground is false, so the add request is sent without asking the service to run in
            // the foreground.
            DownloadService.sendAddDownload(
                    context, DownloadVideoService::class.java,
                    downloadRequest,  /* foreground= */false)
        }

        private fun buildDownloadRequest(): DownloadRequest {
            val data = JSONObject(mapOf(
                    "videoId" to mediaItem.playbackProperties?.tag,
                    "title" to mediaItem.mediaMetadata.title,
                    "description" to mediaItem.mediaMetadata.description,
                    "date" to getCurrentDate(),
                    "quality" to trackName
            ))
            // The JSON text is sent as UTF-8 bytes in the request's data, and keySetId is then
            // attached to a copy of the request.
            return downloadHelper.getDownloadRequest(Util.getUtf8Bytes(data.toString())).copyWithKeySetId(keySetId)
        }
    }
}
