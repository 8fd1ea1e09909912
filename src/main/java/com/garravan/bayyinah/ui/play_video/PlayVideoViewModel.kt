/*
 * Backs the video player screen: it loads a video with its subtitles and signed cookie, keeps the
 * live discussion under that video, and handles bookmarks, watch history, downloads, settings and
 * playlists. Each request builds a bearer token from appPreferences, launches a coroutine on
 * ioDispatcher, and collects a repository flow of Result values into a matching _handle method
 * that switches on LOADING, SUCCESS, ERROR and EXPIRED. Failures are posted to _handleError as
 * one-shot Events, and successes update the LiveData the screen observes. The discussion is held
 * as a mutable tree in _discussionDataResponse; REST results and Pusher events both rewrite it and
 * then repost the flattened, reversed UI list. getVideos resets the Pusher subscription before
 * loading, and _handleGetVideo subscribes a new channel on success.
 */
package com.garravan.bayyinah.ui.play_video

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.garravan.bayyinah.BuildConfig
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.DatabaseProvider
import com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepository
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository
import com.garravan.bayyinah.data.repositories.user.UserRepository
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.events.SendCookieData
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.add_comments.AddCommentBody
import com.garravan.bayyinah.model.add_comments.AddCommentResponse
import com.garravan.bayyinah.model.add_comments.AddReplyCommentResponse
import com.garravan.bayyinah.model.add_comments.AddReplyCommentBody
import com.garravan.bayyinah.model.bookmarks.AddBookmarkBody
import com.garravan.bayyinah.model.bookmarks.BookmarksResponse
import com.garravan.bayyinah.model.bookmarks.DeleteBookmarkResponse
import com.garravan.bayyinah.model.livestream.DiscussionDataResponse
import com.garravan.bayyinah.model.livestream.DiscussionResponse
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.model.notification.ReadNotificationsResponse
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse.PlaylistDetailsDataResponse
import com.garravan.bayyinah.model.playlist.PlaylistResponse.PlaylistDataResponse
import com.garravan.bayyinah.model.playlist.SyncPlaylistBody
import com.garravan.bayyinah.model.recently_viewed_videos.AddHistoryBody
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosResponse
import com.garravan.bayyinah.model.settings.SettingsResponse
import com.garravan.bayyinah.model.settings.UpdateSettingsBody
import com.garravan.bayyinah.model.videos.SubtitlesResponse
import com.garravan.bayyinah.model.videos.VideoDataResponse
import com.garravan.bayyinah.model.videos.VideoResponse
import com.garravan.bayyinah.model.videos.download.DownloadBody
import com.garravan.bayyinah.utilities.Failure
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.DownloadHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class PlayVideoViewModel @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val videoRepository: VideoRepository,
    val appPreferences: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    /**
     * The live comment subscription for the current video. _handleGetVideo replaces it on a
     * successful load, and clearPusher unsubscribes it by name and sets it back to null.
     */
    var channel: Channel? = null

    /**
     * Only getVideoCookie drives this. It posts true on LOADING and false on every other status,
     * and it uses postValue because the collector runs on ioDispatcher.
     */
    var loading = MutableLiveData<Boolean>()
    /**
     * One-shot error events for the screen. Every handler posts here with postValue, so it can be
     * called from any coroutine thread.
     */
    private val _handleError = MutableLiveData<com.garravan.bayyinah.utilities.Event<Failure>>()
    /**
     * The bookmark and download handlers rebuild this list from its current value. If it holds no
     * value yet, the mapped result is null and null is posted.
     */
    private val _videoData = MutableLiveData<List<VideoDataResponse>>()
    /**
     * The video from the last successful load. The bookmark and download handlers change its
     * fields in place, so the playing video reflects them without a reload.
     */
    private var currentVideo: VideoDataResponse? = null

    /**
     * Set by getVideos and stays -1 until the first load. _handleDeleteVideoDownload matches
     * against this field rather than against an id passed to deleteVideoDownload.
     */
    var videoId: Int = -1
    /**
     * The cookie is only fetched when isFirst is false; the first call does nothing. On success,
     * the cookie data is posted with the given video URI for the player to build its data source.
     * A response without cookie data posts nothing.
     */
    fun getVideoCookie(videoId: Int, isFirst: Boolean, videoUri: Uri) {
        val systemToken = "Bearer " + appPreferences.token
        if (!isFirst) {
            viewModelScope.launch(ioDispatcher) {
                videoRepository.getSignedCookie(systemToken, videoId).collect {
                    when (it.status) {
                        Result.Status.LOADING -> {
                            loading.postValue(true)
                        }
                        Result.Status.SUCCESS -> {
                            loading.postValue(false)
                            val cookieResponse = it.data
                            // This inner it shadows the Result and is the cookie payload. It is
                            // sent on the default EventBus together with the URI, so any
                            // subscriber to SendCookieData receives both.
                            cookieResponse?.data?.let {
                                EventBus.getDefault().post(SendCookieData(it, videoUri))
                            }
                        }
                        Result.Status.ERROR -> {
                            loading.postValue(false)
                            _handleError.postValue(
                                com.garravan.bayyinah.utilities.Event(
                                    Failure.ServerError(
                                        it.message!!
                                    )
                                )
                            )
                        }
                        // Here EXPIRED reports ApiExpiredError. Most other handlers in this class
                        // report ApiError or TokenExpiredError for the same status.
                        Result.Status.EXPIRED -> {
                            loading.postValue(false)
                            _handleError.postValue(
                                com.garravan.bayyinah.utilities.Event(
                                    Failure.ApiExpiredError(
                                        it.message!!
                                    )
                                )
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Subtitles are fetched alongside the video itself. getVideos starts this before its own
     * request, so the two run concurrently and can finish in either order.
     */
    private fun getVideoSubtitle(videoId: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            videoRepository.getSubtitles(bearerToken, videoId)
                .collect {
                    // _handleVideoSubtitles writes LiveData with .value, which must happen on the
                    // main thread, so each emission is handed to mainDispatcher first.
                    withContext(mainDispatcher) { _handleVideoSubtitles(it) }
                }
        }
    }

    /**
     * Starts loading one video, and the order of steps matters. videoId is updated first so later
     * handlers see the new id. clearPusher runs before the request so the previous video's channel
     * is gone before a successful load subscribes a new one.
     */
    fun getVideos(id: Int) {
        videoId = id
        clearPusher()
        val bearerToken = "Bearer " + appPreferences.token
        getVideoSubtitle(id)
        viewModelScope.launch(ioDispatcher) {
            // The literal "signedCookie" is passed to the repository unchanged. The emitted
            // results go to a VideoResultCollector that holds this view model.
            videoRepository.getVideo(
                bearerToken, id, "signedCookie"
            ).collect(VideoResultCollector(this@PlayVideoViewModel))
        }
    }

    /**
     * Reading pusher here creates and connects the lazy client if it does not exist yet, and then
     * disconnects it. With no channel, only the disconnect runs.
     */
    fun clearPusher() {
        channel?.let { pusher.unsubscribe(it.name) }
        channel = null
        pusher.disconnect()
    }

    /**
     * Sends a new top-level comment. A successful result does not touch the local comment tree.
     */
    fun addComment(videoId: Int, comment: String) {
        val addCommentBody = AddCommentBody(videoId, comment)
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            videoRepository.addComment(bearerToken, addCommentBody)
                .collect { _handleAddComment(it) }
        }
    }

    /**
     * LOADING and SUCCESS are ignored. ERROR posts ServerError and EXPIRED posts ApiError, both
     * carrying the message from the Result.
     */
    private fun _handleAddComment(resource: Result<AddCommentResponse?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario

            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    /**
     * Sends a reply to an existing comment, identified by its id. As with addComment, a successful
     * result leaves the stored tree as it is.
     */
    fun addReplyComment(commentId: Int, message: String) {
        val bearerToken = "Bearer " + appPreferences.token
        val addReplyCommentBody = AddReplyCommentBody(commentId, message)
        viewModelScope.launch(ioDispatcher) {
            videoRepository.addReplyComment(bearerToken, addReplyCommentBody)
                .collect { _handleReplyComment(it) }
        }
    }

    private fun _handleReplyComment(resource: Result<AddReplyCommentResponse?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario

            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    /**
     * Adds a bookmark for the video. The id is also handed to the handler so it can mark the
     * matching entry in the list.
     */
    fun bookmarkVideo(id: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        val addBookmarkBody = AddBookmarkBody(id)
        viewModelScope.launch(ioDispatcher) {
            bookmarkRepository.addBookmark(bearerToken, addBookmarkBody)
                .collect { _handleAddBookmark(it, id) }
        }
    }

    private fun _handleAddBookmark(resource: Result<BookmarksResponse>, id: Int) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            // A SUCCESS without data changes nothing. With data, the video whose id matches gets a
            // one-item bookmarks list holding Bookmark("1"), and currentVideo gets the same
            // without an id check.
            Result.Status.SUCCESS -> {
                if (resource.data != null) {
                    // map changes each item in place and returns the same objects. The posted list
                    // is new, but its elements are shared with the old list.
                    _videoData.postValue(_videoData.value?.map {
                        if (it.id == id) {
                            it.bookmarks = listOf(
                                VideoDataResponse.Bookmark("1")
                            )
                        }
                        it
                    })
                    currentVideo?.let {
                        it.bookmarks = listOf(
                            VideoDataResponse.Bookmark("1")
                        )
                    }
                }
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    fun deleteBookmark(id: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            bookmarkRepository.deleteBookmark(bearerToken, id)
                .collect { _handleDeleteBookmark(it) }
        }
    }

    fun addToHistory(id: Int, positionSeconds: Int, isCompleted: Boolean) {
        val bearerToken = "Bearer " + appPreferences.token
        val addHistoryBody = AddHistoryBody(id, positionSeconds, isCompleted)
        // Not viewModelScope: onDestroy saves here after the view model has been cleared.
        CoroutineScope(ioDispatcher).launch {
            videoRepository.addToHistory(bearerToken, addHistoryBody)
                .collect { _handleAddHistory(it) }
        }
    }

    /**
     * This runs inside the unscoped coroutine from addToHistory, so it can post after the view
     * model has been cleared. postValue on a LiveData with no observers just stores the value.
     */
    private fun _handleAddHistory(resource: Result<RecentlyViewedVideosResponse?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario

            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    private fun _handleDeleteBookmark(resource: Result<DeleteBookmarkResponse>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                _videoData.postValue(_videoData.value?.map {
                    it.bookmarks = null
                    it
                })
                currentVideo?.let {
                    it.bookmarks = null
                }
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    /**
     * Marks notifications as read on the server. Success has no local effect in this class.
     */
    fun readNotifications() {
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            notificationRepository.readNotifications(bearerToken)
                .collect { _handleReadNotifications(it) }
        }
    }

    private fun _handleReadNotifications(resource: Result<ReadNotificationsResponse>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {

            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    /**
     * Starts a download through a new DownloadHelper. Any exception is printed and swallowed, so
     * the caller gets no signal of failure. The DatabaseProvider instance for the context is
     * closed in finally, whether or not the download started.
     */
    fun downloadVideoAudio(url: String, filename: String, context: Context) {
        try {
            val downloadHelper = DownloadHelper()
            downloadHelper.downloadThis(context, Uri.parse(url), filename)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            DatabaseProvider.getInstance(context).close()
        }
    }

    /**
     * Same steps as downloadVideoAudio; only the name differs.
     */
    fun pdfDownload(url: String, filename: String, context: Context) {
        try {
            val downloadHelper = DownloadHelper()
            downloadHelper.downloadThis(context, Uri.parse(url), filename)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            DatabaseProvider.getInstance(context).close()
        }
    }

    /**
     * Only two settings are reachable. "allow_video_popup" sets that flag, and any other type, for
     * example "autoplay", sets autoplay. The other field is left at its default in
     * UpdateSettingsBody.
     */
    fun updateSettings(type: String, state: Boolean) {
        val bearerToken = "Bearer " + appPreferences.token
        // type names the one setting sent, as SettingsViewModel does.
        val updateSettingsBody = if (type == "allow_video_popup") UpdateSettingsBody(allow_video_popup = state)
        else UpdateSettingsBody(
            autoplay = state
        )
        viewModelScope.launch(ioDispatcher) {
            userRepository.updateSettings(bearerToken, updateSettingsBody)
                .collect { _handleUpdateSetting(it) }
        }
    }

    private fun _handleUpdateSetting(resource: Result<SettingsResponse>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    /**
     * Created on first access, which also calls connect(). clearPusher and onCleared both read
     * this property, so even a view model that never subscribes builds and connects a client
     * before disconnecting it. The cluster and key come from BuildConfig.
     */
    val pusher by lazy {
        val pusherOptions = PusherOptions()
        pusherOptions.setCluster(BuildConfig.PUSHER_CLUSTER)
        Pusher(BuildConfig.PUSHER_KEY, pusherOptions).apply {
            connect()
        }
    }

    private fun _handleVideoSubtitles(resource: Result<BaseResponseModel<List<SubtitlesResponse>>?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Replaces the subtitles with the response list. A null body or null data sets
                // null, which observers receive as no subtitles.
                _videoSubtitles.value = resource.data?.data
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    /**
     * Handles the loaded video. It remembers the video, loads the pinned discussion for live
     * streams, and subscribes a signed-in user to the video's comment channel.
     */
    private fun _handleGetVideo(resource: Result<VideoDataResponse?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                currentVideo = resource.data
                // Only live streams load a discussion here. The request asks for pinned comments
                // and uses the video id, not live_stream_id.
                if (resource.data?.live_stream_id != null) {
                    getDiscussion(
                        resource.data?.id.toString(),
                        pinned = true
                    )
                }
                // Without a token no channel is opened, so a guest gets no pushed comments. The
                // channel name joins the PUSHER_CHANNEL prefix, the user id and the video id with
                // dots: user 12 watching video 345 subscribes to a name ending in .12.345.
                if (!appPreferences.token.isNullOrEmpty()) {
                    channel = pusher.subscribe(
                        "${BuildConfig.PUSHER_CHANNEL}.${appPreferences.userId}.${resource.data?.id.toString()}"
                    )
                    // Comments pushed on the live channel are merged into the current discussion
                    channel?.bind(BuildConfig.PUSHER_BIND) { event ->
                        val discussionDataResponse =
                            Gson().fromJson(event.data, DiscussionDataResponse::class.java)
                        // Each event is parsed with Gson into one comment and inserted into the
                        // stored tree. The whole tree is then flattened and converted again.
                        // postValue is used because this callback does not run through
                        // viewModelScope.
                        _discussionDataResponse = parsePushComments(
                            _discussionDataResponse, discussionDataResponse
                        )
                        _getDiscussion.postValue(
                            convertToUIModel(
                                parseComments(_discussionDataResponse)
                            )
                        )
                    }
                }
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    // ***************Discussion*****************

    var _getDiscussion = MutableLiveData<List<DiscussionUIModel>>()
    val getDiscussion: LiveData<List<DiscussionUIModel>>
        get() = _getDiscussion

    /**
     * Starts as null, meaning no filter state has been chosen yet. Calling changeStateOfComments
     * with no argument resets it to null.
     */
    private val _commentsState = MutableLiveData<CommentsState?>().apply {
        value = null
    }
    val commentsState: LiveData<CommentsState?>
        get() = _commentsState

    /**
     * Uses .value, so it must be called on the main thread. It only records the state and does not
     * refilter the list; filterComments does that.
     */
    fun changeStateOfComments(state: CommentsState? = null) {
        _commentsState.value = state
    }

    /**
     * Rebuilds the visible list from the stored tree without a request. PINNED_COMMENTS keeps the
     * top-level comments with pinned set, together with all their replies; replies are not checked
     * for pinned. Any other state leaves the list as it is. This uses .value, so call it on the
     * main thread only.
     */
    fun filterComments(state: CommentsState) {
        when (state) {
            CommentsState.ALL_COMMENTS -> {
                this._getDiscussion.value = convertToUIModel(
                    parseComments(this._discussionDataResponse)
                )
            }
            CommentsState.PINNED_COMMENTS -> {
                this._getDiscussion.value = convertToUIModel(
                    parseComments(this._discussionDataResponse.filter { comment ->
                        comment.pinned
                    })
                )
            }
            else -> {}
        }
    }

    /**
     * Null until the first subtitle response arrives.
     */
    var _videoSubtitles = MutableLiveData<List<SubtitlesResponse>?>(null)
    /**
     * Set by onPlaylistIdReceived and cleared in onCleared.
     */
    private var _playlistId: Int? = null
    private val _isPlaylist = MutableLiveData(false)
    /**
     * Video ids of the open playlist, in list order. getNextPlaylistVideoId and
     * getPrevPlaylistVideoId step through this list.
     */
    val _playlistVideoIds = MutableLiveData<List<Int>?>(null)
    val _playlistItems = MutableLiveData<List<PlaylistDataResponse>>()
    val _playlistDetails = MutableLiveData<PlaylistDetailsDataResponse?>(null)
    /**
     * Ids of the playlists that hold the current video. Entries can be null, because
     * updateInternalVideoPlaylistIds appends whatever id it is given.
     */
    var _videoPlaylistIds = MutableLiveData<List<Int?>?>(null)
    /**
     * The comment tree as last received or updated: top-level comments, each possibly holding
     * replies. The parse helpers below reassign this field as they run.
     */
    private var _discussionDataResponse: MutableList<DiscussionDataResponse> = ArrayList()
    var discussionDataResponse get() = _discussionDataResponse; set(value) { _discussionDataResponse = value }
    // The comment helpers in the receiver form the collectors call them in.
    @JvmName("parsePushCommentsOf") fun List<DiscussionDataResponse>.parsePushComments(comment: DiscussionDataResponse) = parsePushComments(this, comment)
    @JvmName("parseUpdateCommentsOf") fun List<DiscussionDataResponse>.parseUpdateComments(comment: DiscussionDataResponse) = parseUpdateComments(this, comment)
    @JvmName("parseDeleteCommentsOf") fun List<DiscussionDataResponse>.parseDeleteComments(id: Int) = parseDeleteComments(this, id)
    @JvmName("parseCommentsOf") fun List<DiscussionDataResponse>.parseComments() = parseComments(this)
    @JvmName("convertToUIModelOf") fun List<DiscussionDataResponse>.convertToUIModel() = convertToUIModel(this)

    /**
     * pinned is passed straight to the repository. Its default is null, and _handleGetVideo passes
     * true for live streams.
     */
    fun getDiscussion(videoId: String, pinned: Boolean? = null) {
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            videoRepository
                .getDiscussionVideo(bearerToken, videoId, pinned)
                .collect { _handleDiscussion(it) }
        }
    }

    private fun _handleDiscussion(resource: Result<DiscussionResponse?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            // Replaces the whole stored tree. A missing body or list leaves an empty tree, so
            // earlier comments, including those added by push events, are dropped.
            Result.Status.SUCCESS -> {
                // Successful scenario
                _discussionDataResponse = resource.data?.data?.toMutableList() ?: ArrayList()
                _getDiscussion.postValue(convertToUIModel(parseComments(_discussionDataResponse)))
            }
            // Here EXPIRED posts TokenExpiredError with no message, unlike the video handlers
            // above.
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
        }
    }

    /**
     * Returns before any request when no token is stored. A null body is replaced by a default
     * PostAllowToComment, so the repository always receives one.
     */
    fun allowToComment(userId: Int, state: String, postAllowToComment: PostAllowToComment? = null) {
        val bearerToken = "Bearer " + appPreferences.token
        if (appPreferences.token.isNullOrEmpty()) return
        viewModelScope.launch(ioDispatcher) {
            val allowCommentBody = postAllowToComment ?: PostAllowToComment()
            videoRepository
                .allowToComment(bearerToken, userId, state, allowCommentBody)
                .collect { _handleAllowToComment(it) }
        }
    }

    private fun _handleAllowToComment(resource: Result<BaseResponseModel<List<Any>?>>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario

            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
        }
    }

    /**
     * Converts the tree recursively and reverses every level: comments [A, B, C] become [C, B, A],
     * and the same happens inside each replies list. The second field is always the empty string,
     * and a null input gives null.
     */
    fun convertToUIModel(
        data: List<DiscussionDataResponse>? = null
    ): List<DiscussionUIModel.DiscussionItem>? {
        return data?.map {
            DiscussionUIModel.DiscussionItem(
                it.id,
                "",
                it.message,
                it.level,
                it.user,
                convertToUIModel(it.replies),
                it.approval_state,
                it.created_at,
                it.pinned,
                it.edited
            )
        }?.reversed()
    }

    /**
     * Pins a comment by id. Success makes no local change, so the pinned flag in the stored tree
     * stays as it was until the tree is replaced or updated.
     */
    fun pinCommend(commentId: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        if (appPreferences.token.isNullOrEmpty()) return
        viewModelScope.launch(ioDispatcher) {
            videoRepository
                .pinComment(bearerToken, commentId)
                .collect { _handlePinComment(it) }
        }
    }

    private fun _handlePinComment(resource: Result<BaseResponseModel<List<Any>?>>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
        }
    }

    /**
     * The counterpart of pinCommend for unpinning, with the same token check and the same
     * handling.
     */
    fun unPinCommend(commentId: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        if (appPreferences.token.isNullOrEmpty()) return
        viewModelScope.launch(ioDispatcher) {
            videoRepository
                .unPinComment(bearerToken, commentId)
                .collect { _handleUnPinComment(it) }
        }
    }

    private fun _handleUnPinComment(resource: Result<BaseResponseModel<List<Any>?>>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
        }
    }

    /**
     * Sends the edited text. On success the returned comment replaces the old one in the stored
     * tree.
     */
    fun editCommend(commentId: Int, editComment: EditComment) {
        val bearerToken = "Bearer " + appPreferences.token
        if (appPreferences.token.isNullOrEmpty()) return
        viewModelScope.launch(ioDispatcher) {
            videoRepository
                .discussionEditComment(bearerToken, commentId, editComment)
                .collect { _handleEditComment(it) }
        }
    }

    private fun _handleEditComment(resource: Result<BaseResponseModel<Any>?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            // data is typed Any, so the update only happens when the parsed data is a
            // DiscussionDataResponse instance. Otherwise the cast gives null and the list is left
            // unchanged.
            Result.Status.SUCCESS -> {
                // Successful scenario
                (resource.data?.data as? DiscussionDataResponse)?.let { updatedComment ->
                    _discussionDataResponse = parseUpdateComments(
                        _discussionDataResponse, updatedComment
                    )
                    _getDiscussion.postValue(
                        convertToUIModel(
                            parseComments(_discussionDataResponse)
                        )
                    )
                }
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
        }
    }

    /**
     * Replaces one comment by id. A top-level comment is swapped into a new list. A reply is found
     * by walking the tree for its parent_id and is swapped inside that parent's replies list.
     * Example: with A holding B and B holding C, editing C (parent_id B) recurses from A into B
     * and replaces C there. The recursive calls' return values are dropped, because the change is
     * made on the shared parent object.
     */
    private fun parseUpdateComments(
        data: List<DiscussionDataResponse>?,
        updatedComment: DiscussionDataResponse
    ): MutableList<DiscussionDataResponse> {
        if (updatedComment.parent_id == null) {
            _discussionDataResponse = data?.map {
                if (it.id == updatedComment.id) updatedComment else it
            }?.toMutableList()
                ?: ArrayList()
            return _discussionDataResponse
        } else {
            data?.forEach {
                if (it.id == updatedComment.parent_id) {
                    it.replies = it.replies?.map { subData ->
                        if (subData.id == updatedComment.id) updatedComment else subData
                    }
                } else {
                    // The nested call also reassigns _discussionDataResponse to the nested list.
                    // The assignment after the loop restores it to the top-level list.
                    parseUpdateComments(it.replies, updatedComment)
                }
            }
        }
        _discussionDataResponse = data?.toMutableList() ?: ArrayList()
        return _discussionDataResponse
    }

    /**
     * Deletes a comment by id. On success the same id is removed locally at every depth.
     */
    fun deleteCommend(commentId: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        if (appPreferences.token.isNullOrEmpty()) return
        viewModelScope.launch(ioDispatcher) {
            videoRepository
                .discussionDeleteComment(bearerToken, commentId)
                .collect { _handleDeleteComment(it, commentId) }
        }
    }

    private fun _handleDeleteComment(resource: Result<BaseResponseModel<List<Any>>?>, commentId: Int) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario
                _discussionDataResponse = parseDeleteComments(
                    _discussionDataResponse, commentId
                )
                _getDiscussion.postValue(
                    convertToUIModel(
                        parseComments(_discussionDataResponse)
                    )
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
        }
    }

    /**
     * Removes every comment with this id at each level and recurses into the replies of the
     * comments kept. Example: [A with replies B and C, D] and id C give [A with reply B, D]. A
     * null list gives an empty list without touching the stored field.
     */
    private fun parseDeleteComments(data: List<DiscussionDataResponse>?, id: Int): MutableList<DiscussionDataResponse> {
        if (data == null) return ArrayList()
        val resultPS = data.filter { it.id != id }
        resultPS.forEach {
            if (it.replies != null) {
                it.replies = parseDeleteComments(it.replies, id)
            }
        }
        // Nested calls set the field to their own sub-list first. The outermost call finishes
        // last, so the field ends as the filtered top-level list.
        _discussionDataResponse = resultPS.toMutableList()
        return _discussionDataResponse
    }

    /**
     * Inserts a pushed comment into the tree. A null parent_id appends it at the top level.
     * Otherwise it is appended to the replies of the matching parent at any depth. A parent whose
     * replies list is null gets a new list holding the reply. A null data list gives an
     * empty list, and the top-level comment is then not added.
     */
    private fun parsePushComments(data: List<DiscussionDataResponse>?, comment: DiscussionDataResponse): MutableList<DiscussionDataResponse> {
        if (comment.parent_id == null) {
            _discussionDataResponse = data?.toMutableList()?.apply {
                this.add(comment)
            }
                ?: ArrayList()
            return _discussionDataResponse
        } else {
            data?.forEach {
                if (it.id == comment.parent_id) {
                    it.replies = (it.replies?.toMutableList() ?: ArrayList()).apply {
                        this.add(comment)
                    }
                } else {
                    // As in parseUpdateComments, the nested call's result is dropped and the field
                    // is reset after the loop. The reply reaches the tree through the shared
                    // parent object.
                    parsePushComments(it.replies, comment)
                }
            }
        }
        _discussionDataResponse = data?.toMutableList() ?: ArrayList()
        return _discussionDataResponse
    }

    /**
     * Collects every descendant of a reply, depth-first, into one flat list. It sets level on the
     * way and empties each node's replies once its descendants are collected. Example: with B
     * replying to C's parent and C holding D, calling this on B with level 2 gives [C at level 2,
     * D at level 3], and C and D end with empty replies.
     */
    private fun parseComments_getReplies(
        discussionDataResponse: DiscussionDataResponse, level: Int
    ): List<DiscussionDataResponse> {
        val result = ArrayList<DiscussionDataResponse>()
        discussionDataResponse.replies?.forEach {
            it.level = level
            result.add(it)
            val results = parseComments_getReplies(it, level + 1)
            // Its descendants now stand in the flat list beside it, so it keeps no replies of its own.
            it.replies = emptyList()
            if (results.isNotEmpty()) {
                result.addAll(results)
            }
        }
        return result
    }

    /**
     * Keeps the direct replies of a comment at the given level and gives each one its whole
     * subtree as a flat replies list, one level deeper.
     */
    private fun parseComments_updateLevelsReplies(
        discussionDataResponse: DiscussionDataResponse,
        level: Int
    ): List<DiscussionDataResponse> {
        val result = ArrayList<DiscussionDataResponse>()
        discussionDataResponse.replies?.forEach {
            it.level = level
            it.replies = parseComments_getReplies(it, level + 1)
            result.add(it)
        }
        return result
    }

    /**
     * Flattens the tree to two tiers for display. Every top-level comment gets level 0 and each
     * direct reply gets level 1, while deeper replies move into that direct reply's list with
     * levels 2, 3 and so on. The comments are changed in place and the returned list holds the
     * same objects, so the stored tree ends up flattened too. Example: A, B under A and C under B
     * give A(0) with replies [B(1) with replies [C(2)]].
     */
    fun parseComments(
        comments: List<DiscussionDataResponse>
    ): List<DiscussionDataResponse> {
        return List(comments.count()) { index ->
            val comment = comments[index]
            comment.level = 0
            comment.replies = parseComments_updateLevelsReplies(comment, 1)
            // Only direct replies are filtered by approval status. Status 2 or 0 is shown to
            // anyone whose role is not "User", and to a "User" only when they wrote the reply.
            // Status 1, null and any other value are shown. A hidden reply is also removed from
            // the stored tree, because the filtered list is written back into the comment.
            comment.replies = comment.replies?.filter { commentReply ->
                when (commentReply.approval_state?.status) {
                    2, 0 -> (appPreferences.roles != "User" ||
                        appPreferences.userId == commentReply.user.id)
                    1 -> true
                    else -> {
                        true
                    }
                }
            }
            comment
        }
    }

    // ***************Playlist*****************
    internal val playlistDetails: LiveData<PlaylistDetailsDataResponse?> = _playlistDetails

    /**
     * Each getter returns the same LiveData object as the internal property it wraps.
     */
    fun getPlaylistDetails(): LiveData<PlaylistDetailsDataResponse?> = playlistDetails

    internal val isPlaylist: LiveData<Boolean> = _isPlaylist

    fun isPlaylist(): LiveData<Boolean> = isPlaylist

    internal val playlistItems: LiveData<List<PlaylistDataResponse>> = _playlistItems

    fun getPlaylistItems(): LiveData<List<PlaylistDataResponse>> = playlistItems

    internal val playlistVideoIds: LiveData<List<Int>?> = _playlistVideoIds

    fun getPlaylistVideoIds(): LiveData<List<Int>?> = playlistVideoIds

    internal val videoPlaylistIds: LiveData<List<Int?>?> = _videoPlaylistIds

    fun getVideoPlaylistIds(): LiveData<List<Int?>?> = videoPlaylistIds

    internal val videoSubtitles: LiveData<List<SubtitlesResponse>?> = _videoSubtitles

    fun getVideoSubtitles(): LiveData<List<SubtitlesResponse>?> = videoSubtitles

    /**
     * Any exception thrown by the flow is reported as TokenExpiredError, whatever its cause.
     * Emitted values go to a PlaylistDetailsCollector that holds the current video id.
     */
    private fun getPlaylistDetails(playlistId: Int, videoId: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.getPlaylistDetails(bearerToken, playlistId)
                .catch {
                    _handleError.postValue(
                        com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                    )
                }
                .collect(PlaylistDetailsCollector(this@PlayVideoViewModel, videoId))
        }
    }

    /**
     * Calls ids exactly once, synchronously, with the non-null video ids in list order. A null
     * videos list gives an empty list.
     */
    fun extractPlaylistVideoIds(
        videos: List<VideoDataResponse>?,
        ids: (List<Int>) -> Unit
    ) {
        ids(videos?.mapNotNull { video -> video.id }?.toList() ?: listOf())
    }

    private fun _handlePlaylistDetails(resource: Result<PlaylistDetailsDataResponse>, videoId: Int) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            // The id list is first set to empty and then to the real ids. Both steps use .value,
            // so active observers see the empty list before the real one, and this handler must
            // run on the main thread.
            Result.Status.SUCCESS -> {
                // Successful scenario
                _playlistVideoIds.value = listOf()
                extractPlaylistVideoIds(resource.data?.videos) { ids ->
                    _playlistVideoIds.value = ids
                }
                _playlistDetails.value = resource.data
                // Passing the new details directly marks the current video as playing in the list
                // just stored.
                checkSelectedPlaylistVideo(
                    videoId,
                    _playlistDetails.value
                )
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
        }
    }

    // NOTE - Get User Playlist

    fun getPlaylist() {
        // Loads the user's playlists into _playlistItems. The name lookups in addVideoToPlaylist,
        // syncVideos and _handleCreatePlaylist depend on this list having arrived.
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.getPlaylists(bearerToken, 1)
                .catch {
                    _handleError.postValue(
                        com.garravan.bayyinah.utilities.Event(Failure.ServerError(it.message!!))
                    )
                }
                .collect(PlaylistCollector(this@PlayVideoViewModel))
        }
    }

    private fun _handlePlaylists(resource: Result<MutableList<PlaylistDataResponse>>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario
                _playlistItems.value = resource.data
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
        }
    }

    /**
     * Marks the screen as showing a playlist before the details arrive. This uses .value, so call
     * it on the main thread.
     */
    fun onPlaylistIdReceived(playListId: Int, videoId: Int) {
        _playlistId = playListId
        _isPlaylist.value = true
        getPlaylistDetails(playListId, videoId)
    }

    // NOTE - Add To Playlist Calling

    fun addVideoToPlaylist(playlistName: String, videoId: Int) {
        // The playlist is looked up by name in the cached list. If the list is not loaded or no
        // name matches, null is sent as the playlist id.
        val selectedPlaylistId: Int? =
            _playlistItems.value?.firstOrNull { playlist ->
                playlist.name == playlistName
            }?.id
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.addVideoToPlaylist(bearerToken, selectedPlaylistId, videoId)
                .catch {
                    _handleError.postValue(
                        com.garravan.bayyinah.utilities.Event(Failure.ServerError(it.message!!))
                    )
                }
                .collect(AddVideoToPlaylistCollector(this@PlayVideoViewModel, selectedPlaylistId))
        }
    }

    private fun _handleAddVideosToPlaylist(resource: Result<Boolean>, playlistId: Int?) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario
                updateInternalVideoPlaylistIds(playlistId = playlistId)
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
        }
    }

    // NOTE - Sync Playlist Action

    private fun syncPlaylistVideos(videoId: Int, playListIds: List<Int>) {
        // Sends the full set of playlist ids that should hold the video. On success that set
        // replaces _videoPlaylistIds.
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.syncPlaylistVideos(bearerToken, videoId, SyncPlaylistBody(playListIds))
                .catch {
                    _handleError.postValue(
                        com.garravan.bayyinah.utilities.Event(Failure.ServerError(it.message!!))
                    )
                }
                .collect(SyncPlaylistVideosCollector(this@PlayVideoViewModel, playListIds))
        }
    }

    private fun _handleSyncPlaylist(resource: Result<Boolean>, playListIds: List<Int>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario
                updateInternalVideoPlaylistIds(playListIds = playListIds)
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
        }
    }

    /**
     * With no list, one id is appended to the current ids. If _videoPlaylistIds is still null, it
     * stays null and the id is not kept. With a list, that list replaces the current ids outright.
     * Example: current [3] and playlistId 7 give [3, 7]; playListIds [4] gives [4].
     */
    fun updateInternalVideoPlaylistIds(
        playListIds: List<Int?>? = null,
        playlistId: Int? = null
    ) {
        if (playListIds == null) {
            val updatedList = _videoPlaylistIds.value?.toMutableList()
            updatedList?.add(playlistId)
            _videoPlaylistIds.value = updatedList
        } else {
            _videoPlaylistIds.value = playListIds
        }
    }

    /**
     * Marks which video of the playlist is playing. If the requested video is already marked,
     * nothing changes. Otherwise each video is copied with isCurrentlyPlaying true only for the
     * matching id: [7 playing, 9, 11] with videoId 9 becomes [7, 9 playing, 11]. The videos list
     * is replaced on the details object itself, and the same object is set again, which still
     * notifies observers.
     */
    fun checkSelectedPlaylistVideo(
        videoId: Int,
        data: PlaylistDetailsDataResponse? = null
    ) {
        val updatedList: MutableList<VideoDataResponse> = mutableListOf()

        val playlistDetailsResponse = data ?: _playlistDetails.value
        val selectedVideo =
            playlistDetailsResponse?.videos?.firstOrNull { videoModel -> videoModel.id == videoId }

        if (selectedVideo?.isCurrentlyPlaying == true) return
        // indexOf compares whole items, so position is the first item equal to the selected one.
        // With no match, selectedVideo is null and the list is kept as it is.
        val position: Int? = playlistDetailsResponse?.videos?.indexOf(selectedVideo)

        playlistDetailsResponse?.videos?.let { updatedList.addAll(it) }

        if (updatedList.isNotEmpty() && position != null && selectedVideo != null) {
            if (updatedList[position].isCurrentlyPlaying) {
                updatedList[position] = selectedVideo.copy(
                    isCurrentlyPlaying = !updatedList[position].isCurrentlyPlaying
                )
            } else {
                for (index in updatedList.indices) {
                    updatedList[index] = updatedList[index].copy(
                        isCurrentlyPlaying = (updatedList[index].id == videoId)
                    )
                }
            }
        }
        playlistDetailsResponse?.videos = updatedList
        _playlistDetails.value = playlistDetailsResponse
    }

    fun createPlaylist(playlistBody: PlaylistBody, videoId: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            playlistRepository.createPlaylist(bearerToken, playlistBody)
                .catch {
                    _handleError.postValue(
                        com.garravan.bayyinah.utilities.Event(Failure.ServerError(it.message!!))
                    )
                }
                .collect(CreatePlaylistCollector(this@PlayVideoViewModel, videoId, playlistBody))
        }
    }

    private fun _handleCreatePlaylist(
        resource: Result<PlaylistDetailsDataResponse>,
        videoId: Int,
        data: PlaylistBody
    ) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario
                resource.data?.let { playlistData ->
                    onPlaylistAdded(playlistData)
                    // The new playlist was added to the cache just above, so its name can already
                    // be matched here. data.videos is read as playlist names: each name maps to
                    // the id of the first cached playlist with that name, unmatched names are
                    // dropped, and the new playlist id is appended. Example: names [A, B] with A
                    // cached as 3 and B unknown, plus new id 10, give [3, 10]. If data.videos is
                    // null, only the new id is synced.
                    val newPlaylistVideos = data.videos?.mapNotNull { data ->
                        _playlistItems.value?.firstOrNull { playlist ->
                            playlist.name == data
                        }?.id
                    }?.toMutableList()
                    playlistData.id?.let { newPlaylistVideos?.add(it) }
                    syncPlaylistVideos(
                        videoId = videoId,
                        playListIds = (
                            newPlaylistVideos?.filterNotNull()?.toList()
                                ?: listOfNotNull(playlistData.id)
                            )
                    )
                }
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.TokenExpiredError)
                )
            }
        }
    }

    /**
     * Appends a summary of the created playlist to the cached list. videosCount is null when
     * the response has no videos.
     */
    fun onPlaylistAdded(addedPlaylist: PlaylistDetailsDataResponse) {
        val updatedList: MutableList<PlaylistDataResponse> = mutableListOf()
        _playlistItems.value?.let { updatedList.addAll(it) }
        updatedList.add(
            PlaylistDataResponse(
                id = addedPlaylist.id,
                name = addedPlaylist.name,
                notes = addedPlaylist.notes,
                videosCount = addedPlaylist.videos?.size
            )
        )
        _playlistItems.value = updatedList
    }

    /**
     * Disconnecting ends any live comment channel. The channel field itself is not reset here.
     */
    override fun onCleared() {
        super.onCleared()
        _playlistId = null
        pusher.disconnect()
    }

    /**
     * Returns the id that follows videoId in the playlist. An id not in the list gives null. For
     * the last video, get throws and the catch turns that into null. Despite its name, index ends
     * up holding a video id, not a position. Example: with [5, 8, 9], 8 gives 9 and 9 gives null.
     */
    fun getNextPlaylistVideoId(videoId: Int): Int? {
        var index: Int?
        try {
            index = playlistVideoIds.value?.indexOf(videoId)
            if (index == -1) return null
            index = playlistVideoIds.value?.get(index!! + 1)
        } catch (e: Exception) {
            index = null
        }
        return index
    }

    /**
     * The same as getNextPlaylistVideoId in the other direction. With [5, 8, 9], 8 gives 5, and 5
     * gives null because get(-1) throws.
     */
    fun getPrevPlaylistVideoId(videoId: Int): Int? {
        var index: Int?
        try {
            index = playlistVideoIds.value?.indexOf(videoId)
            if (index == -1) return null
            index = playlistVideoIds.value?.get(index!! - 1)
        } catch (e: Exception) {
            index = null
        }
        return index
    }

    @Suppress("UNCHECKED_CAST")
    fun syncVideos(items: List<String>, videoId: Int) {
        // Each selected name maps to the id of the first cached playlist with that name. A name
        // with no match maps to null.
        val ids: List<Int?> = items.map { playlistItemId ->
            _playlistItems.value?.firstOrNull { playlist ->
                playlist.name == playlistItemId
            }?.id
        }.toList()
        syncPlaylistVideos(
            videoId,
            ids as List<Int>
        )
    }

    /**
     * Registers a download of the video on the server. Success changes nothing here.
     */
    fun addVideoDownload(videoId: Int, downloadBody: DownloadBody) {
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            videoRepository
                .addVideoDownload(bearerToken, videoId, downloadBody)
                .collect { _handleVideoDownload(it) }
        }
    }

    private fun _handleVideoDownload(resource: Result<ResponseBody?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Successful scenario

            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }

    fun deleteVideoDownload(videoId: Int) {
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            videoRepository
                .deleteVideoDownload(bearerToken, videoId)
                .collect { _handleDeleteVideoDownload(it) }
        }
    }

    private fun _handleDeleteVideoDownload(resource: Result<ResponseBody?>) {
        when (resource.status) {
            Result.Status.LOADING -> {

            }
            Result.Status.SUCCESS -> {
                // Clears isDownloaded on the entry whose id equals videoId, the video last passed
                // to getVideos. currentVideo is cleared as well, without an id check.
                _videoData.postValue(_videoData.value?.map {
                    if (it.id == videoId) {
                        it.isDownloaded = false
                    }
                    it
                })
                currentVideo?.let {
                    it.isDownloaded = false
                }
            }
            Result.Status.ERROR -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ServerError(resource.message!!))
                )
            }
            Result.Status.EXPIRED -> {
                _handleError.postValue(
                    com.garravan.bayyinah.utilities.Event(Failure.ApiError(resource.message!!))
                )
            }
        }
    }
}
