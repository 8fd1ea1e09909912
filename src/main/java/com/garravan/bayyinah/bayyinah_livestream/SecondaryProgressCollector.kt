package com.garravan.bayyinah.bayyinah_livestream

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the emitted value as the seek bar's secondary progress.
 */
class SecondaryProgressCollector(
    private val liveStreamFragment: LiveStreamFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A null binding or seek bar drops the value.
        liveStreamFragment.binding?.streamSeek?.secondaryProgress = value
    }
}
