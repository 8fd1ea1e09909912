/*
 * Like ButtonClickedEvent's fields, but every one here is required and non-null.
 */
package com.garravan.bayyinah.events

class PlayButtonClickedEvent(var title: String, var artist: String, var position: Int, var playClicked: Boolean) {
}
