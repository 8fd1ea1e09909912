/*
 * Lists the countries where learners wait for gifts and builds a bulk gift order from them.
 * onCreate starts the guest or signed-in fetch on a view model shared with the host activity. The
 * observers bind the loader, the two counts and the country spinner. The countries field maps
 * spinner positions back to entries. The adapter's rows become the order that the send button
 * passes to PaymentsActivity.
 */
package com.garravan.bayyinah.ui.give_gift.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.give_bulk_gifts.GiveBulkGiftsAdapter
import com.garravan.bayyinah.databinding.GiveGiftMapFragmentBinding
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsS
import com.garravan.bayyinah.model.give_gift.AllApplicantsDataResponse
import com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Country tab of the gift screen: the countries whose learners wait for a gift, how many wait and
 * how many were gifted. Chosen countries go into a list where the number of gifts per country is
 * set (at most that country's applicants); the list is then paid for on the payment screen.
 */
@AndroidEntryPoint
class GiveGiftMapFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: GiveGiftMapFragmentBinding
    /**
     * Scoped to the host activity, so sibling tabs share this instance, its isFromSignIn flag and
     * its fetched data.
     */
    private val viewModel: GiveGiftViewModel by activityViewModels()
    lateinit var bulkGiftsAdapter: GiveBulkGiftsAdapter
    /**
     * Holds the spinner's entries in the same order, so a spinner position indexes into it; it
     * stays empty until allApplicantsList emits.
     */
    var countries: List<AllApplicantsDataResponse> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so recreating only the view does not start a
        // new fetch.
        if (viewModel.isFromSignIn) {
            viewModel.getAllApplicantsGuest()
        } else {
            viewModel.getAllApplicants()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.give_gift_map_fragment, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        bulkGiftsAdapter = GiveBulkGiftsAdapter(requireContext(), arrayListOf())
        binding.rvBulkGifts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBulkGifts.adapter = bulkGiftsAdapter

        observeViewModel()
        onClick()
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // A null value counts as false here, so the loader is hidden.
            binding.rlLoader.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.applicantsNumber.observe(viewLifecycleOwner) {
            binding.tvApplicantsNumber.text = (it ?: 0).toString()
        }
        viewModel.giftedApplicantsNumber.observe(viewLifecycleOwner) {
            binding.tvGiftedApplicantsNumber.text = (it ?: 0).toString()
        }
        viewModel.allApplicantsList.observe(viewLifecycleOwner) { list ->
            countries = list.filter { it.country_id != null && (it.total ?: 0) > 0 }
            binding.spCountries.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                countries.map { it.country_name ?: "" }
            )
        }
    }

    private fun onClick() {
        // A country is added once; its gifts start at 1 and are changed with the row's arrows.
        binding.btnAddCountry.setOnClickListener {
            // getOrNull returns null for an empty list or no selection (position -1), and the
            // click is then ignored.
            val country = countries.getOrNull(binding.spCountries.selectedItemPosition) ?: return@setOnClickListener
            // Countries are matched by id, so adding an already listed country leaves the list
            // unchanged.
            if (bulkGiftsAdapter.countryDetailsArrList.none { it.countryId == country.country_id }) {
                bulkGiftsAdapter.setData(
                    GiveBulkGiftsS(
                        countryId = country.country_id!!,
                        countryName = country.country_name ?: "",
                        applicantsNumber = 1,
                        max = country.total!!
                    )
                )
            }
        }

        binding.btnSendGiftCountry.setOnClickListener {
            val bulkGifts = bulkGiftsAdapter.countryDetailsArrList
            // An empty order shows a toast and does not open the payment screen.
            if (bulkGifts.isEmpty()) {
                requireContext().showToast(getString(R.string.fill_all_fields_text))
            } else {
                val intent = Intent(requireContext(), PaymentsActivity::class.java)
                intent.putExtra("gift_type", "is_country")
                // A new ArrayList holds the rows as they are now, so rows removed from the adapter
                // later do not change this extra.
                intent.putExtra("bulk_array", ArrayList(bulkGifts))
                // Total number of gifts across rows; for example, rows of 3 and 5 send 8.
                intent.putExtra("total_bulk_gifts", bulkGifts.sumOf { it.applicantsNumber })
                intent.putExtra("is_from_signin", viewModel.isFromSignIn)
                startActivity(intent)
            }
        }
    }
}
