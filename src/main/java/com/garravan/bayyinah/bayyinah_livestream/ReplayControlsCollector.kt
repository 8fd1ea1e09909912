/*
 * Reacts to a flow of replay-available flags. When the flag is true, it cancels the fragment's
 * controls timer, hides each playback control and clears the root's touch listener, so touches no
 * longer reach the fragment while replay is offered. When the flag is false, it only reattaches
 * the fragment as the touch listener and leaves the hidden controls as they are.
 */
package com.garravan.bayyinah.bayyinah_livestream

import com.garravan.bayyinah.common.setVisible
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hides the player controls and disables touch handling while replay is offered.
 */
class ReplayControlsCollector(
    private val liveStreamFragment: LiveStreamFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        liveStreamFragment.binding?.canReplay = value
        
        if (value) {
            liveStreamFragment.controlsTimer.cancel()
            liveStreamFragment.binding?.seekAndPauseWrapper?.setVisible(false)
            liveStreamFragment.binding?.backToLive?.setVisible(false)
            liveStreamFragment.binding?.btnFullScreen?.setVisible(false)
            liveStreamFragment.binding?.vodTimeWrapper?.setVisible(false)
            liveStreamFragment.binding?.streamSeek?.setVisible(false)
            liveStreamFragment.binding?.ivSettings?.setVisible(false)
            liveStreamFragment.binding?.btnMute?.setVisible(false)
            // A null listener means touches on the root are not passed to the fragment while
            // replay is offered.
            liveStreamFragment.binding?.root?.setOnTouchListener(null)
        } else {
            // The same fragment instance serves as the touch listener, so the previous handling
            // comes back; this runs on every false value, even if the listener was never cleared.
            liveStreamFragment.binding?.root?.setOnTouchListener(liveStreamFragment)
        }
    }
}
