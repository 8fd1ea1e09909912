/*
 * Pushes VOD progress and the time label to the binding, but only while the fragment allows thumb
 * updates; emissions that arrive otherwise are dropped, not kept for later.
 */
package com.garravan.bayyinah.bayyinah_livestream

import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_livestream.models.ProgressUpdate
import com.garravan.bayyinah.common.toFormattedTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the VOD progress and time label while thumb updates are allowed.
 */
class VodProgressCollector(
    private val liveStreamFragment: LiveStreamFragment
) : FlowCollector<ProgressUpdate> {
    override suspend fun emit(value: ProgressUpdate) {
        if (this.liveStreamFragment.allowThumbUpdate) {
            this.liveStreamFragment.binding?.vodProgress = value.progress.toInt()
            // A null vodTime leaves the label unchanged, while the progress above has still been
            // updated.
            value.vodTime?.let { vodTime ->
                this.liveStreamFragment.binding?.vodTime?.text =
                    this.liveStreamFragment.getString(
                        R.string.clock_template,
                        vodTime.toFormattedTime()
                    )
            }
        }
    }
}
