/*
 * Wraps one VideoDataResponse so it can be passed as a single object.
 */
package com.garravan.bayyinah.events

import com.garravan.bayyinah.model.videos.VideoDataResponse

class SendVideoDataEvent(
    var data: VideoDataResponse
)
