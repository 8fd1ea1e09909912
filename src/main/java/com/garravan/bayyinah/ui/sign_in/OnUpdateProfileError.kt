/*
 * Forwards an update-profile failure to handleUpdateProfileError on the view model's main
 * dispatcher.
 */
package com.garravan.bayyinah.ui.sign_in

import kotlinx.coroutines.withContext

internal suspend fun SignInViewModel.onUpdateProfileError(e: Throwable) {
    withContext(mainDispatcher) {
        handleUpdateProfileError(e)
    }
}
