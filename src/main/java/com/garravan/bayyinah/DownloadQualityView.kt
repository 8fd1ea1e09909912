/*
 * Shared state is the override map keyed by group index and the isDisabled flag. Each setter and
 * init rebuild every row from that state, and each row click changes the state, rebuilds again and
 * then reports. init reads allowMultipleOverrides while it trims the overrides it is given, so
 * setAllowMultipleOverrides has to be called before init to keep more than one.
 */
package com.garravan.bayyinah

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * The download quality list: one checkable row per playable track of one renderer (labelled by
 * QualityNameProvider), optionally preceded by "None" (renderer off) and "Auto" (no override)
 * rows. Every change is reported to the listener as (isDisabled, overrides).
 */
class DownloadQualityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    interface DownloadQualityListener {
        /**
         * The list is a fresh copy of the map's values, in the order they were first put.
         */
        fun onVideoSelectionChanged(isDisabled: Boolean, overrides: List<DefaultTrackSelector.SelectionOverride>)
    }

    /** A track of the renderer: its group, its index in the group and its format. */
    class TrackInfo(val groupIndex: Int, val trackIndex: Int, val format: Format)

    private var showDisableOption = false
    private var showDefaultOption = true
    private var allowMultipleOverrides = false
    private var allowAdaptiveSelections = false
    private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
    private var rendererIndex = 0
    private var isDisabled = false
    /**
     * Keyed by group index, so each track group has at most one override; a later put for the same
     * group replaces the earlier one.
     */
    private val overrides = LinkedHashMap<Int, DefaultTrackSelector.SelectionOverride>()
    private var comparator: Comparator<TrackInfo>? = null
    private var listener: DownloadQualityListener? = null

    init {
        orientation = VERTICAL
    }

    fun setShowDisableOption(showDisableOption: Boolean) {
        this.showDisableOption = showDisableOption
        updateViews()
    }

    fun setShowDefaultOption(showDefaultOption: Boolean) {
        this.showDefaultOption = showDefaultOption
        updateViews()
    }

    fun setAllowMultipleOverrides(allowMultipleOverrides: Boolean) {
        this.allowMultipleOverrides = allowMultipleOverrides
        updateViews()
    }

    fun setAllowAdaptiveSelections(allowAdaptiveSelections: Boolean) {
        this.allowAdaptiveSelections = allowAdaptiveSelections
        updateViews()
    }

    fun init(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        rendererIndex: Int,
        isDisabled: Boolean,
        overrides: List<DefaultTrackSelector.SelectionOverride>,
        trackInfoComparator: Comparator<TrackInfo>?,
        listener: DownloadQualityListener?
    ) {
        this.mappedTrackInfo = mappedTrackInfo
        this.rendererIndex = rendererIndex
        this.isDisabled = isDisabled
        this.comparator = trackInfoComparator
        this.listener = listener
        this.overrides.clear()
        // Without multiple overrides only the first one is kept
        for (override in if (allowMultipleOverrides) overrides else overrides.take(1)) {
            // Two passed overrides for the same group leave only the later one.
            this.overrides[override.groupIndex] = override
        }
        updateViews()
    }

    private fun tracks(): List<TrackInfo> {
        // Without track info there are no track rows.
        val info = mappedTrackInfo ?: return emptyList()
        val groups = info.getTrackGroups(rendererIndex)
        val tracks = mutableListOf<TrackInfo>()
        for (groupIndex in 0 until groups.length) {
            val group = groups.get(groupIndex)
            for (trackIndex in 0 until group.length) {
                // Only FORMAT_HANDLED tracks get rows, so a row's position is not its track index.
                if (info.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED) {
                    tracks.add(TrackInfo(groupIndex, trackIndex, group.getFormat(trackIndex)))
                }
            }
        }
        // Without a comparator, rows follow group order, then track order within each group.
        comparator?.let { tracks.sortWith(it) }
        return tracks
    }

    private fun addRow(label: String, multiple: Boolean, checked: Boolean, onClick: () -> Unit) {
        val layout = if (multiple) android.R.layout.simple_list_item_multiple_choice
        else android.R.layout.simple_list_item_single_choice
        val row = LayoutInflater.from(context).inflate(layout, this, false) as CheckedTextView
        row.text = label
        row.isChecked = checked
        // The click first changes the state, then rebuilds all rows (this row is replaced as
        // well), and only then reports the new state.
        row.setOnClickListener {
            onClick()
            updateViews()
            listener?.onVideoSelectionChanged(isDisabled, overrides.values.toList())
        }
        addView(row)
    }

    private fun updateViews() {
        removeAllViews()
        // Nothing is shown until init supplies track info.
        if (mappedTrackInfo == null) return
        if (showDisableOption) {
            addRow("None", false, isDisabled) {
                isDisabled = true
                overrides.clear()
            }
        }
        if (showDefaultOption) {
            // Auto is checked only when the renderer is on and no group has an override.
            addRow("Auto", false, !isDisabled && overrides.isEmpty()) {
                isDisabled = false
                overrides.clear()
            }
        }
        // Checkbox rows when more than one track may end up selected, radio rows otherwise.
        val multiple = allowMultipleOverrides || allowAdaptiveSelections
        val names = QualityNameProvider()
        for (track in tracks()) {
            val checked = overrides[track.groupIndex]?.containsTrack(track.trackIndex) == true
            // A disabled renderer shows no track as checked, even if init passed overrides with
            // it.
            addRow(names.getTrackName(track.format), multiple, !isDisabled && checked) {
                isDisabled = false
                // The checked value is captured when the row is built, so the click handler
                // toggles against the state that was shown.
                onTrackClicked(track, checked)
            }
        }
    }

    private fun onTrackClicked(track: TrackInfo, wasChecked: Boolean) {
        val current = overrides[track.groupIndex]
        // Plain single-track path, also taken in adaptive mode while this group has no override
        // yet. Example: multiple off, overrides {0:[2]}; clicking unchecked group 1 track 0 leaves
        // {1:[0]}; clicking the checked track 2 clears everything, which checks Auto.
        if (!allowAdaptiveSelections || current == null) {
            if (!allowMultipleOverrides) overrides.clear()
            if (wasChecked) overrides.remove(track.groupIndex)
            else overrides[track.groupIndex] = DefaultTrackSelector.SelectionOverride(track.groupIndex, track.trackIndex)
            return
        }
        // Adaptive: the tracks of one group are toggled in and out of its override
        val tracks = current.tracks.toMutableList()
        // Example: the group 0 override holds [1,3]; clicking unchecked track 2 gives [1,3,2];
        // clicking checked track 3 gives [1]. When the last track goes, the group's override is
        // dropped.
        if (wasChecked) tracks.remove(track.trackIndex) else tracks.add(track.trackIndex)
        if (tracks.isEmpty()) overrides.remove(track.groupIndex)
        else overrides[track.groupIndex] = DefaultTrackSelector.SelectionOverride(track.groupIndex, *tracks.toIntArray())
    }
}
