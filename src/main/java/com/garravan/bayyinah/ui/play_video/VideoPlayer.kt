package com.garravan.bayyinah.ui.play_video

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

/**
 * Builds the media source for a video URL whose requests must carry extra headers (the signed
 * CloudFront cookie values); headers without a value are left out. HLS playlists get an HLS
 * source, anything else a progressive one.
 */
class VideoPlayer {

    fun getDataSource(url: String, headers: Map<String, String?>): MediaSource {
        // Null values are dropped. For example, {a=x, b=null} sends only header a.
        val requestProperties = headers.mapNotNull { (name, value) -> value?.let { name to it } }.toMap()
        val dataSourceFactory = DefaultHttpDataSource.Factory().setDefaultRequestProperties(requestProperties)
        val uri = Uri.parse(url)
        val mediaItem = MediaItem.fromUri(uri)
        // The type is inferred from the URI, so an HLS stream whose path lacks .m3u8 goes to the
        // progressive source.
        return if (Util.inferContentType(uri) == C.TYPE_HLS) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
    }
}
