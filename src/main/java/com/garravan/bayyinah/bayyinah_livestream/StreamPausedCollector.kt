/*
 * Reflects the paused flag on the seek bar and controls. While paused, the progress tint is
 * transparent; otherwise it is the red color resource. Secondary progress is set to the current
 * progress. The binding's paused and play-button flags follow the value. Back-to-live is shown
 * only when the stream is not paused, the view model is not live and the stream state is not
 * "Stream End".
 */
package com.garravan.bayyinah.bayyinah_livestream

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.garravan.bayyinah.R
import com.garravan.bayyinah.common.animateVisibility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the seek bar and pause-related controls for the stream paused state.
 */
class StreamPausedCollector(
    private val liveStreamFragment: LiveStreamFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        this.liveStreamFragment.binding?.streamSeek?.progressTintList =
             ColorStateList.valueOf(
                 if (value) Color.TRANSPARENT
                else ResourcesCompat.getColor(
                    liveStreamFragment.resources,
                    R.color.primary_red_color,
                    null
                )
            )
        this.liveStreamFragment.binding?.streamSeek?.secondaryProgress = this.liveStreamFragment.binding?.streamSeek?.progress ?: 0
        this.liveStreamFragment.binding?.isStreamPaused = value
        this.liveStreamFragment.binding?.isPlayButtonVisible = value

        // An ended stream always hides back-to-live, whatever the paused value; for example,
        // "Stream End" with value false still hides it.
        if (this.liveStreamFragment.liveStreamData?.stream_state == "Stream End") {
            this.liveStreamFragment.binding?.backToLive?.animateVisibility(false)
        } else {
            this.liveStreamFragment.binding?.backToLive?.animateVisibility(
                !value && !this.liveStreamFragment.viewModel.isLive()
            )
        }
    }
}
