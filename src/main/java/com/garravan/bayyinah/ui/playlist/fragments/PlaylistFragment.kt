/*
 * Shows a paged list of playlists and routes taps on it to navigation, create or edit dialogs and
 * an options bottom sheet. The first page is requested when the view is created, and the view
 * model's LiveData then drives the adapter and the loader; reaching the bottom of the list asks
 * for the next page. The scroll listener and the observers share page and isLoadingMore: the
 * listener sets the flag and advances the page, and a finished load or a new list clears it.
 * Create, edit and delete all go back through the same view model.
 */
package com.garravan.bayyinah.ui.playlist.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.databinding.PlaylistFragmentBinding
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import com.garravan.bayyinah.ui.playlist.adapters.PlaylistAdapter
import com.garravan.bayyinah.ui.playlist.dialogs.AddNewPlaylistDialogFragment
import com.garravan.bayyinah.ui.playlist.dialogs.PlaylistOptionBottomSheet
import com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistActivityViewModel
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaylistFragment : Hilt_PlaylistFragment() {

    /**
     * Nullable so the view can be released in onDestroyView; every access goes through the
     * nullable getter, so calls after teardown do nothing.
     */
    private var _binding: PlaylistFragmentBinding? = null
    private val binding get() = _binding
    private val viewModel: PlaylistActivityViewModel by viewModels()

    private var playlistAdapter: PlaylistAdapter? = null

    var lastPosition = 0
    var isNextPageAvailable = true
    /**
     * Advanced before each load-more request, so the first request from scrolling asks for page 2.
     */
    var page = 1
    /**
     * Blocks duplicate page requests while one is pending; it is set by the scroll listener and
     * cleared by the loadingState and playlistItems observers.
     */
    private var isLoadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = PlaylistFragmentBinding.inflate(inflater)
        // Called from onCreateView, so the request runs again every time the view is recreated,
        // not only on first creation.
        viewModel.getPlaylist()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialSetup()
        setObservers(viewModel)
    }

    private fun initialSetup() {
        binding?.ivBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Lets binding expressions in the layout observe LiveData for as long as this fragment
        // lives.
        binding?.lifecycleOwner = this
        // The adapter must exist before initRecyclerView, which attaches playlistAdapter to the
        // list; in the reverse order a null adapter would be attached.
        playlistAdapter = playlistAdapter(viewModel)
        initRecyclerView(viewModel)
    }

    private fun setObservers(sharedViewModel: PlaylistActivityViewModel) {
        // Copies the view model's flag into a field so the scroll listener can read it directly.
        sharedViewModel.isNextPageAvailable.observe(viewLifecycleOwner) {
            isNextPageAvailable = it
        }

        sharedViewModel.loadMore.observe(viewLifecycleOwner) {
        }
        // When loading ends, the guard is also released, so paging can resume even if no new list
        // is emitted.
        sharedViewModel.loadingState.observe(viewLifecycleOwner) {
            binding?.rlLoader?.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) isLoadingMore = false
        }

        sharedViewModel.playlistItems.observe(viewLifecycleOwner) {
            // Each emission is passed whole to the adapter; clearing the guard here lets the next
            // scroll to the bottom request another page.
            isLoadingMore = false
            playlistAdapter?.addHeaderAndSubmitList(it)
        }
    }

    private fun onScrollListener(sharedViewModel: PlaylistActivityViewModel): RecyclerView.OnScrollListener {

        return (object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A scroll-state change with no room left to scroll down is the trigger for
                // paging; the check runs on every state change, so reaching the bottom again asks
                // for the following page as long as isNextPageAvailable stays true and no page
                // request is still pending.
                if (!recyclerView.canScrollVertically(1)) {
                    // it's the end of the list
                    if (isNextPageAvailable && !isLoadingMore) {
                        isLoadingMore = true
                        lastPosition = (playlistAdapter?.itemCount?.minus(1) ?: 0)
                        // Example: after the first page, the first scroll to the bottom sends
                        // getMorePlaylist(2), and the next one sends 3.
                        page++

                        sharedViewModel.getMorePlaylist(page)
                    }
                }
            }
        })
    }

    private fun initRecyclerView(sharedViewModel: PlaylistActivityViewModel) {
        binding?.rvPlaylistItemHolder?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvPlaylistItemHolder?.adapter = playlistAdapter
        binding?.rvPlaylistItemHolder?.addOnScrollListener(onScrollListener(sharedViewModel))
    }

    /**
     * The first callback logs a select event and then opens the details screen, the second opens
     * an empty create dialog, and the third opens the options sheet for the given playlist.
     */
    private fun playlistAdapter(sharedViewModel: PlaylistActivityViewModel) =
        PlaylistAdapter(
            {
                FirebaseEventsHelper.logPlaylistSelectEvent(
                    userId = sharedViewModel.appPreferences.userId.toString(),
                    playlistId = it.id.toString(), playlistTitle = it.name.toString()
                )
                navigateToDetails(it)
            },
            {
                showAddPlaylistDialog(sharedViewModel)
            },
            {
                initBottomSheet(it, sharedViewModel)
            })

    private fun navigateToDetails(playlist: PlaylistResponse.PlaylistDataResponse) {
        findNavController().navigate(
            PlaylistFragmentDirections.actionPlaylistFragmentToPlaylistDetailsFragment(
                playlist
            )
        )
    }

    private fun initBottomSheet(
        playlist: PlaylistResponse.PlaylistDataResponse,
        sharedViewModel: PlaylistActivityViewModel
    ) {
        // The sheet receives the playlist's name and notes as a pair; the listener captures this
        // playlist, so edit and delete act on it.
        PlaylistOptionBottomSheet.show(
            childFragmentManager, playlistOptionBottomSheetListener(
                playlist,
                sharedViewModel
            ), Pair(playlist.name, playlist.notes)
        )
    }

    /**
     * Closes any options sheet still open when the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        PlaylistOptionBottomSheet.dismiss(childFragmentManager)
    }

    private fun playlistOptionBottomSheetListener(
        playlist: PlaylistResponse.PlaylistDataResponse, sharedViewModel: PlaylistActivityViewModel
    ) = object : PlaylistOptionBottomSheet.PlaylistOptionBottomSheetListener {
        // Opens the dialog prefilled with this playlist's id, title and description, then closes
        // the sheet.
        override fun onEditClick(title: String, description: String?) {
            // Edit Playlist
            showAddPlaylistDialog(
                sharedViewModel,
                playlist.id,
                title,
                description,
            )
            PlaylistOptionBottomSheet.dismiss(childFragmentManager)
        }

        override fun onDeleteClick(dialog: DialogFragment) {
            // Delete Playlist
            playlist.id?.let { sharedViewModel.deletePlaylistById(it) }
            PlaylistOptionBottomSheet.dismiss(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped together with the view so it does not outlive the RecyclerView it
        // was attached to.
        _binding = null
        playlistAdapter = null
    }

    private fun showAddPlaylistDialog(
        sharedViewModel: PlaylistActivityViewModel,
        playlistId: Int? = null,
        title: String? = null,
        description: String? = null,
    ) {
        val addNewPlaylistDialog = AddNewPlaylistDialogFragment.newInstance()

        // Prefill happens only for a non-empty title; the create path passes no title, so its
        // dialog opens blank.
        if (!title.isNullOrEmpty()) {
            addNewPlaylistDialog.setInfo(title, description)
        }

        addNewPlaylistDialog.listener = (object : AddNewPlaylistDialogFragment.AddPlaylistListener {
            override fun onDialogPositiveClick(
                title: String,
                description: String,
                type: DialogType
            ) {
                // The dialog itself reports whether the submission is a create or an update.
                when (type) {
                    DialogType.CREATE -> {
                        sharedViewModel.createPlaylist(
                            PlaylistBody(
                                title = title,
                                notes = description,
                                null
                            )
                        )
                    }
                    DialogType.UPDATE -> {
                        // An update without a playlistId is ignored, so an UPDATE from the create
                        // path sends nothing.
                        playlistId?.let { id ->
                            sharedViewModel.updatePlaylistById(
                                playlistId = id, PlaylistBody(title = title, notes = description)
                            )
                        }
                    }
                }
            }

            override fun onDialogNegativeClick(dialog: DialogFragment) {}

        })

        addNewPlaylistDialog.show(childFragmentManager, addNewPlaylistDialog.tag)
    }

    /**
     * The two kinds of submission that the add-playlist dialog reports back through
     * onDialogPositiveClick.
     */
    enum class DialogType {
        CREATE,
        UPDATE
    }
}
