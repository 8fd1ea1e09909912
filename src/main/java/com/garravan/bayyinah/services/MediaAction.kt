/*
 * Commands carried as intent actions to the media playback service.
 */
package com.garravan.bayyinah.services

enum class MediaAction {
    PLAY,
    PAUSE,
    STOP,
    NEXT,
    PREVIOUS
}
