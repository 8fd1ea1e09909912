/*
 * init sets the selection state. onCreateView builds the option list and shows it in a
 * RecyclerView. A tap rewrites isDisabled and overrides before the callback runs, so the caller
 * can read both from inside it. The check mark is worked out once per view creation, so a tap does
 * not move it.
 */
package com.garravan.bayyinah.bayyinah_player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.garravan.bayyinah.QualityNameProvider
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_player.adapters.viewholders.PlayerSubSettingViewHolder

/**
 * One renderer's tracks as a pick list: first "Auto" (no override) when the renderer may choose
 * for itself, otherwise "None" (renderer off), then every playable track. A pick updates the
 * state that isDisabled and getOverrides report, then tells onTrackSelected its label.
 */
class TrackSelectionViewFragment(private val onTrackSelected: (String) -> Unit) : Fragment() {

    /**
     * A null override marks the first row, which is Auto or None.
     */
    private class Option(val label: String, val override: DefaultTrackSelector.SelectionOverride?)

    private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
    private var rendererIndex = 0
    private var isDisabled = false
    private var overrides: List<DefaultTrackSelector.SelectionOverride> = emptyList()
    /**
     * Decides whether the first row means Auto (renderer stays on) or None (renderer off).
     */
    private var showAutoOption = false

    /**
     * Only one track is ever selected, which is what the settings sheet asks for (no adaptive
     * selections, no multiple overrides).
     */
    fun init(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        rendererIndex: Int,
        isDisabled: Boolean,
        override: DefaultTrackSelector.SelectionOverride?,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        showAutoOption: Boolean
    ) {
        this.mappedTrackInfo = mappedTrackInfo
        this.rendererIndex = rendererIndex
        this.isDisabled = isDisabled
        // A null override becomes an empty list, so at most one override is ever held.
        this.overrides = listOfNotNull(override)
        this.showAutoOption = showAutoOption
    }

    fun isDisabled(): Boolean = isDisabled

    fun getOverrides(): List<DefaultTrackSelector.SelectionOverride> = overrides

    private fun options(): List<Option> {
        // The first row is always present, even when there is no track info.
        val options = mutableListOf(Option(if (showAutoOption) "Auto" else "None", null))
        val info = mappedTrackInfo ?: return options
        val trackGroups = info.getTrackGroups(rendererIndex)
        // Video tracks are named by QualityNameProvider; other renderer types use ExoPlayer's
        // DefaultTrackNameProvider with the fragment's resources. Those resources are only
        // available once the fragment is attached, which is why this runs from onCreateView.
        val isVideo = info.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO
        val textNames = DefaultTrackNameProvider(resources)
        for (groupIndex in 0 until trackGroups.length) {
            val group = trackGroups.get(groupIndex)
            for (trackIndex in 0 until group.length) {
                // Tracks the renderer cannot play get no row.
                if (info.getTrackSupport(rendererIndex, groupIndex, trackIndex) != C.FORMAT_HANDLED) continue
                val format = group.getFormat(trackIndex)
                val label = if (isVideo) QualityNameProvider().getTrackName(format) else textNames.getTrackName(format)
                // Every track row selects exactly one track of one group.
                options.add(Option(label, DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)))
            }
        }
        return options
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val options = options()
        // Disabled maps to row 0. Otherwise the stored override is matched by SelectionOverride
        // equality. Example: stored (1,0) with rows Auto, (0,0), (0,1), (1,0) gives 3. No override
        // or no match falls back to 0.
        val selected = when {
            isDisabled -> 0
            else -> options.indexOfFirst { it.override != null && it.override == overrides.firstOrNull() }
                .takeIf { it >= 0 } ?: 0
        }
        // Reuses the playback-speed layout and its list for the track rows.
        return inflater.inflate(R.layout.exo_playback_speed_selection, container, false).apply {
            findViewById<RecyclerView>(R.id.rv_playback_speed).adapter =
                object : RecyclerView.Adapter<PlayerSubSettingViewHolder>() {
                    override fun getItemCount() = options.size

                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlayerSubSettingViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false)
                    )

                    override fun onBindViewHolder(holder: PlayerSubSettingViewHolder, position: Int) {
                        val option = options[position]
                        holder.textView?.text = option.label
                        holder.checkView?.visibility = if (position == selected) View.VISIBLE else View.INVISIBLE
                        holder.itemView.setOnClickListener {
                            // Only the first row with showAutoOption off (None) disables the
                            // renderer. Auto or any track row leaves it on.
                            isDisabled = option.override == null && !showAutoOption
                            // A track row stores its single override, and the Auto or None row
                            // clears it.
                            overrides = listOfNotNull(option.override)
                            // Only the label is passed on; the caller reads the new state through
                            // isDisabled and getOverrides.
                            onTrackSelected(option.label)
                        }
                    }
                }
        }
    }
}
