/*
 * Hands every subscribed event, unchanged, to the forwardEvent function together with the view
 * model. That call runs in a fresh coroutine scope on the main dispatcher.
 */
package com.garravan.bayyinah.ui.livestream

import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForwardingEventListener(private val viewModel: LivestreamViewModel) :
    SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            forwardEvent(event, viewModel)
        }
    }
}
