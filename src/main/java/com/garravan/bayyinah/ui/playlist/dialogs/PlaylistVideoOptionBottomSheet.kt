/*
 * Presents a themed bottom sheet offering play and delete for one VideoDataResponse and routes
 * each tap to a PlaylistVideoOptionBottomSheetListener along with that video. The companion show
 * fills listener and video on a new instance before adding it under a fixed tag, and the companion
 * dismiss closes whatever sheet holds that tag. While the sheet is dragged, the window dim follows
 * its position, and a fully hidden sheet cancels the dialog. The binding is held only while the
 * view exists.
 */
package com.garravan.bayyinah.ui.playlist.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.PlaylistVideoOptionSheetBinding
import com.garravan.bayyinah.model.videos.VideoDataResponse

class PlaylistVideoOptionBottomSheet : BottomSheetDialogFragment() {

    interface PlaylistVideoOptionBottomSheetListener {
        fun onDeleteClick(video: VideoDataResponse)
        fun onPlayClick(video: VideoDataResponse)
    }

    /**
     * Nulled in onDestroyView so no destroyed view stays referenced. Setup in onViewCreated skips
     * work while it is null.
     */
    private var _binding: PlaylistVideoOptionSheetBinding? = null
    private val binding get() = _binding
    internal lateinit var listener : PlaylistVideoOptionBottomSheetListener
    /**
     * Must be assigned before either button is tapped, because reading an unset lateinit throws.
     * The companion show assigns it.
     */
    internal lateinit var video: VideoDataResponse

    override fun getTheme(): Int  {
        return R.style.BottomSheetDialogTheme
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The callback is added on show, so it runs only for drags after the dialog appears.
            setOnShowListener {
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A sheet swiped to STATE_HIDDEN cancels the dialog rather than staying
                        // attached but invisible.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        if (slideOffset.isNaN()) return
                        // The dim amount equals 0.5 + offset/2. For example, offset 0.6 gives 0.8,
                        // offset -0.5 gives 0.25 and offset -1 gives 0. A NaN offset is ignored.
                        window?.run { setDimAmount(0.5f - (slideOffset * -1.0f) / 2.0f) }
                    }
                })
            }
            setDismissWithAnimation(true)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        _binding = PlaylistVideoOptionSheetBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // Neither button dismisses the sheet itself. The listener gets the same video instance
            // that show supplied.
            it.btnPlay?.setOnClickListener {
                listener.onPlayClick(video)
            }
        }

        binding?.let {
            it.btnDelete?.setOnClickListener {
                listener.onDeleteClick(video)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object{
        private const val TAG = "PlaylistVideoOptionBottomSheet"
        /**
         * Each call creates a new sheet, and listener and video are set before the FragmentManager
         * attaches it.
         */
        fun show(fragmentManager: FragmentManager, listener: PlaylistVideoOptionBottomSheetListener, video: VideoDataResponse) {
            PlaylistVideoOptionBottomSheet().apply {
                this.listener = listener
                this.video = video
            }.show(fragmentManager, TAG)
        }
        /**
         * Has no effect if no fragment is attached under TAG.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as PlaylistVideoOptionBottomSheet?)?.dismiss()
        }
    }


}
