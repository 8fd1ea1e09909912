package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Each emitted value is handed to addVideoToPlaylistResult on the view model's main dispatcher, so
 * state updates happen on that thread.
 */
class AddVideoToPlaylistCollector(private val model: PlayVideoViewModel, private val playListId:Int?) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        withContext(model.mainDispatcher) {
            addVideoToPlaylistResult(value,model,playListId)
        }
    }
}
