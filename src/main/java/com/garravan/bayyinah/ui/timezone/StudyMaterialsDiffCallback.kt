package com.garravan.bayyinah.ui.timezone

import androidx.recyclerview.widget.DiffUtil
import com.garravan.bayyinah.model.timezone.TimeZone

/**
 * Rows of the time zone list are the same zone when their display texts match.
 */
object StudyMaterialsDiffCallback : DiffUtil.ItemCallback<TimeZone>() {
    override fun areItemsTheSame(oldItem: TimeZone, newItem: TimeZone): Boolean =
        oldItem.text == newItem.text

    /**
     * A row with the same text is redrawn only when TimeZone.equals reports a difference.
     */
    override fun areContentsTheSame(oldItem: TimeZone, newItem: TimeZone): Boolean =
        oldItem == newItem
}
