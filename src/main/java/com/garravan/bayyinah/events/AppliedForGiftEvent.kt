/*
 * Carries a success flag and message text, both mutable after construction.
 */
package com.garravan.bayyinah.events

class AppliedForGiftEvent(var success: Boolean, var message: String) {
}
