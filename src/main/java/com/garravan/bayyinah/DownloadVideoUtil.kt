/*
 * Lazily builds and holds, for the whole process, the ExoPlayer download stack: a database
 * provider, a download directory, a disk cache that never evicts, an HTTP source factory carrying
 * a cookie header, the DownloadManager and a DownloadTracker. Every getter is synchronized on the
 * object and creates its piece on first call, reusing the earlier pieces, so the manager and the
 * cache share one database and one directory. ensureDownloadManagerInitialized first migrates the
 * legacy action files into the download index and only then builds the manager and tracker.
 * getDataSourceFactory layers a read-only cache source over the network source, and the remaining
 * helpers build media items, renderer factories and download support checks.
 */
package com.garravan.bayyinah

import android.content.Context
import android.util.Log
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.garravan.bayyinah.ui.home.MainActivity
import java.io.File
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

object DownloadVideoUtil {

    /**
     * This matches the service's default channel id, so notifications built by the shared helper
     * go to the channel the service creates.
     */
    const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"

    private const val TAG = "DownloadVideoUtil"

    /**
     * These are legacy action file names, which upgradeActionFile reads into the download index
     * and then deletes.
     */
    private const val DOWNLOAD_ACTION_FILE = "actions"
    private const val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"

    /**
     * Each of these stays null until its getter first builds it, and from then on it is kept for
     * the life of the process.
     */
    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var downloadNotificationHelper: DownloadNotificationHelper? = null
    private var downloadTracker: DownloadTracker? = null
    private var downloadManager: DownloadManager? = null
    private var downloadCache: Cache? = null

    private var downloadDirectory: File? = null
    private var databaseProvider: DatabaseProvider? = null

    fun buildRenderersFactory(
        context: Context,
        preferExtensionRenderer: Boolean,
    ): RenderersFactory {
        // Because useExtensionRenderers returns false, this always resolves to
        // EXTENSION_RENDERER_MODE_OFF, and preferExtensionRenderer has no effect.
        @DefaultRenderersFactory.ExtensionRendererMode val extensionRendererMode: Int =
            if (useExtensionRenderers()) {
                if (preferExtensionRenderer) {
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                } else {
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                }
            } else {
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
            }
        return DefaultRenderersFactory(context.applicationContext)
            .setExtensionRendererMode(extensionRendererMode)
    }

    /**
     * Returns a string resource saying why an item cannot be downloaded, or 0 when neither check
     * fails. An ad configuration is checked first, then any scheme other than http or https. A
     * null item or URI has a null scheme, so it gets download_scheme_unsupported; a file URI gets
     * the same result.
     */
    fun getDownloadUnsupportedStringId(mediaItem: MediaItem?): Int {
        val playbackProperties = mediaItem?.playbackProperties
        return if (playbackProperties?.adsConfiguration != null) R.string.download_ads_unsupported else if ("http" != playbackProperties?.uri?.scheme && "https" != playbackProperties?.uri?.scheme) R.string.download_scheme_unsupported else 0
    }

    fun createMediaItem(
        uri: String?,
        title: String?,
        videoDescription: String? = null,
        tag: Int,
    ): MediaItem {
        // The MIME type is fixed to M3U8, so every item is treated as an HLS playlist whatever the
        // URI's extension.
        val builder = MediaItem.Builder()
            .setUri(uri)
            .setMediaMetadata(
                MediaMetadata
                    .Builder()
                    .setTitle(title)
                    .setDescription(videoDescription)
                    .build()
            )
            .setTag(tag)
            .setMimeType(MimeTypes.APPLICATION_M3U8)

        return builder.build()
    }


    @Synchronized
    fun getHttpDataSourceFactory(context: Context): HttpDataSource.Factory? {
        // The factory is built once, so the cookie read on the first call stays in the default
        // request properties, and later changes to MainActivity.httpCookie do not reach it.
        if (httpDataSourceFactory == null) {
            // This installs a process-wide CookieHandler that accepts cookies only from the server
            // that set them.
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            val httpCookie = MainActivity.httpCookie
            if (httpCookie?.value != null) {
                // Cross-protocol redirects are allowed, so a hop between http and https is
                // followed.
                httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
                    .setUserAgent(Util.getUserAgent(context, "Bayyinah"))
                    .setDefaultRequestProperties(
                        mapOf("Cookie" to httpCookie.value!!)
                    )
            } else {
                httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
                    .setUserAgent(Util.getUserAgent(context, "Bayyinah"))
                    .setDefaultRequestProperties(
                        mapOf("Cookie" to "")
                    )
            }
        }
        return httpDataSourceFactory
    }

