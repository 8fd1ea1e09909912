/*
 * Boolean property delegate that asks the view model for metadata from both player surfaces and
 * the fragment's stored livestream data.
 */
package com.garravan.bayyinah.bayyinah_livestream

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TexturesInitializedObserver(
    initialValue: Boolean,
    private val fragment: LiveStreamFragment
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Runs on every assignment of true, including true to true. Assigning false does nothing.
        if (newValue) {
            fragment.viewModel.getMetadata(
                fragment.binding!!.streamLive,
                fragment.binding!!.streamVod,
                fragment.liveStreamData
            )
        }
    }
}
