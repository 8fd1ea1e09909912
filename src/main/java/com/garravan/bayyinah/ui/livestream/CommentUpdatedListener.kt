/*
 * Reacts to a pushed comment-updated event. It decodes the JSON payload with Gson into a
 * DiscussionDataResponse and rebuilds the view model's discussion from it.
 */
package com.garravan.bayyinah.ui.livestream

import com.google.gson.Gson
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.garravan.bayyinah.model.livestream.DiscussionDataResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentUpdatedListener(private val viewModel: LivestreamViewModel) :
    SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            val discussionUpdatedModel: DiscussionDataResponse =
                Gson().fromJson(event.data, DiscussionDataResponse::class.java)

            // The order matters. parseUpdateComments first applies the edit to
            // discussionDataResponse, then parseComments and convertToUIModel shape that result
            // for _getDiscussion. The assignment runs on the main dispatcher.
            viewModel._getDiscussion.value = viewModel.convertToUIModel(
                viewModel.parseComments(
                    viewModel.parseUpdateComments(
                        viewModel.discussionDataResponse, discussionUpdatedModel
                    )
                )
            )
        }
    }
}
