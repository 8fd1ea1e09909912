/*
 * Defines what the app's video screens can ask of the server: videos, watch history, search,
 * signed cookies, subtitles, downloads and lesson discussions. Every call takes the auth token
 * string as its first argument and yields a Flow of Result whose payload type is nullable, so
 * callers collect states rather than receive a value directly. Only addComment, addReplyComment
 * and allowToComment are suspend functions, so they must be started from a coroutine before their
 * flow exists. The rest hand back their flow at once.
 */
package com.garravan.bayyinah.data.repositories.video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.add_comments.AddCommentBody
import com.garravan.bayyinah.model.add_comments.AddCommentResponse
import com.garravan.bayyinah.model.add_comments.AddReplyCommentBody
import com.garravan.bayyinah.model.add_comments.AddReplyCommentResponse
import com.garravan.bayyinah.model.delete_history.DeleteHistoryResponse
import com.garravan.bayyinah.model.get_cookie.GetCookie
import com.garravan.bayyinah.model.home.HomeIntroVideoResponse
import com.garravan.bayyinah.model.home.NewestReleasesVideosResponse
import com.garravan.bayyinah.model.livestream.DiscussionResponse
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.model.recently_viewed_videos.AddHistoryBody
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosResponse
import com.garravan.bayyinah.model.search.SearchResponse
import com.garravan.bayyinah.model.videos.SubtitlesResponse
import com.garravan.bayyinah.model.videos.VideoResponse
import com.garravan.bayyinah.model.videos.download.DownloadBody
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * Each call returns a cold flow of Result states (Loading, then Success or Error); nothing runs
 * until it is collected.
 */
interface VideoRepository {
    fun getVideo(token: String, id: Int, include: String): Flow<Result<VideoResponse?>>
    fun getRecentlyWatchedVideos(token: String, page: Int): Flow<Result<RecentlyViewedVideosResponse?>>
    fun getNewestReleases(token: String): Flow<Result<NewestReleasesVideosResponse?>>
    fun deleteHistory(token: String, id: Int): Flow<Result<DeleteHistoryResponse?>>
    /**
     * Returns the same response type as getRecentlyWatchedVideos, so one model covers both the
     * history list and the result of adding an entry.
     */
    fun addToHistory(token: String, addHistoryBody: AddHistoryBody): Flow<Result<RecentlyViewedVideosResponse?>>
    fun searchVideos(token: String, search_term: String, page: Int): Flow<Result<SearchResponse?>>
    /**
     * Takes a video id, unlike getSignedCookies, which asks with the token alone; both yield the
     * same GetCookie model.
     */
    fun getSignedCookie(token: String, videoId: Int): Flow<Result<GetCookie?>>
    fun getSubtitles(token: String, videoId: Int): Flow<Result<BaseResponseModel<List<SubtitlesResponse>>?>>
    fun getIntroVideoHome(token: String): Flow<Result<HomeIntroVideoResponse?>>
    suspend fun addComment(token: String, addCommentBody: AddCommentBody): Flow<Result<AddCommentResponse?>>
    suspend fun addReplyComment(token: String, addReplyCommentBody: AddReplyCommentBody): Flow<Result<AddReplyCommentResponse?>>
    fun getSignedCookies(token: String): Flow<Result<GetCookie?>>
    /**
     * Both download calls return the raw OkHttp ResponseBody rather than a parsed model, so
     * callers must read or close the body themselves.
     */
    fun addVideoDownload(token: String, videoId: Int, downloadBody: DownloadBody): Flow<Result<ResponseBody?>>
    fun deleteVideoDownload(token: String, videoId: Int): Flow<Result<ResponseBody?>>
    /**
     * lessonId is a String here while the other ids in this interface are Int, and pinned accepts
     * null.
     */
    fun getDiscussionVideo(token: String, lessonId: String, pinned: Boolean?): Flow<Result<DiscussionResponse?>>
    fun discussionEditComment(token: String, commentId: Int, editComment: EditComment): Flow<Result<BaseResponseModel<Any>?>>
    fun discussionDeleteComment(token: String, commentId: Int): Flow<Result<BaseResponseModel<List<Any>>?>>
    /**
     * Nullability sits on the inner list, not the model, unlike discussionDeleteComment, where the
     * whole BaseResponseModel may be null; code reading Success data must handle each shape.
     */
    fun pinComment(token: String, commentId: Int): Flow<Result<BaseResponseModel<List<Any>?>>>
    fun unPinComment(token: String, commentId: Int): Flow<Result<BaseResponseModel<List<Any>?>>>
    /**
     * Also a suspend function; userId and state are passed alongside the PostAllowToComment body,
     * not inside it.
     */
    suspend fun allowToComment(
        token: String,
        userId: Int,
        state: String,
        postAllowToComment: PostAllowToComment
    ): Flow<Result<BaseResponseModel<List<Any>?>>>
}
