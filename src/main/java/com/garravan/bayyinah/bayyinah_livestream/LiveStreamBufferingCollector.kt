package com.garravan.bayyinah.bayyinah_livestream

import com.garravan.bayyinah.common.animateVisibility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows or hides the buffering indicator according to the emitted buffering state.
 */
class LiveStreamBufferingCollector(
    private val liveStreamFragment: LiveStreamFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A null binding means the view is gone, so the emission is dropped without touching any
        // view.
        liveStreamFragment.binding?.streamBuffering?.animateVisibility(value)
    }
}
