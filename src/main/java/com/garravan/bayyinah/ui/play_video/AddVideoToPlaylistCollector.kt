package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlinx.coroutines.withContext

/**
 * Each emitted value is handed to AddVideoToPlaylistSuccessHandler on the view model's main dispatcher, so
 * state updates happen on that thread.
 */
class AddVideoToPlaylistCollector(private val model: PlayVideoViewModel, private val playListId:Int?) : FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        withContext(model.mainDispatcher) {
            AddVideoToPlaylistSuccessHandler(model, playListId).handle(value)
        }
    }
}
