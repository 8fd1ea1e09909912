/*
 * Maps a comment-permission result onto the view model: Loading sets the loading flag, Error
 * clears it and passes the exception to errorHandle, and Success clears it and requests the
 * video's discussion.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel

internal fun allowToCommentResult(result: Result<BaseResponseModel<List<Any>>>, model: PlayVideoViewModel){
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
            model.getDiscussion(model.videoId.toString())
        }
    }
}
