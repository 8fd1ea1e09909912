/*
 * Holds a single theme name as a mutable string.
 */
package com.garravan.bayyinah.events

class SendThemeEvent(
    var theme: String
)
