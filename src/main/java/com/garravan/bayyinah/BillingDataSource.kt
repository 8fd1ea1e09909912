package com.garravan.bayyinah

/**
 * Four hours: 1000 ms × 60 × 60 × 4 = 14,400,000 ms.
 */
private const val SKU_DETAILS_REQUERY_TIME = 1000 * 60 * 60 * 4L

/**
 * Initial delay for reconnecting to Google Play. 1 seconds.
 */
private const val RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L

/**
 * Maximum time to wait to reconnect to Google Play. 15 minutes.
 */
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L
