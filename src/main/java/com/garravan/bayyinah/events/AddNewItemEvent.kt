/*
 * Holds a single mutable item string; no behaviour beyond carrying it.
 */
package com.garravan.bayyinah.events

class AddNewItemEvent(var item: String) {
}
