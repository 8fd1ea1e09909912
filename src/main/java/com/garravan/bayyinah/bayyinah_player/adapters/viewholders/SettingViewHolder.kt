/*
 * Holds the views of one main settings row: main text, sub text and icon are looked up once when
 * built, and below API level 26 the row is marked focusable itself.
 */
package com.garravan.bayyinah.bayyinah_player.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.util.Util
import com.garravan.bayyinah.R

class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var mainTextView: TextView? = null
    internal var subTextView: TextView? = null
    internal var iconView: ImageView? = null

    init {
        if (Util.SDK_INT < 26) {
            itemView.isFocusable = true
        }
        // Each lookup gives null when the inflated row has no view with that id.
        mainTextView = itemView.findViewById(R.id.exo_main_text)
        subTextView = itemView.findViewById(R.id.exo_sub_text)
        iconView = itemView.findViewById(R.id.exo_icon)
    }
}
