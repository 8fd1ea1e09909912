package com.garravan.bayyinah.model.livestream

import com.google.gson.annotations.SerializedName
import com.garravan.bayyinah.ui.livestream.LivestreamActivity

/**
 * Gson fills these fields by reflection, so non-null types like title or ended_at can still end up
 * null if the JSON omits them.
 */
data class LatestLivestreamDataResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("scheduled_at")
    var scheduled_at: String,
    @SerializedName("ended_at")
    var ended_at: String,
    @SerializedName("live_video_id")
    var live_video_id: String,
    @SerializedName("embed_code")
    var embed_code: String? = null,
    @SerializedName("playback_url")
    var playback_url: String? = null,
    @SerializedName("streaming_type")
    var streaming_type: String? = null,
    @SerializedName("stream_state")
    var stream_state: String? = null,
    @SerializedName("recording_url")
    var recording_url: String? = null
) {
    /**
     * To get [LivestreamActivity.Companion.StreamingType] value for play live video, IVS when unknown
     * @return [LivestreamActivity.Companion.StreamingType]
     */
    fun getStreamingType() = if (streaming_type == LivestreamActivity.Companion.StreamingType.IVS.value) {
        // Exact, case-sensitive match on the raw string; a null streaming_type also falls through
        // to IVS.
        LivestreamActivity.Companion.StreamingType.IVS
    } else if (streaming_type == LivestreamActivity.Companion.StreamingType.YOUTUBE.value) {
        // Only an exact YOUTUBE value selects the YouTube player; any other value plays as IVS.
        LivestreamActivity.Companion.StreamingType.YOUTUBE
    } else LivestreamActivity.Companion.StreamingType.IVS

    /**
     * To get [StreamState] value to identify current state of streaming (Start, End, Fail)
     * @return [StreamState]
     */
    val streamState get() = if (stream_state == StreamState.STREAM_END.value) {
        // Any unmatched or null stream_state, including a new server state, is reported as
        // STREAM_FAILURE.
        StreamState.STREAM_END
    } else if (stream_state == StreamState.STREAM_START.value) {
        StreamState.STREAM_START
    } else StreamState.STREAM_FAILURE
}
