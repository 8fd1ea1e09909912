/*
 * Shows the top-level player settings menu as a list. The host calls init to hand in the player
 * state, labels and callbacks. Then onCreateView picks the full or quality-only item set and wraps
 * it in a PlayerSettingsAdapter with one sub-text slot per row. It fills the current speed,
 * quality and subtitle names into those slots by each type's position and attaches the adapter to
 * the list. View references are dropped in onDestroyView and player references in onDestroy.
 */
package com.garravan.bayyinah.bayyinah_player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_player.adapters.PlayerSettingsAdapter
import com.garravan.bayyinah.bayyinah_player.ui.PlayerSettingsUtils.PlayerSettingsType
import com.garravan.bayyinah.bayyinah_player.ui.PlayerSettingsUtils.getInitialAdapterData
import com.garravan.bayyinah.bayyinah_player.ui.PlayerSettingsUtils.getInitialIvsAdapterData

class PlayerSettingsViewFragment : Fragment() {

    private var clickListener: ((Int) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    private var playBackParameters: PlaybackParameters? = null
    private var player: Player? = null

    // views
    private var recyclerView: RecyclerView? = null

    // adapters
    private var playerSettingsAdapter: PlayerSettingsAdapter? = null
    private var trackName: String? = null
    private var selectedQuality: String? = null
    private var isIvsPlayerSettings: Boolean? = null

    /**
     * Must run before the view is created, since onCreateView reads every field set here;
     * isIvsPlayerSettings defaults to false, the full menu.
     */
    fun init(
        playbackParameters: PlaybackParameters?,
        player: Player?,
        clickListener: (Int) -> Unit,
        trackName: String?,
        selectedQuality: String?,
        isIvsPlayerSettings: Boolean? = false,
        dismissListener: () -> Unit
    ) {
        this.playBackParameters = playbackParameters
        this.player = player
        this.clickListener = clickListener
        this.dismissListener = dismissListener
        this.trackName = trackName
        this.selectedQuality = selectedQuality
        this.isIvsPlayerSettings = isIvsPlayerSettings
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
            // Only false selects the three-item menu; true or null selects the quality-only one,
            // which also sets VIDEO_QUALITY.position to 0.
            when (isIvsPlayerSettings) {
                false -> getInitialAdapterData(
                    requireContext()
                )
                else -> getInitialIvsAdapterData(requireContext())
            }.run {
                playerSettingsAdapter = PlayerSettingsAdapter(
                    first,
                    arrayOfNulls(first.size),
                    second,
                    clickListener,
                    dismissListener
                )

                // Positions are read after the builder above has set them; in the quality-only
                // menu speed and quality both map to slot 0, so a non-null selectedQuality written
                // next takes that slot.
                playerSettingsAdapter?.setSubTextAtPosition(
                    PlayerSettingsType.PLAYBACK_SPEED.position,
                    playBackParameters?.speed.toString()
                )
                selectedQuality?.let {
                    playerSettingsAdapter?.setSubTextAtPosition(
                        PlayerSettingsType.VIDEO_QUALITY.position,
                        it
                    )
                }
                trackName?.let {
                    playerSettingsAdapter?.setSubTextAtPosition(
                        PlayerSettingsType.SUBTITLE_SELECTION.position,
                        it
                    )
                }

                recyclerView = findViewById(R.id.rv_playback_speed)
                recyclerView?.adapter = playerSettingsAdapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is rebuilt on every onCreateView, so both references are cleared with the
        // view.
        playerSettingsAdapter = null
        recyclerView = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Kept past onDestroyView so a recreated view can read them again.
        playBackParameters = null
        player = null
    }
}
