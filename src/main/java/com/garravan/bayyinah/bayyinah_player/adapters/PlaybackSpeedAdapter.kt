/*
 * Lists playback speeds in a RecyclerView with a check mark on the speed in use, and applies a
 * tapped speed to an ExoPlayer player through the control dispatcher. Speeds are held as integers
 * times 100 so that a float speed can be matched to the nearest entry. The two arrays are
 * parallel: index i of the texts names index i of the values.
 */
package com.garravan.bayyinah.bayyinah_player.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_player.adapters.viewholders.PlayerSubSettingViewHolder
import kotlin.math.abs
import kotlin.math.roundToInt

class PlaybackSpeedAdapter(
    private val player: Player?,
    private val controlDispatcher: DefaultControlDispatcher = DefaultControlDispatcher(),
    private val playbackSpeedTexts: Array<String>,
    private val playbackSpeedsMultBy100: IntArray,
    private val clickListener: ((String?) -> Unit)?
) : RecyclerView.Adapter<PlayerSubSettingViewHolder>() {

    private var selectedIndex = 0

    fun updateSelectedIndex(playbackSpeed: Float) {
        // For example, 1.25f becomes 125; with values 50, 100, 125 and 150 the distances are 75,
        // 25, 0 and 25, so index 2 is selected.
        val playbackSpeedMultBy100 = (playbackSpeed * 100).roundToInt()
        // Closest speed wins; an empty list falls back to the first index
        selectedIndex = playbackSpeedsMultBy100.withIndex().minByOrNull { (_, playbackSpeedMultBy100Iter) ->
            abs(playbackSpeedMultBy100 - playbackSpeedMultBy100Iter)
        }?.index ?: 0
    }

    fun getSelectedText(): String {
        return playbackSpeedTexts[selectedIndex]
    }

    override fun getItemCount(): Int {
        return playbackSpeedTexts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerSubSettingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.exo_styled_sub_settings_list_item, parent, false)
        return PlayerSubSettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlayerSubSettingViewHolder, position: Int) {
        val bindView: () -> Unit = {
            if (position < playbackSpeedTexts.size) holder.textView?.text = playbackSpeedTexts[position]
            holder.checkView?.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        }

        // Every tap first calls clickListener with null; a speed is set only when a different row
        // is tapped, and selectedIndex moves only through updateSelectedIndex.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(null)
            if (position != selectedIndex) {
                // Turns the stored integer back into a speed, for example 125 into 1.25f.
                val selectedValue = playbackSpeedsMultBy100[position] / 100.0f
                setPlaybackSpeed(selectedValue)
            }
        }

        bindView.invoke()
    }

    private fun setPlaybackSpeed(playbackSpeed: Float) {
        // With no player nothing happens; otherwise only the speed changes, and the other playback
        // parameters stay as they were.
        player?.apply {
            controlDispatcher.dispatchSetPlaybackParameters(
                this,
                playbackParameters.withSpeed(playbackSpeed)
            )
        }
    }
}
