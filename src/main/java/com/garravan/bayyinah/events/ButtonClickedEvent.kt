/*
 * All fields are optional; position and texts default null, playClicked false.
 */
package com.garravan.bayyinah.events

class ButtonClickedEvent(var title: String? = null, var artist: String? = null,
                         var position: Int? = null, var playClicked: Boolean = false) {
}
