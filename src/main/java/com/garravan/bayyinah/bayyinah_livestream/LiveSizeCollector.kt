package com.garravan.bayyinah.bayyinah_livestream

import com.garravan.bayyinah.bayyinah_livestream.models.SizeModel
import com.garravan.bayyinah.common.scaleToFit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the live video size and scales the live view to fit it.
 */
class LiveSizeCollector(
    private val liveStreamFragment: LiveStreamFragment
) : FlowCollector<SizeModel> {
    override suspend fun emit(value: SizeModel) {
        // The size is stored even when the binding is null, so it stays current for a view created
        // later.
        liveStreamFragment.liveSize = value
        liveStreamFragment.binding?.streamLive?.scaleToFit(value)
    }
}
