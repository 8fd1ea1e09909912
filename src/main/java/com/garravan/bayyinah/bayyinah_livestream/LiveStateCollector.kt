package com.garravan.bayyinah.bayyinah_livestream

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the live state to the binding.
 */
class LiveStateCollector(private val liveStreamFragment: LiveStreamFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A null binding drops the value; nothing here keeps it for later.
        liveStreamFragment.binding?.isLive = value
    }
}
