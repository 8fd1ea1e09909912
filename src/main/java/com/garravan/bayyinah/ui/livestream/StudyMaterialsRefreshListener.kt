/*
 * Starts a new study-materials fetch on the main dispatcher whenever an event arrives. The event
 * may be null, and its contents are never inspected.
 */
package com.garravan.bayyinah.ui.livestream

import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudyMaterialsRefreshListener(private val viewModel: LivestreamViewModel) :
    SubscriptionEventListener {
    override fun onEvent(event: PusherEvent?) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.fetchStudyMaterials()
        }
    }
}
