package com.garravan.bayyinah.events

/**
 * Text for an alert dialog.
 */
class ShowAlertEvent(var message: String)
