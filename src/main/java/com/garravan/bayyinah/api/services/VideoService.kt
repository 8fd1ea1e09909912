/*
 * Declares the Retrofit contract for videos: newest releases, single videos, signed cookies,
 * search, watch history, the home intro video, downloads, subtitles, and video comments with their
 * moderation. Each suspend call sends the caller's token unchanged as the Authorization header and
 * returns the raw Response, so callers test isSuccessful and read body() or errorBody(). Several
 * comment calls mirror LiveStreamService's under comment/ rather than livestream/comment/. They
 * reuse the livestream models EditComment, PostAllowToComment and DiscussionResponse.
 */
package com.garravan.bayyinah.api.services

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
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoService {
    @GET("video/latest")
    suspend fun getNewestReleases(
        @Header("Authorization") token: String,
    ): Response<NewestReleasesVideosResponse>

    /**
     * include is non-null, so it is always appended, for example video/9?include=<include> for id
     * 9.
     */
    @GET("video/{id}")
    suspend fun getVideo(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("include") include: String
    ): Response<VideoResponse>

    /**
     * The nullable GetCookie type argument restates that body() may be null, as it is for any
     * non-2xx reply; getSignedCookies makes the same request without a video id.
     */
    @GET("video/{id}/signed-cookie")
    suspend fun getSignedCookie(
        @Header("Authorization") token: String,
        @Path("id") videoId: Int
    ): Response<GetCookie?>

    @GET("signed-cookie")
    suspend fun getSignedCookies(
        @Header("Authorization") token: String
    ): Response<GetCookie?>

    /**
     * Both query values are always sent, and Retrofit URL-encodes search_term, so the caller need
     * not escape spaces or symbols.
     */
    @GET("videos/search")
    suspend fun searchVideos(
        @Header("Authorization") token: String,
        @Query("search_term") search_term: String,
        @Query("page") page: Int
    ): Response<SearchResponse>

    @GET("video-history")
    suspend fun getRecentlyWatchedVideos(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): Response<RecentlyViewedVideosResponse>

    /**
     * Posting to video-history parses the reply as the same RecentlyViewedVideosResponse model as
     * the paged GET.
     */
    @POST("video-history")
    suspend fun addToHistory(
        @Header("Authorization") token: String,
        @Body addHistoryBody: AddHistoryBody
    ): Response<RecentlyViewedVideosResponse>

    @DELETE("video-history/{id}")
    suspend fun deleteHistory(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<DeleteHistoryResponse>

    @GET("intro-video/home")
    suspend fun getIntroVideoHome(
        @Header("Authorization") token: String,
    ): Response<HomeIntroVideoResponse>

    /**
     * Pairs with deleteVideoDownload on video/{id}/download: a POST carrying a DownloadBody,
     * versus a DELETE with no body.
     */
    @POST("video/{id}/download")
    suspend fun addVideoDownload(
        @Header("Authorization") token: String,
        @Path("id") videoId: Int,
        @Body downloadBody: DownloadBody
    ): Response<ResponseBody?>

    @DELETE("video/{id}/download")
    suspend fun deleteVideoDownload(
        @Header("Authorization") token: String,
        @Path("id") videoId: Int
    ): Response<ResponseBody>

    /**
     * addComment and addReplyComment hit the same POST comment endpoint; only the body type,
     * AddCommentBody or AddReplyCommentBody, and the parsed response model differ.
     */
    @POST("comment")
    suspend fun addComment(
        @Header("Authorization") token: String,
        @Body addCommentBody: AddCommentBody
    ): Response<AddCommentResponse>

    @POST("comment")
    suspend fun addReplyComment(
        @Header("Authorization") token: String,
        @Body addReplyCommentBody: AddReplyCommentBody
    ): Response<AddReplyCommentResponse>

    @GET("video/{videoId}/subtitle/approved")
    suspend fun getSubtitles(
        @Header("Authorization") token: String,
        @Path("videoId") videoId: Int
    ): Response<BaseResponseModel<List<SubtitlesResponse>>>

    /**
     * The String parameter named lessonId fills the videoId segment; pinned defaults to null and
     * is then left out, while true gives for example video/8/comment?pinned=true.
     */
    @GET("video/{videoId}/comment")
    suspend fun getDiscussionVideo(
        @Header("Authorization") token: String,
        @Path("videoId") lessonId: String,
        @Query("pinned") pinned: Boolean? = null
    ): Response<DiscussionResponse>

    @DELETE("comment/{commentId}")
    suspend fun discussionDeleteComment(
        @Header("Authorization") token: String,
        @Path("commentId") commentId: Int
    ): Response<BaseResponseModel<List<Any>>>

    @PUT("comment/{commentId}")
    suspend fun discussionEditComment(
        @Header("Authorization") token: String,
        @Path("commentId") commentId: Int,
        @Body editComment: EditComment
    ):Response<BaseResponseModel<Any>>

    /**
     * Pin and unpin declare no body, so Retrofit sends each PUT empty; their data is typed
     * nullable, unlike the pin calls in LiveStreamService.
     */
    @PUT("comment/{commentId}/pin")
    suspend fun pinComment(
        @Header("Authorization") token: String,
        @Path("commentId") commentId: Int,
    ):Response<BaseResponseModel<List<Any>?>>

    @PUT("comment/{commentId}/unpin")
    suspend fun unPinComment(
        @Header("Authorization") token: String,
        @Path("commentId") commentId: Int,
    ):Response<BaseResponseModel<List<Any>?>>

    /**
     * Same path and parameters as LiveStreamService.allowToComment, with only the nullable data
     * type differing; state is inserted as the path segment after comment.
     */
    @PUT("admin/user/{userId}/comment/{state}")
    suspend fun allowToComment(
        @Header("Authorization") token: String,
        @Path("userId") userId: Int,
        @Path("state") state: String,
        @Body postAllowToComment: PostAllowToComment
    ):Response<BaseResponseModel<List<Any>?>>

}
