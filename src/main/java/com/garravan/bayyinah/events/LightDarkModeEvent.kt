/*
 * Wraps a single Int mode; its accepted values aren't checked here.
 */
package com.garravan.bayyinah.events

class LightDarkModeEvent(var mode: Int) {
}
