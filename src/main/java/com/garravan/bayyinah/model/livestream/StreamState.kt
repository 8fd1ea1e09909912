package com.garravan.bayyinah.model.livestream

/**
 * To get current stream state
 */
enum class StreamState(val value: String) {
    /**
     * These strings must match the server's stream_state text exactly, spaces and capitals
     * included.
     */
    STREAM_START("Stream Start"),
    STREAM_END("Stream End"),
    STREAM_FAILURE("Stream Failure")
}
