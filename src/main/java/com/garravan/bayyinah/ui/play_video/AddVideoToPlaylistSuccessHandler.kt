/*
 * On a successful add-to-playlist result, reads the JSON body and posts its message as a snackbar
 * event on the default EventBus. It then passes playListId to the model's
 * updateInternalVideoPlaylistIds, and it ignores Loading and the other results.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.ShowSnackEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AddVideoToPlaylistSuccessHandler(private val model: PlayVideoViewModel, private val playListId: Int?) {
    fun handle(resource: Resource<ResponseBody>) {
        when(resource){
            Resource.Loading -> {
            }
            is Resource.Success -> {
                resource.data?.let {
                    // string() consumes the body, and getString throws if the JSON has no message
                    // key.
                    val responseBody = JSONObject(it.string())
                    val message = responseBody.getString("message")
                    EventBus.getDefault().post(ShowSnackEvent(message))
                    model.updateInternalVideoPlaylistIds(playlistId = playListId)
                }
            }
            else -> {}
        }
    }
}
