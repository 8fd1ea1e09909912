/*
 * Error code and message that the player view model emits on its error flow.
 */
package com.garravan.bayyinah.bayyinah_livestream.models

data class ErrorModel(val code: Int, val message: String)
