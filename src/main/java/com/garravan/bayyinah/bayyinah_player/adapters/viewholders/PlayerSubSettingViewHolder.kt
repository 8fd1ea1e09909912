/*
 * Holds the views of one sub-setting list row, looking up its text and check views once when built
 * and, below API level 26, marking the row focusable itself.
 */
package com.garravan.bayyinah.bayyinah_player.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.util.Util
import com.garravan.bayyinah.R

class PlayerSubSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView? = null
    var checkView: View? = null

    init {
        if (Util.SDK_INT < 26) {
            itemView.isFocusable = true
        }
        textView = itemView.findViewById(R.id.exo_text)
        checkView = itemView.findViewById(R.id.exo_check)
    }
}
