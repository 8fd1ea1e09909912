/*
 * Enables or disables the play/pause button, seek bar and backward button together from a
 * VOD-playing flag, and logs each value; with false, all three ignore input.
 */
package com.garravan.bayyinah.bayyinah_livestream

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class VodPlayingCollector(
    private val liveStreamFragment: LiveStreamFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Timber.d("Vod playing: $value")
        this.liveStreamFragment.binding?.playPauseButton?.isEnabled = value
        this.liveStreamFragment.binding?.streamSeek?.isEnabled = value
        this.liveStreamFragment.binding?.backwardButton?.isEnabled = value
    }
}
