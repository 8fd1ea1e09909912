/*
 * Shows a sponsorship history list in a RecyclerView, with one placeholder row when there is
 * nothing to show. addItems turns server records into SponsorshipDataItem rows and submits them on
 * the main thread, where ListAdapter diffs them through SponsorshipDiffCallback. getItemViewType
 * maps each row class to a view type constant, and onCreateViewHolder builds the holder for that
 * constant. onBindViewHolder then casts the row back to the class its holder expects. Record rows
 * format the received time with the AppPreferences time zone, or with the device zone when none is
 * set.
 */
package com.garravan.bayyinah.adapters.profile_sponsorship

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.databinding.SponsorshipHistoryItemBinding
import com.garravan.bayyinah.databinding.SponsorshipRvEmptyItemBinding
import com.garravan.bayyinah.model.sponsorship.SponsorshipHistoryReceivedDataResponse
import com.garravan.bayyinah.utils.launchIO
import com.garravan.bayyinah.utils.clearImage
import com.garravan.bayyinah.utils.showImage
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AppPreferences is held only to give each record row its time zone at bind time.
 */
class SponsorshipHistoryAdapter(private val appPreferences: AppPreferences) : ListAdapter<SponsorshipDataItem,
        SponsorshipHistoryAdapter.ViewHolder>(SponsorshipDiffCallback) {

    fun addItems(list: List<SponsorshipHistoryReceivedDataResponse>?) {
        launchIO {
            val items = when {
                // A null or empty input becomes exactly one EmptyItem, so the list shows a single
                // no-data row rather than nothing.
                list.isNullOrEmpty() -> listOf(SponsorshipDataItem.EmptyItem)
                else -> list.map { SponsorshipDataItem.SponsorshipItem(it) }
            }
            // submitList is called on Dispatchers.Main, whatever thread launchIO ran the mapping
            // on.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }
    /**
     * viewType comes from getItemViewType, so only the two constants below occur, and any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {
            VIEW_TYPE_ITEM -> ViewHolder.ItemViewHolder.from(parent)
            VIEW_TYPE_EMPTY -> ViewHolder.EmptyViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ViewHolder.ItemViewHolder) {
            // The cast holds because an ItemViewHolder is created only for VIEW_TYPE_ITEM, which
            // getItemViewType returns only for SponsorshipItem.
            val item = getItem(position) as SponsorshipDataItem.SponsorshipItem
            holder.bind(item, appPreferences)
        } else if (holder is ViewHolder.EmptyViewHolder) {
            val item = getItem(position) as SponsorshipDataItem.EmptyItem
            holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is SponsorshipDataItem.EmptyItem -> VIEW_TYPE_EMPTY
            is SponsorshipDataItem.SponsorshipItem -> VIEW_TYPE_ITEM
        }
    }

    sealed class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        class ItemViewHolder private constructor(val binding: SponsorshipHistoryItemBinding):
            ViewHolder(binding.root) {
            fun bind(data: SponsorshipDataItem.SponsorshipItem, appPreferences: AppPreferences) {

                // Expects received_at as a four-digit year, month and day, followed by 24-hour
                // hours, minutes and seconds.
                val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                // Both formats get the same zone, so the parsed instant is shown in the zone it
                // was read in and only the layout changes. TimeZone.getTimeZone returns GMT for an
                // unrecognised id.
                serverDateFormat.timeZone = TimeZone.getTimeZone(
                    appPreferences.setTimeZone ?: TimeZone.getDefault().id
                )

                // A null received_at leaves the date null, which clears the date text below.
                val receivedDate = data.data.received_at?.let { serverDateFormat.parse(it) }

                // Writes the full month name in the default locale, a two-digit day and the year.
                val deviceDateFormat = SimpleDateFormat("MMMM dd, yyyy")
                deviceDateFormat.timeZone = TimeZone.getTimeZone(
                    appPreferences.setTimeZone ?: TimeZone.getDefault().id
                )

                // formatted received date
                val finalDate: String? = receivedDate?.let { deviceDateFormat.format(receivedDate) }

                // set data
                binding.run {

                    // sponsor name
                    data.data.user_name?.let {
                        // Name is set when present and cleared otherwise, so a recycled holder
                        // does not keep the previous row's name.
                        tvName.text = it
                    } ?: run { tvName.text = null }

                    // sponsorship date
                    tvSponsorshipCountryDate.text = finalDate

                    // user profile image
                    data.data.avatar?.let {
                        // Avatar is loaded when present and cleared otherwise, so a recycled
                        // view does not keep the earlier image.
                        showImage(circleIvSponsorship.context, it, circleIvSponsorship, null)
                    } ?: clearImage(circleIvSponsorship)

                    // Applies the binding now so the row is filled in before RecyclerView measures
                    // and draws it.
                    executePendingBindings()
                }
            }

            companion object {
                /**
                 * Inflates without attaching to the parent, since RecyclerView adds the view
                 * itself.
                 */
                fun from(parent: ViewGroup): ViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = SponsorshipHistoryItemBinding.inflate(inflater, parent, false)
                    return ItemViewHolder(binding)
                }
            }
        }

        class EmptyViewHolder private constructor(val binding: SponsorshipRvEmptyItemBinding) :
            ViewHolder(binding.root) {

            fun bind(emptyItem: SponsorshipDataItem.EmptyItem) {
                binding.run {
                    // The no-data message is read from string resources on every bind.
                    tvNoData.text = tvNoData.context.getString(R.string.no_data_for_this_category)
                    executePendingBindings()
                }
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = SponsorshipRvEmptyItemBinding.inflate(inflater, parent, false)
                    return EmptyViewHolder(binding)
                }
            }
        }
    }

    companion object {
        /**
         * The two values must stay distinct, because getItemViewType and onCreateViewHolder both
         * switch on them.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_EMPTY = 2
    }
}
