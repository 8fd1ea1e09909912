/*
 * Reacts to each video request result on the view model's main dispatcher: loading sets the
 * loading flag, and errors clear it and go to errorHandle. A success with non-null data publishes
 * the playlists, posts the video on the default EventBus, subscribes to a Pusher channel named
 * after the video id and connects. Three channel listeners turn comment created, updated and
 * deleted events into a new discussion list, which is filtered to pinned comments while the
 * comments state is PINNED_COMMENTS. The view model's channel field is shared state, and it must
 * be null for the subscription and listeners to be set up.
 */
package com.garravan.bayyinah.ui.play_video

import com.google.gson.Gson
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.events.SendVideoDataEvent
import com.garravan.bayyinah.model.livestream.DiscussionDataResponse
import com.garravan.bayyinah.model.videos.VideoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class VideoResultCollector(private val viewModel: PlayVideoViewModel) : FlowCollector<Result<VideoResponse?>> {
    override suspend fun emit(value: Result<VideoResponse?>): Unit =
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    viewModel.loading.value = false
                    viewModel.errorHandle(value.exception)
                }
                Result.Loading -> viewModel.loading.value = true
                is Result.Success -> {
                    viewModel.loading.value = false
                    viewModel.apply {
                        // A success whose response or inner data is null does nothing beyond
                        // clearing the loading flag.
                        val videoArgs = value.data?.data
                        videoArgs?.let {
                            _videoPlaylistIds.value = videoArgs.playlists

                            EventBus.getDefault().post(SendVideoDataEvent(videoArgs))
                            // This is read before the subscription below assigns channel; checked
                            // after that, it would always be false and no listener would bind.
                            val isFirstBind = channel == null
                            if (channel == null) {
                                // Drops any subscription the client already holds under this name
                                // before making a new one.
                                pusher.unsubscribe("video.${videoArgs.id}")
                                channel = pusher.subscribe("video.${videoArgs.id}")
                            }

                            pusher.connect()
                            // Listeners are bound only when the channel was subscribed in this
                            // emit, so a repeated emit adds no more listeners to the same channel.
                            channel?.takeIf { isFirstBind }?.bind("comment.created", object : SubscriptionEventListener {
                                override fun onEvent(event: PusherEvent) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // Each event payload is parsed as a DiscussionDataResponse
                                        // and merged through discussionDataResponse, and the
                                        // result replaces the discussion list.
                                        val commentsResponse = Gson().fromJson(event.data, DiscussionDataResponse::class.java)
                                        val parsedComments = discussionDataResponse.parsePushComments(commentsResponse)
                                        // In the pinned view only pinned entries survive: of three
                                        // parsed comments with one pinned, one is shown.
                                        val commentList = if (commentsState.value == CommentsState.PINNED_COMMENTS) {
                                            parsedComments.filter { it.pinned }
                                        } else parsedComments
                                        _getDiscussion.value = commentList.parseComments().convertToUIModel()
                                    }
                                }
                            })

                            channel?.takeIf { isFirstBind }?.bind("comment.updated", object : SubscriptionEventListener {
                                override fun onEvent(event: PusherEvent) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        val commentsResponse = Gson().fromJson(event.data, DiscussionDataResponse::class.java)
                                        // Same path as comment.created, except that updated
                                        // comments are merged by parseUpdateComments.
                                        val parsedComments = discussionDataResponse.parseUpdateComments(commentsResponse)
                                        val commentList = if (commentsState.value == CommentsState.PINNED_COMMENTS) {
                                            parsedComments.filter { it.pinned }
                                        } else parsedComments
                                        _getDiscussion.value = commentList.parseComments().convertToUIModel()
                                    }
                                }
                            })

                            channel?.takeIf { isFirstBind }?.bind("comment.deleted", object : SubscriptionEventListener {
                                override fun onEvent(event: PusherEvent) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        val eventJson = JSONObject(event.data)
                                        // optInt gives 0 when id is missing or not numeric, so
                                        // such events change nothing; a payload of {"id": 42}
                                        // passes 42 on.
                                        val deletedCommentId = eventJson.optInt("id")
                                        // A zero id skips the delete, and a null from
                                        // parseDeleteComments skips the update.
                                        deletedCommentId.takeIf { it != 0 }
                                            ?.let { discussionDataResponse.parseDeleteComments(it) }
                                            ?.let { postsList ->
                                                val commentList = if (commentsState.value == CommentsState.PINNED_COMMENTS) {
                                                    postsList.filter { it.pinned }
                                                } else postsList
                                                _getDiscussion.value = commentList.parseComments().convertToUIModel()
                                            }
                                    }
                                }
                            })
                            // This runs on every successful emit, even when the channel already
                            // existed, and passes the id as text.
                            getDiscussion(videoArgs.id.toString())
                        }
                    }
                }
            }
        }
}
