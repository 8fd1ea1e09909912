/*
 * Holds the title, description and drawable resource id shown in the notification.
 */
package com.garravan.bayyinah.utils.background_audio

class Track(
    var title : String,
    var desc : String,
    var image : Int
) {
}
