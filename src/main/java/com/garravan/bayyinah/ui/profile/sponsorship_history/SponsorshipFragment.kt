/*
 * Shows sponsorship entries in a list fed by the view model's LiveData, with two tabs that switch
 * between history and received entries. onCreateView inflates the data-bound layout and builds the
 * adapter before it wires the observers and tab clicks, because both use the binding and the
 * adapter. A tab click recolors the labels and asks the view model to load, and the resulting list
 * then reaches the adapter through the observer.
 */
package com.garravan.bayyinah.ui.profile.sponsorship_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.profile_sponsorship.SponsorshipHistoryAdapter
import com.garravan.bayyinah.databinding.SponsorshipFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SponsorshipFragment : Hilt_SponsorshipFragment() {

    lateinit var binding: SponsorshipFragmentBinding
    private val viewModel: SponsorshipViewModel by viewModels()
    lateinit var sponsorshipHistoryAdapter: SponsorshipHistoryAdapter

    /*onCreate view, do manipulation here*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sponsorship_fragment, container, false)
        binding.viewModel = viewModel

        // The adapter needs the view model's appPreferences, and the !! throws here if they are
        // null.
        sponsorshipHistoryAdapter = SponsorshipHistoryAdapter(binding.viewModel!!.appPreferences!!)
        binding.rvSponsorshipHistory.run {
            layoutManager = LinearLayoutManager(binding.rvSponsorshipHistory.context)
            adapter = sponsorshipHistoryAdapter
        }

        observeViewModel()
        onClicks()

        return binding.root
    }

    /*to handle live data*/
    fun observeViewModel() {

        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so a recreated
        // view does not keep stale callbacks.
        binding.viewModel?.sponsorshipList?.observe(viewLifecycleOwner){
            sponsorshipHistoryAdapter.addItems(it)
        }
        binding.viewModel?.loading!!.observe(viewLifecycleOwner) { loading ->
            if (loading == null) return@observe
            if (loading)
                binding.rlLoader.visibility = View.VISIBLE
            else
                binding.rlLoader.visibility = View.GONE
        }
    }

    fun onClicks() {
        // The selected tab takes colorDarkRedWhite and the other tab reverts to colorTextLabel.
        binding.tvHistory.setOnClickListener{
            binding.tvHistory.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDarkRedWhite))
            binding.tvReceived.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextLabel))
            binding.viewModel!!.getSponsorshipHistory()
        }
        binding.tvReceived.setOnClickListener{
            binding.tvHistory.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextLabel))
            binding.tvReceived.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDarkRedWhite))
            binding.viewModel!!.getSponsorshipReceived()
        }
    }
}
