/*
 * Lifecycle states the media service assigns to each media item.
 */
package com.garravan.bayyinah.services

enum class MediaState {
    IDLE,
    PLAYING,
    PAUSED,
    STOPPED,
    COMPLETED,
    ERROR,
    PREPARING,
}
