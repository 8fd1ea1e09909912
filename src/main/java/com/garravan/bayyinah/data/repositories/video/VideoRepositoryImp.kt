/*
 * Wraps each call of the injected VideoService in a cold Kotlin flow of Result values, covering
 * video details, watch history, search, signed cookies, subtitles, downloads and discussion
 * comments. Every method has the same shape: when collected, it emits Result.Loading, awaits one
 * service call, then emits a Success or an Error. A successful HTTP response becomes
 * Result.Success carrying the parsed body, which may be null. An unsuccessful one becomes
 * Result.Error wrapping an Exception whose message is the raw error body text, and a thrown
 * exception is printed and emitted as Result.Error. Nothing runs until a flow is collected, and
 * each collection sends a fresh request.
 */
package com.garravan.bayyinah.data.repositories.video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.VideoService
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

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

/**
 * Receives its only dependency, the VideoService, through constructor injection and keeps no other
 * state, so every result comes straight from that service.
 */
class VideoRepositoryImp @Inject constructor(private val videoService: VideoService) :
    VideoRepository {


    /**
     * Fetches one video by id and passes include to the service unchanged. Cancellation is
     * rethrown separately, so cancelling the collecting coroutine ends the flow instead of
     * producing a Result.Error.
     */
    override fun getVideo(token: String, id: Int, include: String): Flow<Result<VideoResponse?>> =
        flow {
            // Loading goes out before the request starts, so a collector sees it first, before any
            // network work or result.
            emit(Result.Loading)

            try {
                val result = videoService.getVideo(token, id, include)

                if (result.isSuccessful) {

                    // A successful response can still have a null body, for example with no
                    // content, which is why the Success payload type is nullable.
                    emit(Result.Success(result.body()))

                } else {
                    // The error body is read as text and becomes the exception message. If the
                    // response has no error body, the message is null. Reading it with string()
                    // consumes the body, so it can be read only once.
                    emit(Result.Error(Exception(result.errorBody()?.string())))
                }

            } catch (e: CancellationException) {
                // This catch must come before the general Exception catch, because
                // CancellationException is itself an Exception and would otherwise be turned into
                // an Error value.
                throw e
            } catch (e: Exception) {
                // Any other failure, such as a network or parsing error, is written to standard
                // error and emitted as a value rather than thrown, so collection completes
                // normally.
                e.printStackTrace()
                emit(Result.Error(e))
            }


        }

    /**
     * Loads one page of the recently watched list. page is forwarded as given, so its numbering
     * base is whatever the service uses.
     */
    override fun getRecentlyWatchedVideos(
        token: String,
        page: Int
    ): Flow<Result<RecentlyViewedVideosResponse?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.getRecentlyWatchedVideos(token, page)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Takes only the token, so every collection asks the service for the current list of newest
     * releases.
     */
    override fun getNewestReleases(token: String): Flow<Result<NewestReleasesVideosResponse?>> =
        flow {
            emit(Result.Loading)

            try {
                val result = videoService.getNewestReleases(token)

                if (result.isSuccessful) {

                    emit(Result.Success(result.body()))

                } else {
                    emit(Result.Error(Exception(result.errorBody()?.string())))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }


        }

    /**
     * Deletes the history entry with the given id. Because the flow is cold, collecting it twice
     * sends two delete requests.
     */
    override fun deleteHistory(token: String, id: Int): Flow<Result<DeleteHistoryResponse?>> =
        flow {
        emit(Result.Loading)

        try {
            val result = videoService.deleteHistory(token, id)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Sends addHistoryBody and yields the same RecentlyViewedVideosResponse type that
     * getRecentlyWatchedVideos returns.
     */
    override fun addToHistory(
        token: String,
        addHistoryBody: AddHistoryBody
    ): Flow<Result<RecentlyViewedVideosResponse?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.addToHistory(token, addHistoryBody)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * search_term and page go to the service unchecked, so an empty term or an out-of-range page
     * is handled only by the service's response.
     */
    override fun searchVideos(
        token: String,
        search_term: String,
        page: Int
    ): Flow<Result<SearchResponse?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.searchVideos(token, search_term, page)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Requests a signed cookie for one videoId, unlike getSignedCookies below, which sends only
     * the token. Both yield the same GetCookie type.
     */
    override fun getSignedCookie(token: String, videoId: Int): Flow<Result<GetCookie?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.getSignedCookie(token, videoId)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }

    }

    /**
     * Subtitles arrive as a list wrapped in BaseResponseModel. A successful but empty body is
     * emitted as Success(null), not as an empty list.
     */
    override fun getSubtitles(token: String, videoId: Int): Flow<Result<BaseResponseModel<List<SubtitlesResponse>>?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.getSubtitles(token, videoId)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Fetches the home screen's intro video with only the token.
     */
    override fun getIntroVideoHome(token: String): Flow<Result<HomeIntroVideoResponse?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.getIntroVideoHome(token)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }

    }

    /**
     * Because this method is suspend, a coroutine is needed just to obtain the flow. The request
     * itself still runs only when that flow is collected.
     */
    override suspend fun addComment(
        token: String,
        addCommentBody: AddCommentBody
    ): Flow<Result<AddCommentResponse?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.addComment(token, addCommentBody)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Works the same way as addComment, but sends an AddReplyCommentBody and yields an
     * AddReplyCommentResponse.
     */
    override suspend fun addReplyComment(
        token: String,
        addReplyCommentBody: AddReplyCommentBody
    ): Flow<Result<AddReplyCommentResponse?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.addReplyComment(token, addReplyCommentBody)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Takes only the token, with no video id, and yields the same GetCookie type as
     * getSignedCookie.
     */
    override fun getSignedCookies(token: String): Flow<Result<GetCookie?>> = flow {

        emit(Result.Loading)

        try {
            val result = videoService.getSignedCookies(token)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }

    }

    /**
     * The raw OkHttp ResponseBody is emitted unparsed, so the collector has to read and close it.
     */
    override fun addVideoDownload(
        token: String,
        videoId: Int,
        downloadBody: DownloadBody
    ): Flow<Result<ResponseBody?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.addVideoDownload(token, videoId, downloadBody)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Sends only the token and videoId, and emits the raw ResponseBody unparsed, just as
     * addVideoDownload does.
     */
    override fun deleteVideoDownload(
        token: String,
        videoId: Int
    ): Flow<Result<ResponseBody?>> = flow {
        emit(Result.Loading)

        try {
            val result = videoService.deleteVideoDownload(token, videoId)

            if (result.isSuccessful) {

                emit(Result.Success(result.body()))

            } else {
                emit(Result.Error(Exception(result.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * lessonId is a String here, while comment ids elsewhere are Int. pinned is forwarded as
     * given, null included.
     */
    override fun getDiscussionVideo(
        token: String,
        lessonId: String,
        pinned: Boolean?
    ): Flow<Result<DiscussionResponse?>> = flow {
        // Loading is emitted before the try block, so it is sent even when the request that
        // follows fails.
        emit(Result.Loading)
        try {
            val response = videoService.getDiscussionVideo(token, lessonId, pinned)
            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Sends the edited content for commentId. The reply payload is untyped (Any), so callers get
     * only the BaseResponseModel wrapper fields in typed form.
     */
    override fun discussionEditComment(
        token: String,
        commentId: Int,
        editComment: EditComment
    ): Flow<Result<BaseResponseModel<Any>?>> = flow {
        emit(Result.Loading)

        try {
            val response = videoService.discussionEditComment(token, commentId,editComment)
            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Deleting a comment yields a BaseResponseModel whose data is typed as a list of Any, so only
     * the wrapper is typed.
     */
    override fun discussionDeleteComment(token: String, commentId: Int) : Flow<Result<BaseResponseModel<List<Any>>?>> = flow {
        emit(Result.Loading)
        try {
            val response = videoService.discussionDeleteComment(token, commentId)
            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }

    }

    /**
     * Pins one comment by id. unPinComment below differs only in which service call it makes.
     */
    override fun pinComment(
        token: String,
        commentId: Int
    ): Flow<Result<BaseResponseModel<List<Any>?>>> = flow {
        emit(Result.Loading)

        try {
            val response = videoService.pinComment(token, commentId)
            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

    /**
     * Reverses pinComment for the same commentId and yields the same response type.
     */
    override fun unPinComment(
        token: String,
        commentId: Int
    ): Flow<Result<BaseResponseModel<List<Any>?>>> = flow {
        emit(Result.Loading)

        try {
            val response = videoService.unPinComment(token, commentId)
            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }

    }

    /**
     * Forwards userId, the state string and the PostAllowToComment body unchanged, so the allowed
     * state values are whatever the service accepts. Like addComment, this is a suspend function
     * that still returns a cold flow.
     */
    override suspend fun allowToComment(
        token: String,
        userId: Int,
        state: String,
        postAllowToComment: PostAllowToComment
    ): Flow<Result<BaseResponseModel<List<Any>?>>> = flow {
        emit(Result.Loading)

        try {
            val response = videoService.allowToComment(token, userId, state, postAllowToComment)
            if (response.isSuccessful) {
                emit(Result.Success(response.body()))
            } else {
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }
}
