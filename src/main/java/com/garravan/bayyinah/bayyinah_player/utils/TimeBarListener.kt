package com.garravan.bayyinah.bayyinah_player.utils

import com.google.android.exoplayer2.ui.TimeBar

/**
 * Adds a scrub listener built from the three callbacks and returns it, so the caller can
 * remove it later.
 */
fun TimeBar.timeBarListener(
    onScrubStart: (timeBar: TimeBar, position: Long) -> Unit = { _, _ -> },
    onScrubMove: (timeBar: TimeBar, position: Long) -> Unit = { _, _ -> },
    onScrubStop: (timeBar: TimeBar, position: Long, canceled: Boolean) -> Unit = { _, _, _ -> }
): TimeBar.OnScrubListener =
    object : TimeBar.OnScrubListener {
        // Each callback is forwarded unchanged. The defaults do nothing, so a caller passes only
        // the ones it needs.
        override fun onScrubStart(timeBar: TimeBar, position: Long) = onScrubStart(timeBar, position)

        override fun onScrubMove(timeBar: TimeBar, position: Long) = onScrubMove(timeBar, position)

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) =
            onScrubStop(timeBar, position, canceled)
    }.also { addListener(it) }
