/*
 * Hands update-profile failures to errorHandle and ignores throwables that are not Exceptions.
 */
package com.garravan.bayyinah.ui.sign_in

internal fun SignInViewModel.handleUpdateProfileError(e: Throwable) {
    if (e is Exception) {
        errorHandle(e)
    }
}
