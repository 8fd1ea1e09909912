/*
 * Runs the screen where the user applies for a gift, with loader, success message and back button
 * bound to ApplyForGiftViewModel. Tapping the apply button opens a two-option dialog; a later
 * MakeApiCallEvent naming the apply call starts viewModel.applyForGift(), and an
 * AppliedForGiftEvent switches the screen to its applied state. The viewModel's loading LiveData
 * shows and hides the loader meanwhile. EventBus events reach this activity only while it is
 * registered, from onStart to onStop.
 */
package com.garravan.bayyinah.ui.apply_for_gift

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ApplyForGiftActivityBinding
import com.garravan.bayyinah.events.AppliedForGiftEvent
import com.garravan.bayyinah.events.MakeApiCallEvent
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class ApplyForGiftActivity : Hilt_ApplyForGiftActivity() {
    lateinit var binding: ApplyForGiftActivityBinding
    private val viewModel: ApplyForGiftViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.apply_for_gift_activity)
        // Must be set before observeViewModel, which reads binding.viewModel with !!.
        binding.viewModel = viewModel
        observeViewModel()
        onClicks()

    }

    private fun observeViewModel() {
        // A null value changes nothing; true shows rlLoader and false removes it from layout.
        binding.viewModel!!.loading.observe(this, Observer { data ->
            data?.run {
                if (data) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        })
    }

    private fun onClicks() {
        binding.btnApplyForGift.setOnClickListener {
            val title = getString(R.string.apply_gift_message)
            val positiveText = getString(R.string.dialog_positive_text)
            val negativeText = getString(R.string.dialog_negativ_text)
            BayyinahDialogTwoOptions(this, title, positiveText, negativeText, "apply_for_gift").show()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    @Subscribe
    fun event(event: AppliedForGiftEvent) {
        binding.btnApplyForGift.visibility = View.GONE
        binding.ivApplyForGift.setImageResource(R.mipmap.big_tick_icon)
        binding.tvMessageGift.visibility = View.VISIBLE
        // An empty message falls back to the default success text.
        if(event.message.isEmpty()) {
            binding.tvMessageGift.text = getString(R.string.applied_success_message)
        } else {
            binding.tvMessageGift.text = event.message
        }
    }

    @Subscribe
    fun event(event: MakeApiCallEvent) {
        // Matched case-insensitively, so "APPLY_FOR_GIFT_API_CALL" also triggers the call; any
        // other name is ignored.
        if (event.whichApiCall.equals("apply_for_gift_api_call", true)) {
            binding.viewModel!!.applyForGift()
        }
    }
}
