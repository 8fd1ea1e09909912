/*
 * Applies a bookmark request's result to the view model: Loading sets the loading flag, errors go
 * to errorHandle, and success logs an analytics event and posts a confirmation toast.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.R
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.bookmarks.BookmarksResponse
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import org.greenrobot.eventbus.EventBus

internal fun bookmarkVideoResult(result: Result<BookmarksResponse>, model: PlayVideoViewModel, id: Int){
    when (result) {
        is Result.Error -> {
            model.loading.value = false
            model.errorHandle(result.exception)
        }
        Result.Loading -> {
            model.loading.value = true
        }
        is Result.Success -> {
            // Reads the user id and video title from PlayVideoActivity.instace, so this branch
            // expects that static instance to be set; the ids are logged as strings.
            FirebaseEventsHelper.logBookmarkVideoEvent(PlayVideoActivity.instace.appPreferences.userId.toString(),id.toString(),PlayVideoActivity.instace.videoFileTitle)
            model.loading.value = false
            EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.video_added_text)))

        }
    }
}
