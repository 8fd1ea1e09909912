package com.garravan.bayyinah.bayyinah_livestream

import com.garravan.bayyinah.bayyinah_livestream.models.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives stream error events; they are currently ignored.
 */
class StreamErrorCollector() : FlowCollector<ErrorModel> {
    /**
     * Errors are received and dropped; collecting never fails and changes no state.
     */
    override suspend fun emit(value: ErrorModel) {
    }
}
