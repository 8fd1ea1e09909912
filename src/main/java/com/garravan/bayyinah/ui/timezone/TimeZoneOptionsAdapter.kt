/*
 * Shows time zones in a RecyclerView, diffing each submitted list with StudyMaterialsDiffCallback.
 * Rows are built by the view holder's from factory and bound through data binding with the item
 * and one shared click listener.
 */
package com.garravan.bayyinah.ui.timezone

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.databinding.ViewTimezoneOptionsItemBinding
import com.garravan.bayyinah.model.timezone.TimeZone

class TimeZoneOptionsAdapter(
    private val itemListener: TimeZoneOptionsItemListener
) :
    ListAdapter<TimeZone, TimeZoneOptionsAdapter.TimeZoneOptionsViewHolder>(
        StudyMaterialsDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeZoneOptionsViewHolder {
        return TimeZoneOptionsViewHolder.from(parent)
    }

    /**
     * getItem reads from the list most recently submitted, so position must lie in its current
     * range.
     */
    override fun onBindViewHolder(holder: TimeZoneOptionsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemListener)
    }

    class TimeZoneOptionsViewHolder private constructor(private val binding: ViewTimezoneOptionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: TimeZone, itemListener: TimeZoneOptionsItemListener) {
            binding.data = data
            binding.itemClick = itemListener
            // Applies bindings now rather than on the next frame, so a recycled row never shows
            // its previous time zone.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): TimeZoneOptionsViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row to the parent itself.
                val binding = ViewTimezoneOptionsItemBinding.inflate(inflater, parent, false)
                return TimeZoneOptionsViewHolder(binding)
            }
        }
    }
}
