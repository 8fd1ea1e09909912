/*
 * Shows one player sub-menu as a list, offering either the quality choices or the playback speeds.
 * The host calls init with the menu type, current values and a selection callback. Then
 * onCreateView builds the matching adapter, marks the current choice and attaches it to the list.
 * View references are cleared in onDestroyView and player references in onDestroy.
 */
package com.garravan.bayyinah.bayyinah_player.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_livestream.LiveStreamFragment
import com.garravan.bayyinah.bayyinah_player.adapters.PlaybackSpeedAdapter
import com.garravan.bayyinah.bayyinah_player.adapters.VideoQualityAdapter
import com.garravan.bayyinah.bayyinah_player.ui.PlayerSettingsUtils.PlayerSettingsType
import com.garravan.bayyinah.bayyinah_player.utils.PlayerSettings

class PlayerSubSettingViewFragment : Fragment() {
    private var clickListener: ((String?) -> Unit)? = null
    private var playBackParameters: PlaybackParameters? = null
    private var player: Player? = null

    // views
    private var recyclerView: RecyclerView? = null

    // adapters
    private var adapter: RecyclerView.Adapter<*>? = null
    private var type: PlayerSettingsType? = null
    private var isIvsPlayerSettings: Boolean? = null
    private var selectedQuality: String? = null

    /**
     * Must run before the view is created; any type other than VIDEO_QUALITY gives the speed menu.
     */
    fun init(
        playbackParameters: PlaybackParameters?,
        player: Player?,
        type: PlayerSettingsType,
        isIvsPlayerSettings: Boolean?,
        selectedQuality: String?,
        clickListener: (String?) -> Unit,
    ) {
        this.playBackParameters = playbackParameters
        this.player = player
        this.clickListener = clickListener
        this.isIvsPlayerSettings = isIvsPlayerSettings
        this.type = type
        this.selectedQuality =  selectedQuality
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.exo_playback_speed_selection,
            container,
            false
        ).apply {
            when (type) {
                PlayerSettingsType.VIDEO_QUALITY -> {
                    // When not false, qualities come from the grandparent: parentFragment must be
                    // a PlayerSettings whose own parent is a LiveStreamFragment with a view model.
                    // If any link is missing the result is null, no VideoQualityAdapter is made
                    // and the list gets no adapter.
                    adapter = when (isIvsPlayerSettings) {
                        false -> resources.getStringArray(R.array.exo_quality_options)
                        else -> (parentFragment as? PlayerSettings)?.parentFragment
                            ?.let { it as? LiveStreamFragment }
                            ?.viewModel?.qualities
                    }.also { Log.e("texts", it.toString()) }
                        ?.let {
                            VideoQualityAdapter(it, clickListener)
                        }.also {
                            // Runs even when the adapter is null; the safe cast then skips marking
                            // the selected quality.
                            selectedQuality?.let { selectedIv ->
                                (it as? VideoQualityAdapter)?.updateSelectedIndex(selectedIv)
                            }
                        }
                }
                else -> {
                    // -- playback speed
                    adapter = PlaybackSpeedAdapter(
                        player,
                        playbackSpeedTexts = resources.getStringArray(R.array.exo_playback_speeds),
                        playbackSpeedsMultBy100 = resources.getIntArray(R.array.exo_speed_multiplied_by_100),
                        clickListener = clickListener

                    ).also {
                        // The current speed is marked only when playback parameters were passed to
                        // init.
                        playBackParameters?.run {
                            (it as PlaybackSpeedAdapter).updateSelectedIndex(speed)
                        }
                    }
                }
            }

            // Both menus share the speed-selection layout and its list view.
            recyclerView = findViewById(R.id.rv_playback_speed)
            recyclerView?.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared with the view because onCreateView builds a fresh adapter each time.
        adapter = null
        recyclerView = null
    }

    override fun onDestroy() {
        super.onDestroy()

        playBackParameters = null
        player = null
    }
}
