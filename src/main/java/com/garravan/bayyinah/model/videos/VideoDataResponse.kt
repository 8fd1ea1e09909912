/*
 * Models one video as Gson parses it from JSON, grouping its media sources, cookies, progress,
 * comments, documents, playlists and bookmarks under their JSON keys. The last two flags carry no
 * SerializedName and default to false, so they hold local state rather than server values.
 */
package com.garravan.bayyinah.model.videos

import com.google.gson.annotations.SerializedName
import com.garravan.bayyinah.model.get_cookie.GetCookieData

/**
 * Unlike the other JSON-backed properties, icon_url is non-null and has no default, so Kotlin
 * callers building this object must supply it. durationSeconds is the only property whose name
 * differs from its JSON key, duration_seconds; the rest keep the snake_case key names.
 */
data class VideoDataResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("icon_url")
    var icon_url: String,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("video")
    var video: String? = null,
    @SerializedName("adaptive_video")
    var adaptive_video: String? = null,
    @SerializedName("video_cookies")
    var video_cookies: GetCookieData? = null,
    @SerializedName("adaptive_video_v2")
    var adaptive_video_v2: String? = null,
    @SerializedName("video_urls")
    var video_urls: VideoDataUrls? = null,
    @SerializedName("video_urls_v2")
    var video_urls_v2: VideoDataUrlsV2? = null,
    @SerializedName("audio")
    var audio: String? = null,
    @SerializedName("created_at")
    var created_at: String? = null,
    @SerializedName("completed")
    var completed: Boolean? = null,
    @SerializedName("time")
    var time: Int? = null,
    @SerializedName("duration_seconds")
    var durationSeconds: Double? = null,
    @SerializedName("bookmarked")
    var bookmarked: Boolean? = null,
    @SerializedName("documents")
    var documents: List<DocumentData>? = null,
    @SerializedName("comments")
    var comments: List<VideoDataCommentsResponse>? = null,
    @SerializedName("enable_comments")
    var enable_comments: Boolean? = null,
    @SerializedName("meta")
    var meta: VideoMetaResponse? = null,
    @SerializedName("playlists")
    var playlists: List<Int>? = null,
    @SerializedName("live_stream_id")
    var live_stream_id: Int? = null,
    @SerializedName("bookmarks")
    var bookmarks: List<Bookmark>? = null,
    var isDownloaded: Boolean = false,
    var isCurrentlyPlaying: Boolean = false
) {
    // Each bookmark entry holds only an id, parsed as a String even though the video's own id is
    // an Int.
    data class Bookmark(
        @SerializedName("id")
        var id: String? = null
    )
}
