/*
 * Handles the response of a playlist sync request on the main dispatcher. On success it reads the
 * body as JSON, posts its message as a snack event and stores the synced playlist ids on the view
 * model. Loading and every other result are ignored.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.events.ShowSnackEvent

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SyncPlaylistVideosCollector(
    private val model: PlayVideoViewModel,
    private val playListIds: List<Int>
) : FlowCollector<Resource<ResponseBody>> {

    override suspend fun emit(value: Resource<ResponseBody>) = withContext(model.mainDispatcher) {
        when (value) {
            is Resource.Loading -> return@withContext
            is Resource.Success -> {

                value.data?.let {
                    // string() reads the whole body, which OkHttp allows only once, and getString
                    // throws if there is no message key.
                    val jsonRoot = JSONObject(it.string())
                    EventBus.getDefault().post(
                        ShowSnackEvent(
                            jsonRoot.getString("message")
                        )
                    )

                    // The ids are stored only after a non-null body has been parsed, so a null
                    // body leaves them unchanged.
                    model.updateInternalVideoPlaylistIds(playListIds)
                }
            }
            else -> Unit
        }
    }
}
