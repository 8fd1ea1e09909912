package com.garravan.bayyinah.bayyinah_livestream

/**
 * Interval in milliseconds, 30000 being 30 seconds.
 */
private const val PAUSE_PLAY_INTERVAL = 30000L
private const val BUFFER_TICK_DELAY_SIZE = 700L
private const val PROGRESS_UPDATE_DELAY = 1000L
