/*
 * Field-less marker class whose type alone carries the signal.
 */
package com.garravan.bayyinah.events

class ShowTabBarEvent()
