/*
 * Optional position, null by default when the caller passes nothing.
 */
package com.garravan.bayyinah.events

class NotifyViewEvent(var position: Int? = null) {
}
