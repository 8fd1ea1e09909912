/*
 * Closed set of singleton states describing a live player: none, playing, idle, ended, error.
 */
package com.garravan.bayyinah.bayyinah_livestream

sealed class LivePlayerState {
    object NONE: LivePlayerState()
    object PLAYING: LivePlayerState()
    object IDLE: LivePlayerState()
    object ENDED: LivePlayerState()
    object ERROR: LivePlayerState()
}
