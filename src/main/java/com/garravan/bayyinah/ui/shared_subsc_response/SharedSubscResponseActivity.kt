/*
 * Screen where the user accepts or denies a shared-subscription request, or logs out. Button taps
 * go to the view model, and a loader is shown while the view model's loading value is true. The
 * layout gets the view model through data binding, and both setup helpers read it back from the
 * binding. While the activity is started, it listens on the default EventBus: a logout event calls
 * performLogout and a close event finishes the screen.
 */
package com.garravan.bayyinah.ui.shared_subsc_response

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.SharedSubscResponseActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SharedSubscResponseActivity :
    Hilt_SharedSubscResponseActivity() {
    lateinit var binding: SharedSubscResponseActivityBinding
    private val viewModel by viewModels<SharedSubsResponseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the next three lines, because each of them reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.shared_subsc_response_activity)
        binding.viewModel = viewModel
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {
        // A null value is ignored, which leaves the loader's current visibility unchanged.
        binding.viewModel!!.loading.observe(this) {
            if (it != null) {
                if (it)
                    binding.rlLoader.visibility = View.VISIBLE
                else
                    binding.rlLoader.visibility = View.GONE
            }
        }
    }

    private fun onClicks() {
        binding.ivLogout.setOnClickListener {
            binding.viewModel?.logoutApi()
        }
        binding.btnAccept.setOnClickListener {
            // The flag passed here is true for accept and false for deny.
            binding.viewModel!!.acceptDenyRequest(true)
        }
        binding.btnDeny.setOnClickListener {
            binding.viewModel!!.acceptDenyRequest(false)
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so events posted while the activity is
        // stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }

    @Subscribe
    fun event(event: CloseActivityEvent) {
        finish()

    }
}
