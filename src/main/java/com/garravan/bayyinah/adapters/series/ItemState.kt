/*
 * Five playback states for series item clicks, a separate type from the search package's enum.
 */
package com.garravan.bayyinah.adapters.series

enum class ItemState {
    STOP,PLAY,PAUSE,NEXT,PREVIOUS
}
