/*
 * Gson fills this user record, and blockCommentUntil reads its raw block time as a wall-clock
 * value in the caller's zone and returns a Date.
 */
package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class DiscussionUserResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("full_name")
    var full_name: String,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("verified")
    var verified: Boolean,
    @SerializedName("block_commenting_until")
    var blockCommentingUntil: String? = null
) {

    fun blockCommentUntil(timeZone: String): Date? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone(timeZone)
        // Returns null when no block time is set, and text that does not match the pattern makes
        // parse throw ParseException.
        return blockCommentingUntil?.let { sdf.parse(it) }
    }

}
