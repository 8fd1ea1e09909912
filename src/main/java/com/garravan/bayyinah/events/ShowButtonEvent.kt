/*
 * Marker class with no fields; only its type conveys the signal.
 */
package com.garravan.bayyinah.events

class ShowButtonEvent()
