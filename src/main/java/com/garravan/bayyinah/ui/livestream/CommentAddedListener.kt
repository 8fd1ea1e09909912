/*
 * Reacts to a pushed comment-added event. It decodes the JSON payload with Gson, merges it into
 * the view model's stored discussion, and publishes the rebuilt UI model.
 */
package com.garravan.bayyinah.ui.livestream

import com.google.gson.Gson
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.garravan.bayyinah.model.livestream.DiscussionDataResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentAddedListener(private val viewModel: LivestreamViewModel) :
    SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            val discussionCreatedModel: DiscussionDataResponse =
                Gson().fromJson(event.data, DiscussionDataResponse::class.java)

            // The order matters. parsePushComments first merges the new comment into
            // discussionDataResponse, then parseComments and convertToUIModel shape that result
            // for _getDiscussion. The assignment runs on the main dispatcher.
            viewModel._getDiscussion.value = viewModel.convertToUIModel(
                viewModel.parseComments(
                    viewModel.parsePushComments(
                        viewModel.discussionDataResponse, discussionCreatedModel
                    )
                )
            )
        }
    }
}
