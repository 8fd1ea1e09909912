/*
 * Ignores the payload of a live-stream-deleted event and sets the view model's
 * _onLiveStreamDeleted flag to true on the main dispatcher. A repeated event sets it to true
 * again.
 */
package com.garravan.bayyinah.ui.livestream

import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveStreamDeletedListener(private val viewModel: LivestreamViewModel) :
    SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel._onLiveStreamDeleted.value = true
        }
    }
}
