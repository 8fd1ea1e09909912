/*
 * Callbacks for previous, play, pause, next and stop track controls.
 */
package com.garravan.bayyinah.utils.background_audio

interface Playable {

    fun onTrackPrevious()
    fun onTrackPlay()
    fun onTrackPause()
    fun onTrackNext()
    fun onTrackStop()
}
