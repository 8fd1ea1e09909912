/*
 * A seek bar position, with the recording's position in ms when it is playing.
 */
package com.garravan.bayyinah.bayyinah_livestream.models

data class ProgressUpdate(val progress: Int, val vodTime: Long? = null)
