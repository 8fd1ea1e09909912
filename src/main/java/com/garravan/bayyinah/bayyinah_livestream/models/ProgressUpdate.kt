package com.garravan.bayyinah.bayyinah_livestream.models

/**
 * vodTime defaults to null, so a progress update can be sent without a VOD time.
 */
data class ProgressUpdate(val progress: Long, val vodTime: Long? = null)
