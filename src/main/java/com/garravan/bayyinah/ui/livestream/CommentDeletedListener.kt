/*
 * Reacts to a pushed comment-deleted event. It reads the comment id from the JSON payload and
 * rebuilds the view model's discussion through parseDeleteComments, all on the main dispatcher.
 */
package com.garravan.bayyinah.ui.livestream

import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class CommentDeletedListener(private val viewModel: LivestreamViewModel) :
    SubscriptionEventListener {

    override fun onEvent(event: PusherEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            // optInt yields 0 when the payload carries no id
            val id = JSONObject(event.data).optInt("id")
            // A zero id means the payload carried no usable id, so _getDiscussion is not
            // reassigned and the shown discussion stays as it was.
            if (id != 0) {
                viewModel._getDiscussion.value =
                    viewModel.convertToUIModel(
                        viewModel.parseComments(
                            viewModel.parseDeleteComments(
                                viewModel.discussionDataResponse, id
                            )
                        )
                    )
            }
        }
    }
}
