/*
 * Decodes one Pusher event's JSON payload with Gson into LatestLivestreamDataResponse and
 * publishes it to the view model's _onLiveStreamUpdated.
 */
package com.garravan.bayyinah.ui.livestream

import com.google.gson.Gson
import com.pusher.client.channel.PusherEvent
import com.garravan.bayyinah.model.livestream.LatestLivestreamDataResponse

internal class LatestLivestreamHandler(
    private val event: PusherEvent,
    private val viewModel: LivestreamViewModel,
) {

    fun update() {
        val data = Gson().fromJson(event.data, LatestLivestreamDataResponse::class.java)
        viewModel._onLiveStreamUpdated.value = data
    }
}
