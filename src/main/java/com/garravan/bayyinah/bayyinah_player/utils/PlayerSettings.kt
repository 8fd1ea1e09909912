/*
 * Shows player settings in a bottom-sheet dialog that hosts one child panel: a general settings
 * panel, a sub-setting panel for one type, or a track-selection panel for a video or text
 * renderer. Each create function builds a new PlayerSettings and fills the matching fragment field
 * before the dialog is shown. onCreateView then puts whichever panel was set into the single
 * holder view in one transaction. For track selection, each qualifying renderer gets a
 * TrackSelectionViewFragment, and a click rebuilds the selector's parameters from those fragments.
 * Dismissing the dialog clears all panel state and forwards the dismissal to the caller's
 * listener.
 */
package com.garravan.bayyinah.bayyinah_player.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.Assertions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_player.ui.PlayerSettingsUtils
import com.garravan.bayyinah.bayyinah_player.ui.PlayerSettingsViewFragment
import com.garravan.bayyinah.bayyinah_player.ui.PlayerSubSettingViewFragment
import com.garravan.bayyinah.bayyinah_player.ui.TrackSelectionViewFragment

/**
 * The create functions are instance methods, but each returns a separate new PlayerSettings; the
 * instance they are called on is not configured by them.
 */
class PlayerSettings : BottomSheetDialogFragment() {

    /**
     * Track panels keyed by renderer index, not by track type; set to null on dismiss, after which
     * getIsDisabled and getOverrides fall back to false and an empty list.
     */
    private var tabFragments: SparseArray<TrackSelectionViewFragment>? = SparseArray()
    private var playerSettingsViewFragment: PlayerSettingsViewFragment? = null
    private var playerSubSettingViewFragment: PlayerSubSettingViewFragment? = null
    /**
     * Maps a renderer type to its renderer index; if two renderers share a type, the later index
     * overwrites the earlier one.
     */
    private var rendererTrackTypes: MutableMap<Int, Int>? = mutableMapOf()
    /**
     * Chooses which track panel onCreateView shows; when null, no track panel is added.
     */
    private var selectedTrackType: Int? = null
    private var titleId = 0
    private var onClickListener: DialogInterface.OnClickListener? = null
    /**
     * Called from both the hidden-state sheet callback and onDismiss, and may be set directly by
     * callers.
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Adaptive selections and multiple overrides are both turned off for the track panels made
     * here.
     */
    fun createForTrackSelector(
        trackSelector: DefaultTrackSelector,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        trackViewClickListener: (PlayerSettings) -> Unit,
        selectedTrackNameListener: (String) -> Unit,
        selectedTrackType: Int?
    ): PlayerSettings {
        // Throws when the selector has no mapped track info yet; callers can check
        // willHaveContent(trackSelector) first.
        val mappedTrackInfo = Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)

        // The click handler rebuilds from this snapshot, so any other parameter changes made to
        // the selector after creation are replaced when a track is picked.
        val initialParameters = trackSelector.parameters
        val playerSettings = PlayerSettings()

