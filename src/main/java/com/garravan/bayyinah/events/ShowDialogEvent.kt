package com.garravan.bayyinah.events

/**
 * Text shown in a dialog; some receivers treat it as a key (for example "video_ended").
 */
class ShowDialogEvent(var message: String)
