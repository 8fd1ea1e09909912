/*
 * Applies a delete-bookmark result to the view model: Loading sets the loading flag, errors clear
 * it and go to errorHandle, and success clears it and shows the response message as a toast.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.bookmarks.DeleteBookmarkResponse

import org.greenrobot.eventbus.EventBus

internal fun deleteBookmarkResult(result: Result<DeleteBookmarkResponse>, model:PlayVideoViewModel){
    when (result) {
        is Result.Error -> {
            model.loading.value = false
            model.errorHandle(result.exception)
        }
        Result.Loading -> {
            model.loading.value = true
        }
        is Result.Success -> {
            model.loading.value = false
            // No toast is posted when the response or its message is null; the loading flag has
            // already been cleared either way.
            result.data?.message?.let {
                EventBus.getDefault().post(
                    ShowToastEvent(
                        it
                    )
                )
            }
        }
    }
}
