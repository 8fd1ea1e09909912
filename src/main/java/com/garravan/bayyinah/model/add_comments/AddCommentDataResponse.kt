/*
 * Reads one comment with its author, creation time and nested replies, using Moshi @Json keys
 * rather than the Gson annotations its sibling models use.
 */
package com.garravan.bayyinah.model.add_comments

import com.squareup.moshi.Json
import com.garravan.bayyinah.model.videos.VideoDataRepliedCommentsResponse
import com.garravan.bayyinah.model.videos.VideoUserDataCommentsResponse

/**
 * Each property name matches its JSON key exactly.
 */
class AddCommentDataResponse(
    // ----------- Comment Section Data -----------
    @Json(name = "id")
    var id: Int? = null,

    @Json(name = "message")
    var message: String? = null,

    @Json(name = "user")
    var user: VideoUserDataCommentsResponse? = null,

    @Json(name = "created_at")
    var created_at: String? = null,

    @Json(name = "replies")
    var replies: List<VideoDataRepliedCommentsResponse>? = null,
)
