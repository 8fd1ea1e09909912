package com.garravan.bayyinah.bayyinah_player.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous one it passed is at least MIN_CLICK_INTERVAL ms
 * old, so a quick double tap does not open the same dialog twice.
 */
class OnSingleClickListener(private val onSingleClick: (View) -> Unit) : View.OnClickListener {

    /**
     * Lets an existing View.OnClickListener get the same one-second guard.
     */
    constructor(listener: View.OnClickListener) : this({ listener.onClick(it) })

    /**
     * Starting at 0 lets the first click through once the device has been up for a second.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A dropped click does not restart the interval, which always counts from the last click
        // let through.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onSingleClick(v)
    }

    companion object {
        private const val MIN_CLICK_INTERVAL = 1000L
    }
}
