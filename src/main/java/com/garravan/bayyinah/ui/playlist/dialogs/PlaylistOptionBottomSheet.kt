/*
 * Shows a themed bottom sheet with edit and delete buttons for one playlist and forwards taps to a
 * PlaylistOptionBottomSheetListener. The companion show sets listener and info on a fresh instance
 * and adds it to the FragmentManager under a fixed tag, which the companion dismiss later uses to
 * find and close it. onCreateDialog ties sheet dragging to the window dim and cancels the dialog
 * once the sheet is hidden. The view binding exists only between onCreateView and onDestroyView.
 */
package com.garravan.bayyinah.ui.playlist.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.PlaylistOptionSheetBinding

class PlaylistOptionBottomSheet : BottomSheetDialogFragment() {

    interface PlaylistOptionBottomSheetListener {
        fun onDeleteClick(dialog : DialogFragment)
        fun onEditClick(title : String, description : String?)
    }

    /**
     * Cleared in onDestroyView so the fragment keeps no reference to a destroyed view. binding
     * exposes it as nullable, so setup is skipped when it is absent.
     */
    private var _binding: PlaylistOptionSheetBinding? = null
    private val binding get() = _binding
    internal lateinit var listener : PlaylistOptionBottomSheetListener
    /**
     * Edit is forwarded only when both this pair and its title are non-null. The description may
     * stay null.
     */
    internal var info : Pair<String?,String?>? = null

    override fun getTheme(): Int  {
        return R.style.BottomSheetDialogTheme
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The slide and state callback is registered only once the dialog is shown.
            setOnShowListener {
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Dragging the sheet fully down cancels the dialog instead of leaving it
                        // hidden but still attached.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        if (slideOffset.isNaN()) return
                        // The dim amount is 0.5 + offset/2. For example, offset 0 gives 0.5,
                        // offset -0.4 gives 0.3, offset -1 (hidden) gives 0 and offset 1 gives
                        // 1.0. A NaN offset returns early so it never reaches the window.
                        window?.run { setDimAmount(0.5f - (slideOffset * -1.0f) / 2.0f) }
                    }
                })
            }
            setDismissWithAnimation(true)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        _binding = PlaylistOptionSheetBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // Nothing here dismisses the sheet, so after an edit tap, closing it is left to the
            // listener or to the companion dismiss.
            it.btnEdit?.setOnClickListener {
                info?.let { inf ->
                    inf.first?.let {
                        listener.onEditClick(it, inf.second)
                    }
                }
            }
        }

        binding?.let {
            it.btnDelete?.setOnClickListener {
                // The listener receives the sheet itself as its DialogFragment argument.
                listener.onDeleteClick(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object{
        private const val TAG = "PlaylistOptionBottomSheet"
        /**
         * Because listener and info are set before show, they are in place by the time
         * onViewCreated wires the buttons.
         */
        fun show(fragmentManager: FragmentManager, listener: PlaylistOptionBottomSheetListener, info: Pair<String?, String?>) {
            PlaylistOptionBottomSheet().apply {
                this.listener = listener
                this.info = info
            }.show(fragmentManager, TAG)
        }
        /**
         * Does nothing when no fragment with TAG is attached.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as PlaylistOptionBottomSheet?)?.dismiss()
        }
    }


}
