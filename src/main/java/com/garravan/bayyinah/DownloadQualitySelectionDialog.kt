/*
 * A dialog fragment that lets the user choose a video quality before a download.
 * createForMappedTrackInfoAndParameters must run before the dialog is shown, because it stores the
 * listeners and, from the given parameters, the video renderer's index, disabled flag and
 * override. onCreateView hands that stored state to DownloadQualityView, which reports each change
 * back through onVideoSelectionChanged. The current choice is then read through getIsDisabled and
 * mediaItemOverrides. OK calls the click listener with BUTTON_POSITIVE before dismissing, and both
 * buttons end in onDismiss.
 */
package com.garravan.bayyinah

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

class DownloadQualitySelectionDialog() : DialogFragment(), DownloadQualityView.DownloadQualityListener {

    /**
     * Returns this for chaining. If either mappedTrackInfo or the parameters is null, nothing is
     * stored and the defaults stay: renderer 0, disabled, empty overrides, no mapped info.
     */
    fun createForMappedTrackInfoAndParameters(
        exoDownloadDescription: Int,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        trackSelectorParameters: DefaultTrackSelector.Parameters?,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        onClickListener: DownloadTracker.StartDownloadDialogHelper,
        onDismissListener: DownloadTracker.StartDownloadDialogHelper
    ): DownloadQualitySelectionDialog {
        if (trackSelectorParameters != null && mappedTrackInfo != null) {
            init(
                exoDownloadDescription,
                mappedTrackInfo,
                trackSelectorParameters,
                allowAdaptiveSelections,
                allowMultipleOverrides,
                onClickListener,
                onDismissListener
            )
        }
        return this
    }

    private var titleId = 0
    private var onClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
    private var rendererIndex = 0
    /**
     * Starts true; init sets it from the renderer's disabled flag and the view updates it through
     * onVideoSelectionChanged.
     */
    var isDisabled = true
    /**
     * Replaced as a whole by init and onVideoSelectionChanged rather than edited in place.
     */
    var overrides: MutableList<DefaultTrackSelector.SelectionOverride> = ArrayList()
    private var allowAdaptiveSelections = false
    private var allowMultipleOverrides = false
    var rootView: View? = null
    var trackSelectionView: DownloadQualityView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            AppCompatDialog(requireActivity(), R.style.TrackSelectionDialogThemeOverlay)
        // The transparent window lets the layout's own background and shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.download_video_layout, container, false)
        trackSelectionView =
            rootView?.findViewById<View>(R.id.download_quality_view) as DownloadQualityView?

        val cancelButton: Button? =
            rootView?.findViewById<View>(R.id.quality_selection_dialog_cancel_button) as Button?
        val okButton: Button? =
            rootView?.findViewById<View>(R.id.quality_selection_dialog_ok_button) as Button?

        trackSelectionView?.setShowDisableOption(false)
        // With the disable and default rows hidden, the view offers only the tracks themselves.
        trackSelectionView?.setShowDefaultOption(false)
        trackSelectionView?.setAllowMultipleOverrides(allowMultipleOverrides)
        trackSelectionView?.setAllowAdaptiveSelections(allowAdaptiveSelections)
        // Receives the state stored by init, or the defaults if init never ran; the last argument
        // makes this fragment the receiver of selection changes.
        trackSelectionView?.init(
            mappedTrackInfo,
            rendererIndex,
            isDisabled,
            overrides,
            null, /* listener= */
            this
        )

        // Cancel skips the click listener but still reaches onDismissListener through onDismiss.
        cancelButton?.setOnClickListener { dismiss() }
        // The listener runs before dismiss, so it can read getIsDisabled and mediaItemOverrides
        // while they still hold the user's choice.
        okButton?.setOnClickListener {
            onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }

        return rootView
    }

    override fun onVideoSelectionChanged(
        isDisabled: Boolean,
        overrides: List<DefaultTrackSelector.SelectionOverride>
    ) {
        this.isDisabled = isDisabled
        // toMutableList stores a copy, so later changes to the view's list do not alter this one.
        this.overrides = overrides.toMutableList()
    }

    fun getIsDisabled(): Boolean{
        return isDisabled
    }

    /**
     * Hands out the live list held in overrides, not a copy.
     */
    val mediaItemOverrides: List<DefaultTrackSelector.SelectionOverride> get() {
        return overrides
    }

    /**
     * Returns whether a track selection dialog will have content to display if initialized with the
     * specified [DefaultTrackSelector] in its current state.
     */
    fun willHaveContent(trackSelector: DefaultTrackSelector): Boolean {
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo =
            trackSelector.getCurrentMappedTrackInfo() ?: return false
        return willHaveContent(mappedTrackInfo)
    }

    /**
     * Returns whether a track selection dialog will have content to display if initialized with the
     * specified [MappedTrackInfo].
     */
    fun willHaveContent(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
        // Returns true as soon as one renderer has track groups and is a video renderer; e.g. a
        // source with only audio and text renderers gives false.
        for (i in 0 until mappedTrackInfo.getRendererCount()) {
            if ((showTrackTypeForRender(mappedTrackInfo, i))) {
                return true
            }
        }
        return false
    }

    private fun showTrackTypeForRender(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererIndex: Int
    ): Boolean {
        val trackGroups: TrackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
        // A renderer with no track groups is never shown, whatever its type.
        if (trackGroups.length == 0) {
            return false
        }
        val trackType: Int = mappedTrackInfo.getRendererType(rendererIndex)
        return isSupportedTrackType(trackType)
    }

    /** Returns whether the given [C.TrackType] is supported.  */
    private fun isSupportedTrackType(trackType: Int): Boolean {
        return trackType == C.TRACK_TYPE_VIDEO
    }

    private fun init(
        exoDownloadDescription: Int,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        initialParameters: DefaultTrackSelector.Parameters,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        onClickListener: DialogInterface.OnClickListener?,
        onDismissListener: DialogInterface.OnDismissListener?
    ) {
        this.titleId = exoDownloadDescription
        this.onClickListener = onClickListener
        this.onDismissListener = onDismissListener
        // Each matching renderer overwrites the state stored for the one before, so with several
        // video renderers the last one wins.
        for (i in 0 until mappedTrackInfo.getRendererCount()) {
            if (showTrackTypeForRender(mappedTrackInfo, i)) {
                val trackGroups: TrackGroupArray = mappedTrackInfo.getTrackGroups(i)
                // getSelectionOverride gives null when the parameters hold no override for this
                // renderer's groups.
                init(
                    mappedTrackInfo,
                    i,
                    initialParameters.getRendererDisabled(i),
                    initialParameters.getSelectionOverride(i, trackGroups),
                    allowAdaptiveSelections,
                    allowMultipleOverrides
                )
            }
        }
    }

    fun init(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererIndex: Int,
        initialIsDisabled: Boolean,
        initialOverride: DefaultTrackSelector.SelectionOverride?,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean
    ) {
        this.mappedTrackInfo = mappedTrackInfo
        this.rendererIndex = rendererIndex
        isDisabled = initialIsDisabled

        // Without an override, track 0 of group 0 is preselected, so the dialog opens with the
        // first video track chosen.
        if (initialOverride == null) { overrides = mutableListOf(DefaultTrackSelector.SelectionOverride(0, 0)) }
        else overrides = mutableListOf(initialOverride)

        this.allowAdaptiveSelections = allowAdaptiveSelections
        this.allowMultipleOverrides = allowMultipleOverrides
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, from Cancel, OK or outside the buttons.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view references are cleared; the selection state stays so a recreated view
        // shows the same choice.
        trackSelectionView = null
        rootView = null
    }

}
