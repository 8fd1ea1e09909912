/*
 * Collects the result of a video download request. The response body is never read here, and only
 * an error reaches the view model, passed to errorHandle on the model's main dispatcher.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class AddVideoDownloadCollector(private val model: PlayVideoViewModel): FlowCollector<Result<ResponseBody>> {
    override suspend fun emit(value: Result<ResponseBody>) {
        withContext(model.mainDispatcher){
            when(value){
                is Result.Success -> {
                }
                Result.Loading -> {

                }
                is Result.Error -> {
                    model.errorHandle(value.exception)
                }
            }
        }
    }
}
