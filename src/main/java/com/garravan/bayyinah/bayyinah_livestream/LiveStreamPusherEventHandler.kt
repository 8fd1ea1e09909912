/*
 * Parses a Pusher event's JSON into livestream data, stores it on the fragment, then reacts on the
 * UI to the stream state. On start it releases the view model's players, starts the controls timer
 * and waits for both the live and VOD surfaces to be ready. On end it cancels the timer, shows the
 * ended text and requests metadata straight away. Failure is only logged, and other states are
 * ignored.
 */
package com.garravan.bayyinah.bayyinah_livestream

import com.google.gson.Gson
import com.pusher.client.channel.PusherEvent
import com.garravan.bayyinah.R
import com.garravan.bayyinah.common.launchUI
import com.garravan.bayyinah.common.onReady
import com.garravan.bayyinah.common.setVisible
import com.garravan.bayyinah.model.livestream.LatestLivestreamDataResponse
import com.garravan.bayyinah.model.livestream.StreamState
import timber.log.Timber

class LiveStreamPusherEventHandler(
    private val event: PusherEvent,
    private val fragment: LiveStreamFragment
) {
    fun handle() {
        val data = Gson().fromJson(event.data, LatestLivestreamDataResponse::class.java)
        // Assigned before the UI block runs, so later steps that read liveStreamData already see
        // this event's data.
        fragment.liveStreamData = data
        fragment.launchUI {
            when (data.streamState) {
                StreamState.STREAM_START -> {
                    Timber.d("Stream Start")
                    fragment.viewModel.release()
                    fragment.controlsTimer.start()
                    fragment.binding?.streamLive?.onReady {
                        Timber.d("Live surface ready")
                        fragment.isLiveInitialized = true
                        // Each callback sets its own flag and copies the other one, so
                        // areTexturesInitialized turns true only when both surfaces are ready, in
                        // either order: if live is ready first it gets false, and when VOD is
                        // ready later it gets true.
                        fragment.areTexturesInitialized = fragment.binding?.isVodInitialized ?: false
                    }
                    fragment.binding?.streamVod?.onReady {
                        Timber.d("Vod surface ready")
                        fragment.binding?.isVodInitialized = true
                        fragment.areTexturesInitialized = fragment.isLiveInitialized
                    }
                }
                StreamState.STREAM_END -> {
                    fragment.controlsTimer.cancel()
                    fragment.binding?.txtPlayerState?.setVisible(true)
                    fragment.binding?.txtPlayerState?.text = fragment.getString(R.string.stream_ended_status)
                    // Unlike the null-safe calls above, this uses binding!!, so the binding must
                    // still exist when a stream-end event arrives.
                    fragment.viewModel.getMetadata(
                        fragment.binding!!.streamLive,
                        fragment.binding!!.streamVod,
                        data
                    )
                    Timber.d("Stream End")
                }
                StreamState.STREAM_FAILURE -> {
                    Timber.d("Stream Failure")
                }
                else -> {}
            }
        }
    }
}
