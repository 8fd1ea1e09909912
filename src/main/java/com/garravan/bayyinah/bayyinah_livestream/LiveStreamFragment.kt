package com.garravan.bayyinah.bayyinah_livestream

/**
 * Upper bound of the seek bar's progress range, used as its full scale.
 */
const val SEEKBAR_MAX_PROGRESS = 1000L
