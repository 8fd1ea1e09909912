package com.garravan.bayyinah.utils.item_swipe_utils

/**
 * Told which adapter position's swipe button was tapped.
 */
interface CustomButtonClickListener {
    fun onClick(pos: Int)
}
