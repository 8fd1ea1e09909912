/*
 * Declares the live-stream operations. Each one takes a token string and returns a Flow of Result
 * values that wrap the response model. Only allowToComment is a suspend function, so it is the one
 * method that must be called from a coroutine before its Flow can be collected.
 */
package com.garravan.bayyinah.data.repositories.livestream

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.livestream.DiscussionResponse
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.livestream.LatestLivestreamResponse
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.model.livestream.PostDiscussion

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface LiveStreamRepository {
    fun latestLivestream(
        token: String
    ): Flow<Result<LatestLivestreamResponse>>

    /**
     * beforeCommentId and pinned default to null; implementations inherit these defaults and
     * cannot declare their own.
     */
    fun getDiscussionLiveStream(
        token: String,
        lessonId: String,
        beforeCommentId: Int? = null,
        pinned: Boolean? = null,
    ): Flow<Result<DiscussionResponse>>

    /**
     * Posting a comment yields the raw ResponseBody rather than a parsed model, so callers read
     * its contents themselves.
     */
    fun addDiscussionLiveStreamComment(
        token: String,
        id: String,
        postDiscussion: PostDiscussion
    ): Flow<Result<ResponseBody>>

    fun discussionLiveStreamEditComment(
        token: String,
        commentId: Int,
        editComment: EditComment
    ): Flow<Result<BaseResponseModel<Any>>>

    fun discussionLiveStreamPinComment(
        token: String,
        commentId: Int
    ): Flow<Result<BaseResponseModel<List<Any>>>>

    fun discussionLiveStreamUnPinComment(
        token: String,
        commentId: Int
    ): Flow<Result<BaseResponseModel<List<Any>>>>

    fun discussionLiveStreamDeleteComment(
        token: String,
        commentId: Int
    ): Flow<Result<BaseResponseModel<List<Any>>>>

    suspend fun allowToComment(
        token: String,
        userId: Int,
        state: String,
        postAllowToComment: PostAllowToComment
    ): Flow<Result<BaseResponseModel<List<Any>>>>
}
