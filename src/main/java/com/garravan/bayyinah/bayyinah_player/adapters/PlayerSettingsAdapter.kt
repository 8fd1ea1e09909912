/*
 * Shows the main settings rows, each with a title, a current-value subtitle and an icon, taken by
 * position from three parallel arrays; a tap reports the row's index and then dismisses.
 */
package com.garravan.bayyinah.bayyinah_player.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_player.adapters.viewholders.SettingViewHolder

class PlayerSettingsAdapter(
    private val mainTexts: Array<String?>,
    private val subTexts: Array<String?>,
    private val iconIds: Array<Drawable?>,
    private val clickListener: ((Int) -> Unit)?,
    private val dismissListener: (() -> Unit)?
) : RecyclerView.Adapter<SettingViewHolder>() {

    override fun getItemCount(): Int {
        return mainTexts.size
    }

    /**
     * Only the array changes; the row shows the new text after the caller notifies the adapter of
     * the change.
     */
    fun setSubTextAtPosition(position: Int, subText: String) {
        subTexts[position] = subText
    }

    /**
     * Position serves as the id, which stays stable because the arrays have a fixed size;
     * RecyclerView uses it only if setHasStableIds(true) is called.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.exo_styled_settings_list_item, parent, false)
        return SettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.mainTextView?.text = mainTexts[position]
        holder.subTextView?.text = subTexts[position]
        holder.iconView?.setImageDrawable(iconIds[position])
        // clickListener gets the index before dismissListener runs.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(position)
            dismissListener?.invoke()
        }
    }
}
