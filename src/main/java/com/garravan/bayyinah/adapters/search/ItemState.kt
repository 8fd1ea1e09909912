/*
 * Five playback states that search item clicks pass to SearchItemListener.
 */
package com.garravan.bayyinah.adapters.search

enum class ItemState {
    STOP,PLAY,PAUSE,NEXT,PREVIOUS
}
