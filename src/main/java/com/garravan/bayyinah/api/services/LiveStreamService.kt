/*
 * Declares the Retrofit contract for livestreams: the latest stream, plus listing, posting,
 * editing, deleting, pinning and unpinning its comments, and setting a user's comment permission.
 * Each suspend call sends the caller's token unchanged as the Authorization header and returns the
 * raw Response, so an HTTP error status comes back as a value to check with isSuccessful, not as
 * an exception.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.livestream.DiscussionResponse
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.livestream.LatestLivestreamResponse
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.model.livestream.PostDiscussion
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

interface LiveStreamService {
    @GET("livestream/latest")
    suspend fun latestLivestream(
        @Header("Authorization") token: String,
    ): Response<LatestLivestreamResponse>

    /**
     * Replies with ResponseBody, so the reply is handed back without conversion to a model and the
     * caller reads it as is.
     */
    @POST("livestream/{id}/comment")
    suspend fun addDiscussionLiveStreamComment(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body postDiscussion: PostDiscussion
    ): Response<ResponseBody>

    /**
     * Both query parameters default to null, and Retrofit leaves a null query out of the URL; for
     * example lessonId "42" with beforeCommentId 10 becomes
     * livestream/42/comment?before_comment_id=10, with no pinned filter.
     */
    @GET("livestream/{lessonId}/comment")
    suspend fun getDiscussionLiveStream(
        @Header("Authorization") token: String,
        @Path("lessonId") lessonId: String,
        @Query("before_comment_id") beforeCommentId: Int? = null,
        @Query("pinned") pinned: Boolean? = null
    ):Response<DiscussionResponse>

    @DELETE("livestream/comment/{commentId}")
    suspend fun discussionLiveStreamDeleteComment(
        @Header("Authorization") token: String,
        @Path("commentId") commentId: Int
    ):Response<BaseResponseModel<List<Any>>>

    @PUT("livestream/comment/{commentId}")
    suspend fun discussionLiveStreamEditComment(
        @Header("Authorization") token: String,
        @Path("commentId") commentId: Int,
        @Body editComment: EditComment
    ):Response<BaseResponseModel<Any>>

    /**
     * Pin and unpin declare no body, so Retrofit sends each PUT with an empty request body.
     */
    @PUT("livestream/comment/{commentId}/pin")
    suspend fun discussionLiveStreamPinComment(
        @Header("Authorization") token: String,
        @Path("commentId") commentId: Int,
    ):Response<BaseResponseModel<List<Any>>>

    @PUT("livestream/comment/{commentId}/unpin")
    suspend fun discussionLiveStreamUnPinComment(
        @Header("Authorization") token: String,
        @Path("commentId") commentId: Int,
    ):Response<BaseResponseModel<List<Any>>>

    /**
     * The state string is inserted as the path segment after comment, so its value picks the
     * route; VideoService declares the same path with a nullable data type.
     */
    @PUT("admin/user/{userId}/comment/{state}")
    suspend fun allowToComment(
        @Header("Authorization") token: String,
        @Path("userId") userId: Int,
        @Path("state") state: String,
        @Body postAllowToComment: PostAllowToComment
    ):Response<BaseResponseModel<List<Any>>>

}
