package com.garravan.bayyinah.bayyinah_livestream.models

/**
 * A video's size in pixels, as the player reports it.
 */
data class SizeModel(val width: Int, val height: Int)
