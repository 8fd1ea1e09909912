package com.garravan.bayyinah.events

/**
 * Text for a short toast.
 */
class ShowToastEvent(var message: String)
