/*
 * Wraps each live-stream service call in a cold Flow that reports progress and outcome through the
 * app's Result type. Every method follows one shape: emit Loading, make the service call, then
 * emit Success with the response body on a successful status, or Error. The Error carries either
 * the error body text or the thrown exception. No state is shared between methods beyond the
 * injected service. Nothing reaches the network until a collector starts the flow, and each new
 * collection repeats the request.
 */
package com.garravan.bayyinah.data.repositories.livestream

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.LiveStreamService
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.livestream.DiscussionResponse
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.livestream.LatestLivestreamResponse
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.model.livestream.PostDiscussion

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

/**
 * The "LiveStream" qualifier chooses which LiveStreamService binding the injector supplies, so
 * changing it means keeping the matching provider in step.
 */
class LiveStreamRepositoryImp @Inject constructor(@Named("LiveStream") private val liveStreamService: LiveStreamService) : LiveStreamRepository {
    override fun latestLivestream(token: String): Flow<Result<LatestLivestreamResponse>> {
        // The builder body runs only when the flow is collected, so calling this method alone
        // sends no request, and collecting twice sends two.
        return flow {
            // Loading is emitted before the call so a collector can show progress. Every run then
            // ends with exactly one Success or Error after it.
            emit(Result.Loading)
            try {
                val result = liveStreamService.latestLivestream(token)
                // An unsuccessful status does not throw. The error body text becomes the exception
                // message, and that message is null when there is no error body.
                if (result.isSuccessful)
                    emit(Result.Success(result.body()))
                else
                    emit(Result.Error(Exception(result.errorBody()?.string())))
            } catch (e: Exception) {
                // A thrown failure, such as a network error, is printed, then turned into an Error
                // value so the flow completes normally instead of failing the collector.
                e.printStackTrace()
                emit(Result.Error(e))
            }

        }
    }

    override fun getDiscussionLiveStream(
        token: String,
        lessonId: String,
        beforeCommentId: Int?,
        pinned: Boolean?
    ): Flow<Result<DiscussionResponse>> {

        return flow {
            emit(Result.Loading)
            try {
                // beforeCommentId and pinned are forwarded as given, nulls included. Whatever they
                // select in the listing is decided by the service, not here.
                val result = liveStreamService.getDiscussionLiveStream(token, lessonId, beforeCommentId, pinned)
                if (result.isSuccessful)
                    emit(Result.Success(result.body()))
                else
                    emit(Result.Error(Exception(result.errorBody()?.string())))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }

        }
    }

    override fun addDiscussionLiveStreamComment(
        token: String,
        id: String,
        postDiscussion: PostDiscussion
    ): Flow<Result<ResponseBody>> {
        return flow {
            emit(Result.Loading)
            try {
                // The success value is the raw response body rather than a parsed model, so
                // callers must read or close it themselves.
                val result = liveStreamService.addDiscussionLiveStreamComment(token, id, postDiscussion)
                if (result.isSuccessful)
                    emit(Result.Success(result.body()))
                else
                    emit(Result.Error(Exception(result.errorBody()?.string())))

            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    override fun discussionLiveStreamPinComment(
        token: String,
        commentId: Int
    ): Flow<Result<BaseResponseModel<List<Any>>>> {
        return flow {
            emit(Result.Loading)
            try {
                // Pin and unpin differ only in the service method called. Both yield a
                // BaseResponseModel whose data is a list of Any.
                val result = liveStreamService.discussionLiveStreamPinComment(token, commentId)
                if (result.isSuccessful)
                    emit(Result.Success(result.body()))
                else
                    emit(Result.Error(Exception(result.errorBody()?.string())))

            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    override fun discussionLiveStreamUnPinComment(
        token: String,
        commentId: Int
    ): Flow<Result<BaseResponseModel<List<Any>>>> {
        return flow {
            emit(Result.Loading)
            try {
                // Unpin uses the same commentId as pin, so a caller can toggle a comment by
                // switching between these two methods.
                val result = liveStreamService.discussionLiveStreamUnPinComment(token, commentId)
                if (result.isSuccessful)
                    emit(Result.Success(result.body()))
                else
                    emit(Result.Error(Exception(result.errorBody()?.string())))

            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    /**
     * The suspend modifier means this can only be called from a coroutine, yet the request still
     * waits until the returned flow is collected.
     */
    override suspend fun allowToComment(
        token: String,
        userId: Int,
        state: String,
        postAllowToComment: PostAllowToComment
    ): Flow<Result<BaseResponseModel<List<Any>>>> {
        return flow {
            emit(Result.Loading)
            try {
                // userId, state and the posted body are forwarded unchanged. The state string is
                // not checked here before the request.
                val result = liveStreamService.allowToComment(token, userId, state, postAllowToComment)
                if (result.isSuccessful)
                    emit(Result.Success(result.body()))
                else
                    emit(Result.Error(Exception(result.errorBody()?.string())))

            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    override fun discussionLiveStreamEditComment(
        token: String,
        commentId: Int,
        editComment: EditComment
    ): Flow<Result<BaseResponseModel<Any>>> {
        return flow {
            emit(Result.Loading)
            try {
                // Unlike the pin, unpin and delete calls, the edit result wraps a single Any
                // rather than a list, so callers must handle it separately.
                val result = liveStreamService.discussionLiveStreamEditComment(token, commentId, editComment)
                if (result.isSuccessful)
                    emit(Result.Success(result.body()))
                else
                    emit(Result.Error(Exception(result.errorBody()?.string())))

            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    override fun discussionLiveStreamDeleteComment(
        token: String,
        commentId: Int
    ): Flow<Result<BaseResponseModel<List<Any>>>> {
        return flow {
            emit(Result.Loading)
            try {
                // Deletion uses only the comment id and token. A failed delete surfaces as an
                // Error value, with no retry.
                val result = liveStreamService.discussionLiveStreamDeleteComment(token, commentId)
                if (result.isSuccessful)
                    emit(Result.Success(result.body()))
                else
                    emit(Result.Error(Exception(result.errorBody()?.string())))

            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }
}
