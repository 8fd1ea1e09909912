/*
 * A two-way result: Success holds a nullable Int, and Error holds a Throwable.
 */
package com.garravan.bayyinah.ui.settings

sealed class DeleteTokenState {
    data class Success(val data: Int?): DeleteTokenState()
    data class Error(val e: Throwable): DeleteTokenState()
}
