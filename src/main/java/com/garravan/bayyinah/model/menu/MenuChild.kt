/*
 * A single nullable text value, the element type of MenuCategory's MenuChild lists.
 */
package com.garravan.bayyinah.model.menu

/**
 * Not a data class, so equals compares identity, not textChild.
 */
class MenuChild (
    var textChild: String?
)
