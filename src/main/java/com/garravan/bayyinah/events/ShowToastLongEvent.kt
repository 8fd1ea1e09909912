package com.garravan.bayyinah.events

/**
 * Text for a long toast.
 */
class ShowToastLongEvent(var message: String)
