/*
 * Quick-seek jumps in milliseconds: one minute forward (60,000) or back (-60,000).
 */
package com.garravan.bayyinah.bayyinah_livestream.models

enum class SeekInterval(val time: Int) {
    FORWARD(1000 * 60), BACKWARD(-(1000 * 60))
}
