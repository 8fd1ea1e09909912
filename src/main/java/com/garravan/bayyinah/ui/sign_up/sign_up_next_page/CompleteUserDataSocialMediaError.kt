package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import kotlinx.coroutines.withContext

// Handles a failure of the complete-profile flow on the main dispatcher
internal suspend fun SignUpNextPageViewModel.completeUserDataSocialMediaError(e: Throwable) = withContext(mainDispatcher){
    // Only Exceptions reach errorHandle; other Throwables just clear the loading flag.
    if (e is Exception) errorHandle(e)
    loading.value = false
}
