/*
 * Lists video quality names with a check mark on the one in use, and reports a tapped quality
 * through clickListener.
 */
package com.garravan.bayyinah.bayyinah_player.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_player.adapters.viewholders.PlayerSubSettingViewHolder

class VideoQualityAdapter(private val videoQualityTexts: Array<String>, private val clickListener: ((String?) -> Unit)?) : RecyclerView.Adapter<PlayerSubSettingViewHolder>() {

    private var selectedIndex = 0

    /**
     * Matches exact text; if several entries match, the last one wins, and if none match, the
     * previous selection stays.
     */
    fun updateSelectedIndex(videoQuality: String) {
        videoQualityTexts.forEachIndexed { index, option ->
            if (option == videoQuality) {
                selectedIndex = index
            }
        }
    }

    fun getSelectedText(): String {
        return videoQualityTexts[selectedIndex]
    }

    override fun getItemCount(): Int {
        return videoQualityTexts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerSubSettingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.exo_styled_sub_settings_list_item, parent, false)
        return PlayerSubSettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlayerSubSettingViewHolder, position: Int) {
        val bindView: () -> Unit = {
            if (position < videoQualityTexts.size) holder.textView?.text = videoQualityTexts[position]
            holder.checkView?.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        }

        // Each tap calls clickListener with null first; only a different row then calls it again
        // with that row's text, so the listener must handle both calls.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(null)
            if (position != selectedIndex) clickListener?.invoke(videoQualityTexts[position])
        }

        bindView.invoke()
    }
}
