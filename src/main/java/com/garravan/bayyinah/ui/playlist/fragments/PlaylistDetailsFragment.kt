/*
 * Shows one playlist's videos, with the playlist's own details bound to the layout and each video
 * as a row in a list. onViewCreated sets up the adapter, the observers and the event bus
 * subscription. onResume hands the navigation argument to the view model, whose LiveData then feed
 * the layout, the adapter and the shimmer. Tapping a row opens PlayVideoActivity. The row's
 * options open a bottom sheet whose listener either plays the video or removes it from the
 * playlist. ShowSnackEvent posts from elsewhere appear as snackbars.
 */
package com.garravan.bayyinah.ui.playlist.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.garravan.bayyinah.databinding.PlaylistDetailsFragmentBinding
import com.garravan.bayyinah.events.ShowSnackEvent
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import com.garravan.bayyinah.model.videos.VideoDataResponse
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.playlist.adapters.PlaylistDetailsAdapter
import com.garravan.bayyinah.ui.playlist.dialogs.PlaylistVideoOptionBottomSheet
import com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistDetailsViewModel
import com.garravan.bayyinah.utils.showSnack
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PlaylistDetailsFragment : Hilt_PlaylistDetailsFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is null whenever no view
     * exists, and every access goes through safe calls.
     */
    private var _binding: PlaylistDetailsFragmentBinding? = null
    private val binding get() = _binding
    /**
     * Read lazily from the fragment arguments on first use in onResume, and fails there if the
     * playlist argument is missing.
     */
    private val args: PlaylistDetailsFragmentArgs by navArgs()

    private val viewModel by viewModels<PlaylistDetailsViewModel>()
    private var playlistDetailsAdapter: PlaylistDetailsAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PlaylistDetailsFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = this
        initialSetup()
        setObservers()
        // Paired with unregister in onDestroyView, so each view registers once; registering the
        // same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    private fun initialSetup() {
        binding?.ivBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // A new adapter is made for each view and dropped in onDestroyView, so it never outlives
        // the RecyclerView it is attached to.
        playlistDetailsAdapter = playlistDetailsAdapter()
        init(binding?.rvPlaylistItemHolder, playlistDetailsAdapter)
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a null binding is never written after that.
        viewModel.playlistInfo.observe(viewLifecycleOwner) { playlist: PlaylistResponse.PlaylistDataResponse? ->
            binding?.playlist = playlist
        }
        viewModel.playlistDetails.observe(viewLifecycleOwner) { list: PlaylistDetailsResponse.PlaylistDetailsDataResponse? ->
            playlistDetailsAdapter?.addHeaderAndSubmitList(list)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            setShimmerState(isLoading)
        }
    }

    private fun init(recyclerView: RecyclerView?, adapter: PlaylistDetailsAdapter?) {
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
    }

    /**
     * The first lambda handles a tap on a row and the second handles its options button.
     */
    private fun playlistDetailsAdapter() = PlaylistDetailsAdapter({ playlistDetailsData ->
        val bundle = Bundle().apply {
            // Either extra is left out when its id is null, or when the playlist info has not
            // loaded yet, so PlayVideoActivity may get only the video id.
            viewModel.playlistInfo.value?.id?.let { putInt("playlist_id", it) }
            playlistDetailsData.id?.let { putInt("id", it) }
        }
        Intent(requireContext(), PlayVideoActivity::class.java).apply {
            putExtras(bundle)
            startActivity(this)
        }
    }, { playlistDetailsData ->
        initBottomSheet(
            playlistDetailsData, childFragmentManager, viewModel
        )
    })

    /**
     * True shows the shimmer and hides the list, false does the reverse; if shimmerLayout is null,
     * the list's visibility is left as it is too.
     */
    private fun setShimmerState(isLoading: Boolean) {
        binding?.shimmerLayout?.run {
            when (isLoading) {
                true -> {
                    visibility = View.VISIBLE
                    binding?.rvPlaylistItemHolder?.visibility = View.GONE
                    startShimmer()
                }

                false -> {
                    stopShimmer()
                    visibility = View.GONE
                    binding?.rvPlaylistItemHolder?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The parameters shadow the fragment's own childFragmentManager and viewModel, and callers
     * pass those same objects.
     */
    private fun initBottomSheet(
        playlistDetailsData: VideoDataResponse,
        childFragmentManager: FragmentManager,
        viewModel: PlaylistDetailsViewModel
    ) {
        PlaylistVideoOptionBottomSheet.show(
            fragmentManager = childFragmentManager,
            listener = playlistVideoOptionBottomSheetListener(childFragmentManager, viewModel),
            video =
            playlistDetailsData
        )
    }

    private fun playlistVideoOptionBottomSheetListener(
        childFragmentManager: FragmentManager, viewModel: PlaylistDetailsViewModel
    ) = object : PlaylistVideoOptionBottomSheet.PlaylistVideoOptionBottomSheetListener {
        // Builds the same extras as a row tap, then closes the sheet once the activity has
        // started.
        override fun onPlayClick(playlistDetailsData: VideoDataResponse) {
            val bundle = Bundle().apply {
                viewModel.playlistInfo.value?.id?.let { putInt("playlist_id", it) }
                playlistDetailsData.id?.let { putInt("id", it) }
            }
            Intent(requireContext(), PlayVideoActivity::class.java).apply {
                putExtras(bundle)
                startActivity(this)
                PlaylistVideoOptionBottomSheet.dismiss(childFragmentManager)
            }
        }

        // The delete request is sent only when both ids are present, but the sheet is closed
        // either way.
        override fun onDeleteClick(playlistDetailsData: VideoDataResponse) {
            viewModel.playlistInfo.value?.id?.let {
                playlistDetailsData.id?.let { videosId ->
                    viewModel.deleteVideoFromPlaylist(
                        playlistId = it,
                        videoId = videosId
                    )
                }
            }
            PlaylistVideoOptionBottomSheet.dismiss(childFragmentManager)
        }
    }

    /**
     * Runs on every resume, so returning from PlayVideoActivity reloads the playlist and closes
     * any sheet still open.
     */
    override fun onResume() {
        super.onResume()
        viewModel.initWithArgs(args.playlist)
        PlaylistVideoOptionBottomSheet.dismiss(childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops events from reaching this fragment while no view is there to show a snackbar.
        EventBus.getDefault().unregister(this)
        PlaylistVideoOptionBottomSheet.dismiss(childFragmentManager)
        playlistDetailsAdapter = null
        _binding = null
    }

    /**
     * With the default thread mode, the event is delivered on the thread that posted it; if the
     * binding is null, nothing is shown.
     */
    @Subscribe
    fun event(event: ShowSnackEvent) {
        binding?.playlistDetailsFragment?.showSnack(event.message, Snackbar.LENGTH_LONG) {}
    }
}
