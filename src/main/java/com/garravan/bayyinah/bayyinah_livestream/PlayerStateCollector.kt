/*
 * Maps each emitted LivePlayerState to the status label. IDLE and ERROR both show the
 * starting-soon text, ENDED shows the stream-ended text, and any other state hides the label.
 * Every binding access is null-safe, so an emission after the binding is cleared changes nothing.
 */
package com.garravan.bayyinah.bayyinah_livestream

import com.garravan.bayyinah.R
import com.garravan.bayyinah.common.setVisible
import kotlinx.coroutines.flow.FlowCollector

class PlayerStateCollector(
    private val fragment: LiveStreamFragment
) : FlowCollector<LivePlayerState> {
    override suspend fun emit(value: LivePlayerState) {
        when (value) {
            LivePlayerState.IDLE -> {
                fragment.binding?.txtPlayerState?.setVisible(true)
                fragment.binding?.txtPlayerState?.text =
                    fragment.getString(R.string.starting_soon_status)
            }
            LivePlayerState.ENDED -> {
                fragment.binding?.txtPlayerState?.setVisible(true)
                fragment.binding?.txtPlayerState?.text =
                    fragment.getString(R.string.stream_ended_status)
            }
            // ERROR shows the same text as IDLE, not a failure message.
            LivePlayerState.ERROR -> {
                fragment.binding?.txtPlayerState?.setVisible(true)
                fragment.binding?.txtPlayerState?.text =
                    fragment.getString(R.string.starting_soon_status)
            }
            else -> fragment.binding?.txtPlayerState?.setVisible(false)
        }
    }
}