    /**
     * Returns a [DataSource.Factory].
     */
    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory? {
        // When either the cache or the upstream factory could not be built, this stores and
        // returns null, so the next call tries to build it again.
        if (dataSourceFactory == null) {
            val applicationContext = context.applicationContext
            val upstreamFactory =
                getHttpDataSourceFactory(applicationContext)?.let { DefaultDataSourceFactory(context.applicationContext, it) }
            val downloadCache = getDownloadCache(applicationContext)
            dataSourceFactory =
                if (downloadCache != null && upstreamFactory != null) buildReadOnlyCacheDataSource(upstreamFactory, downloadCache) else null
        }
        return dataSourceFactory
    }

    @Synchronized
    fun getDownloadNotificationHelper(context: Context?): DownloadNotificationHelper? {
        // The first non-null context fixes the helper; a null context before that returns null.
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper =
                context?.let { DownloadNotificationHelper(it, DOWNLOAD_NOTIFICATION_CHANNEL_ID) }
        }
        return downloadNotificationHelper
    }

    @Synchronized
    fun getDownloadManager(context: Context?): DownloadManager? {
        // A null context skips initialization and returns whatever manager already exists, which
        // may be null.
        if (context != null) {
            ensureDownloadManagerInitialized(context)
        }
        return downloadManager
    }

    @Synchronized
    fun getDownloadTracker(context: Context?): DownloadTracker? {
        if (context != null) {
            ensureDownloadManagerInitialized(context)
        }
        return downloadTracker
    }

    @Synchronized
    private fun getDownloadCache(context: Context): Cache? {
        if (downloadCache == null) {
            // Media is stored in a downloads subfolder of the download directory, and
            // NoOpCacheEvictor never deletes entries to make room.
            val downloadContentDirectory = File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY)
            val provider = getDatabaseProvider(context)
            downloadCache =
                provider?.let { SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), it) }
        }
        return downloadCache
    }

    @Synchronized
    private fun ensureDownloadManagerInitialized(context: Context) {
        // The action files are migrated into the index before the manager is created, so the
        // legacy entries are already in the database when the manager opens it.
        if (downloadManager == null) {
            val provider = getDatabaseProvider(context)
            val downloadIndex =
                provider?.let { DefaultDownloadIndex(it) }
            if(downloadIndex != null) {
                // Entries from the plain action file are added with addNewDownloadsAsCompleted
                // false, and those from the tracker file are marked completed.
                upgradeActionFile(
                    context,
                    DOWNLOAD_ACTION_FILE,
                    downloadIndex,  /* addNewDownloadsAsCompleted= */
                    false
                )
                upgradeActionFile(
                    context,
                    DOWNLOAD_TRACKER_ACTION_FILE,
                    downloadIndex,  /* addNewDownloadsAsCompleted= */
                    true
                )
            }
            val managerProvider = getDatabaseProvider(context)
            // The manager needs the database, the cache and the HTTP factory, and it runs
            // downloads on a pool of six threads. If any of the three is null the chain yields
            // null, and then the tracker below is null too.
            downloadManager =
                managerProvider?.let {
                    getDownloadCache(context)?.let { cache ->
                        getHttpDataSourceFactory(context)?.let { upstreamFactory ->
                            DownloadManager(context,
                                it, cache, upstreamFactory,
                                Executors.newFixedThreadPool( /* nThreads= */6))
                        }
                    }
                }
            downloadTracker =
                downloadManager?.let {
                    DownloadTracker(context, getHttpDataSourceFactory(context), it)
                }
        }
    }

    @Synchronized
    private fun upgradeActionFile(
        context: Context,
        fileName: String,
        downloadIndex: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean,
    ) {
        try {
            // With deleteOnFailure true, a file that fails to parse is deleted, and an IOException
            // is only logged, so initialization carries on.
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(getDownloadDirectory(context), fileName),  /* downloadIdProvider= */
                null,
                downloadIndex,  /* deleteOnFailure= */
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            Log.e(TAG, "Failed to upgrade action file: $fileName", e)
        }
    }

    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider? {
        if (databaseProvider == null) {
            // One provider instance backs both the download index and the cache.
            databaseProvider = ExoDatabaseProvider(context)
        }
        return databaseProvider
    }

    @Synchronized
    private fun getDownloadDirectory(context: Context): File? {
        // App-specific external storage is tried first, and internal filesDir is used when
        // getExternalFilesDir returns null.
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir( /* type= */null)
            if (downloadDirectory == null) {
                downloadDirectory = context.filesDir
            }
        }
        return downloadDirectory
    }

    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory,
        cache: Cache,
    ): CacheDataSource.Factory {
        // The write sink is null, so this source reads cached data but never stores what it
        // fetches from upstream. FLAG_IGNORE_CACHE_ON_ERROR sends reads to upstream after a cache
        // read error.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    private fun useExtensionRenderers(): Boolean {
        return false
    }
}
