package com.garravan.bayyinah.events

/**
 * Text for a snackbar.
 */
class ShowSnackEvent(var message: String)
