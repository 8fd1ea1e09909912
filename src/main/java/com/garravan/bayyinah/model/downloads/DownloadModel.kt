/*
 * Holds one downloaded video's playback, progress and metadata state for display. Every property
 * is mutable and defaulted, so an instance can be filled in field by field.
 */
package com.garravan.bayyinah.model.downloads

import android.net.Uri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class DownloadModel(
    var videoId: Int? = null,
    var isPlaying: Boolean = false,
    internal var file: File? = null,
    var progress: Int = 0,
    var uri: Uri? = null,
    var title: String? = null,
    var date: String? = null,
    var description: String? = null,
    var quality: String? = null,
    var isPlayButtonHandle: Boolean = false,
    var maxProgress: Int = 0,
    var endProgress: Int = 0
) {
    // Uses the file's last-modified time when a file is set, otherwise the stored date
    val formattedDate: String?
        get() = if (file != null) {
            val simpleDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.getDefault())
            // File.lastModified returns 0 for a missing file, which gives the epoch date.
            val date = Date(file!!.lastModified())
            // The format-then-parse round trip drops milliseconds, and the returned text comes
            // from Date.toString rather than from this pattern.
            simpleDateFormat.parse(simpleDateFormat.format(date)).toString()
        } else {
            date
        }
}
