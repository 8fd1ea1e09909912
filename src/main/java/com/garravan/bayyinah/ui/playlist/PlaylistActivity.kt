/*
 * Hosts the playlist screen. onCreate inflates activity_playlist through data binding, onDestroy
 * clears that binding, and each ShowToastLongEvent delivered to event() is shown as a long toast.
 */
package com.garravan.bayyinah.ui.playlist

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ActivityPlaylistBinding
import com.garravan.bayyinah.events.ShowToastLongEvent
import com.garravan.bayyinah.utils.showToastLong
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PlaylistActivity : Hilt_PlaylistActivity() {

    private var _binding: ActivityPlaylistBinding? = null
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_playlist)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, binding returns null, so any view access after destruction gets null instead
        // of views from a destroyed activity.
        _binding = null
    }

    @Subscribe
    override fun event(event: ShowToastLongEvent) {
        showToastLong(
            this,
            event.message
        )
    }
}
