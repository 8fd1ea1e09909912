/*
 * Waits one second, then asks the fragment to refresh its seek bar parameters.
 */
package com.garravan.bayyinah.bayyinah_livestream

import kotlinx.coroutines.delay

class SeekBarParamsUpdater(
    private val fragment: LiveStreamFragment
) {
    suspend fun update() {
        delay(1000)
        fragment.seekBarGetParams()
    }
}
