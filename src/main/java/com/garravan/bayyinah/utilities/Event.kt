package com.garravan.bayyinah.utilities

/**
 * Wraps a value posted through LiveData that must be acted on only once, for example an error to
 * show: the first observer to ask gets it, later ones (such as after a rotation) get null.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Content comes back only on the first call, and null content reads the same as already
     * handled.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
