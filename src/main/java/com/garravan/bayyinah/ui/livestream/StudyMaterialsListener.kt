/*
 * Treats any event, even a null one, as a signal to refetch study materials. The payload is never
 * read, and the fetch starts on the main dispatcher.
 */
package com.garravan.bayyinah.ui.livestream

import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudyMaterialsListener(private val viewModel: LivestreamViewModel) :
    SubscriptionEventListener {
    override fun onEvent(event: PusherEvent?) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.fetchStudyMaterials()
        }
    }
}