        playerSettings.initForTrackSelection(
            R.string.track_selection_title,
            mappedTrackInfo,
            initialParameters,
            false,
            false,
            selectedTrackType,
            { dialog, which ->
                val parametersBuilder: DefaultTrackSelector.ParametersBuilder =
                    initialParameters.buildUpon()
                // Every renderer is reset, not only those with a panel; a renderer without a panel
                // ends up enabled with no override, because getIsDisabled gives false and
                // getOverrides gives an empty list for it.
                val rendererCount: Int = mappedTrackInfo.rendererCount
                for (rendererIndex in 0 until rendererCount) {
                    parametersBuilder.clearSelectionOverrides(rendererIndex)
                        .setRendererDisabled(rendererIndex, playerSettings.getIsDisabled(rendererIndex))
                    val overrides = playerSettings.getOverrides(rendererIndex)
                    // Only the first override in the list is applied.
                    if (overrides.isNotEmpty()) {
                        parametersBuilder.setSelectionOverride(
                            rendererIndex,
                            mappedTrackInfo.getTrackGroups(rendererIndex),
                            overrides[0]
                        )
                    }
                }
                // The new parameters are applied before the caller's listener runs, so the
                // listener sees the updated selection.
                trackSelector.setParameters(parametersBuilder)
                trackViewClickListener(playerSettings)
            },
            onDismissListener,
            selectedTrackNameListener
        )
        return playerSettings
    }

    fun createForType(
        player: Player?,
        type: PlayerSettingsUtils.PlayerSettingsType,
        isIvsPlayerSettings: Boolean? = false,
        selectedQuality: String? = null,
        clickListener: ((String?) -> Unit)? = null,
    ): PlayerSettings {
        val playerSettings = PlayerSettings()
        // Forwards the chosen value, then dismisses with state loss allowed, so the call does not
        // throw if the host's state is already saved.
        playerSettings.initForType(player, type, isIvsPlayerSettings, selectedQuality) {
            clickListener?.invoke(it)
            playerSettings.dismissAllowingStateLoss()
        }
        return playerSettings
    }

    fun createForPlayerSettings(
        player: Player?,
        trackName: String?,
        selectedQuality: String?,
        isIvsPlayerSettings: Boolean? = false,
        clickListener: (Int) -> Unit,
    ): PlayerSettings {
        val playerSettings = PlayerSettings()

        // The click listener is passed through unchanged, and dismissal is wired as a separate
        // callback.
        playerSettings.initForSettings(player, trackName, selectedQuality, isIvsPlayerSettings, clickListener) {
            playerSettings.dismissAllowingStateLoss()
        }
        return playerSettings
    }

    private fun initForSettings(
        player: Player?,
        trackName: String?,
        selectedQuality: String?,
        isIvsPlayerSettings: Boolean?,
        clickListener: (Int) -> Unit,
        dismissListener: () -> Unit
    ) {
        playerSettingsViewFragment = PlayerSettingsViewFragment().apply {
            init(
                playbackParameters = player?.playbackParameters,
                clickListener = clickListener,
                trackName = trackName,
                dismissListener = dismissListener,
                isIvsPlayerSettings = isIvsPlayerSettings,
                selectedQuality = selectedQuality,
                player = player,
            )
        }
    }

    private fun initForType(
        player: Player?,
        type: PlayerSettingsUtils.PlayerSettingsType,
        isIvsPlayerSettings: Boolean?,
        selectedQuality: String?,
        clickListener: (String?) -> Unit,
    ) {
        playerSubSettingViewFragment = PlayerSubSettingViewFragment().apply {
            init(
                playbackParameters = player?.playbackParameters,
                type = type,
                clickListener = clickListener,
                player = player,
                isIvsPlayerSettings = isIvsPlayerSettings,
                selectedQuality = selectedQuality,
            )
        }
    }


    private fun initForTrackSelection(
        titleId: Int,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        initialParameters: DefaultTrackSelector.Parameters?,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        selectedTrackType: Int?,
        onClickListener: DialogInterface.OnClickListener?,
        onDismissListener: DialogInterface.OnDismissListener?,
        selectedTrackNameListener: (String) -> Unit
    ) {
        this.selectedTrackType = selectedTrackType
        this.titleId = titleId
        this.onClickListener = onClickListener
        this.onDismissListener = onDismissListener
        // Null track info gives a count of zero, so no track panels are made.
        val rendererCount = mappedTrackInfo?.rendererCount ?: 0
        for (rendererIndex in 0 until rendererCount) {
            if (renderFragment(mappedTrackInfo, rendererIndex)) {
                val rendererType = mappedTrackInfo?.getRendererType(rendererIndex)
                val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
                // The comparison with true turns null parameters into "not disabled".
                val isDisabled = initialParameters?.getRendererDisabled(rendererIndex) == true
                // Without track groups or parameters there is no override, and the panel starts
                // with nothing forced.
                val override = if (trackGroups != null && initialParameters != null) {
                    initialParameters.getSelectionOverride(rendererIndex, trackGroups)
                } else null

                // A track pick fires the stored listener as a positive-button click on this
                // fragment's dialog, which applies the parameters, and then forwards the track
                // name.
                val trackSelectionFragment = TrackSelectionViewFragment() {
                    this.onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                    selectedTrackNameListener(it)
                }.apply {
                    // The last flag is false only for the text renderer.
                    init(
                        mappedTrackInfo,
                        rendererIndex,
                        isDisabled,
                        override,
                        allowAdaptiveSelections,
                        allowMultipleOverrides,
                        rendererType != C.TRACK_TYPE_TEXT
                    )
                }

                // renderFragment accepts only video and text types, so the type is non-null
                // whenever this branch runs.
                if (rendererType != null) {
                    tabFragments?.put(rendererIndex, trackSelectionFragment)
                    rendererTrackTypes?.put(rendererType, rendererIndex)
                }
            }
        }
    }

    /**
     * Uses the theme from getTheme, so the sheet always takes the BottomSheetDialogTheme style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireContext()
        val dialog: BottomSheetDialog = object : BottomSheetDialog(context, theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                // Turns off system-window fitting once the sheet's container views exist after
                // attach, so those views do not take system insets as padding.
                findViewById<View>(R.id.container)?.fitsSystemWindows = false
                findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
            }
        }
        // The callback is registered on show, when the behavior is in use; reaching the hidden
        // state notifies the listener and then both dismisses and cancels the dialog.
        dialog.setOnShowListener {
            dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when(newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            onDismissListener?.onDismiss(dialog)
                            dialog.dismiss()
                            dialog.cancel()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // The sheet cannot be dragged, skips the collapsed state and opens fully expanded.
        dialog.behavior.isDraggable = false
        dialog.behavior.skipCollapsed = true
        dialog.dismissWithAnimation = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogView: View = inflater.inflate(R.layout.player_settings_layout, container, false)
        val fragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

        // All panels go into the same holder, so if more than one were set, the one replaced last
        // (track, then sub-setting, then settings) would be the one shown.
        playerSettingsViewFragment?.apply {
            fragmentTransaction.replace(R.id.player_settings_holder, this)
        }

        playerSubSettingViewFragment?.apply {
            fragmentTransaction.replace(R.id.player_settings_holder, this)
        }

        // Two-step lookup: track type, then renderer index, then panel. For example, if the text
        // renderer sits at index 2, a text selectedTrackType maps to 2 and shows tabFragments[2];
        // the value named trackType here is really a renderer index.
        val fragment = if (tabFragments == null || tabFragments?.size() == 0) null else {
            val trackType = selectedTrackType?.let { rendererTrackTypes?.get(it) }
            if (trackType == null) null
            else tabFragments?.get(trackType)
        }


        fragment?.apply {
            fragmentTransaction.replace(R.id.player_settings_holder, this)
        }

        // The commit runs asynchronously, so the panel appears after this view is returned.
        fragmentTransaction.commit()

        return dialogView
    }


    /**
     * Returns whether a renderer should have a tab in the dialog.
     *
     * @param mappedTrackInfo The [MappingTrackSelector.MappedTrackInfo].
     * @param rendererIndex   The renderer index.
     * @return Whether the renderer should have a tab.
     */
    private fun renderFragment(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        rendererIndex: Int
    ): Boolean {
        // With null track info the groups are null, the length check fails, and
        // isSupportedTrackType(null) then returns false.
        val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
        // A renderer with no track groups gets no panel, whatever its type.
        if (trackGroups?.length == 0) {
            return false
        }
        return isSupportedTrackType(mappedTrackInfo?.getRendererType(rendererIndex))
    }

    /** Returns whether a renderer is supported.
     * @param trackType The track type.
     * @return Whether the track type is supported.
     */
    private fun isSupportedTrackType(trackType: Int?): Boolean {
        // Only video and text renderers get panels; audio and other types are left out.
        return trackType == C.TRACK_TYPE_VIDEO
                || trackType == C.TRACK_TYPE_TEXT
    }

    /**
     * Returns false when the selector has no mapped track info, which makes it a guard before
     * calling createForTrackSelector.
     */
    fun willHaveContent(trackSelector: DefaultTrackSelector): Boolean {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo)
    }

    /**
     * Returns whether [TrackSelectionViewFragment] will have content for the given [MappingTrackSelector.MappedTrackInfo].
     *
     *
     * If it won't have content it makes no sense to show a [TrackSelectionViewFragment] for
     * the [MappingTrackSelector.MappedTrackInfo]
     *
     * @param mappedTrackInfo a [MappingTrackSelector.MappedTrackInfo] which can be used to
     * determine if the dialog will have content for the given data.
     * @return true if [TrackSelectionViewFragment] will have content for the given [MappingTrackSelector.MappedTrackInfo], false otherwise.
     */
    private fun willHaveContent(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
        // Stops at the first renderer that qualifies for a panel.
        val rendererCount = mappedTrackInfo.rendererCount
        for (i in 0 until rendererCount) {
            if (renderFragment(mappedTrackInfo, i)) {
                return true
            }
        }
        return false
    }

    /**
     * Gives false when no panel exists for the index.
     */
    private fun getIsDisabled(rendererIndex: Int): Boolean {
        val trackSelectionFragment = tabFragments?.get(rendererIndex)
        return trackSelectionFragment != null && trackSelectionFragment.isDisabled()
    }

    /**
     * Gives an empty list when no panel exists, so the caller applies no override for that
     * renderer.
     */
    private fun getOverrides(rendererIndex: Int): List<DefaultTrackSelector.SelectionOverride> {
        val trackSelectionFragment = tabFragments?.get(rendererIndex)
        return if (trackSelectionFragment == null) emptyList() else trackSelectionFragment.getOverrides()
    }

    /**
     * Drops every panel and mapping, so a reused instance has no track state until it is
     * initialized again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        playerSubSettingViewFragment = null
        playerSettingsViewFragment = null
        tabFragments = null
        rendererTrackTypes = null
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Read by onCreateDialog when it builds the BottomSheetDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

}
