/*
 * Shows playlists in a RecyclerView with a fixed add-new row at the top. addHeaderAndSubmitList
 * wraps the raw playlists in PlaylistDataItem rows on an IO coroutine and passes them to
 * ListAdapter on the main thread, which diffs them with PlaylistDiffCallback. getItemViewType maps
 * each row kind to a view type, onCreateViewHolder turns that type into the matching ViewHolder
 * subclass, and onBindViewHolder casts the row back to the same kind, so these three must stay in
 * step. The three constructor lambdas are handed to the holders on each bind.
 */
package com.garravan.bayyinah.ui.playlist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.PlaylistRvAddItemBinding
import com.garravan.bayyinah.databinding.PlaylistRvEmptyItemBinding
import com.garravan.bayyinah.databinding.PlaylistRvItemBinding
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistAdapter(
    private val itemClickListener: (playlist: PlaylistResponse.PlaylistDataResponse) -> Unit,
    private val addPlaylistClickListener: () -> Unit,
    private val longClickListener: (playlist: PlaylistResponse.PlaylistDataResponse) -> Unit
) : ListAdapter<PlaylistDataItem, PlaylistAdapter.ViewHolder>(PlaylistDiffCallback) {
    /**
     * Rows are built on this IO-backed scope, so mapping a long list stays off the main thread.
     */
    private val adapterScope = CoroutineScope(Dispatchers.IO)

    // The add-new item always comes first; an empty item follows when there are no playlists.
    fun addHeaderAndSubmitList(list: List<PlaylistResponse.PlaylistDataResponse>?) {
        adapterScope.launch {
            val items: List<PlaylistDataItem>
            // Null and empty input give the same two rows. For example, null gives [AddNewItem,
            // EmptyItem], while three playlists give [AddNewItem, P1, P2, P3], four rows.
            if (list.isNullOrEmpty()) {
                items = listOf(PlaylistDataItem.AddNewItem) + listOf(PlaylistDataItem.EmptyItem)
            } else {
                items =
                    listOf(PlaylistDataItem.AddNewItem) + list.map { PlaylistDataItem.PlaylistItem(it) }
            }

            // Switching back to Main before submitList keeps the adapter's list updates on the UI
            // thread.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed PlaylistDataItem, so adding a new row kind will
        // not compile until it gets a view type here.
        return when (getItem(position)) {
            is PlaylistDataItem.EmptyItem -> VIEW_TYPE_EMPTY
            is PlaylistDataItem.PlaylistItem -> VIEW_TYPE_ITEM
            is PlaylistDataItem.AddNewItem -> VIEW_TYPE_ADD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the three constants throws here. That can only happen if
        // getItemViewType and this mapping drift apart.
        return when (viewType) {
            VIEW_TYPE_ITEM -> ViewHolder.ItemViewHolder.from(parent)
            VIEW_TYPE_EMPTY -> ViewHolder.EmptyViewHolder.from(parent)
            VIEW_TYPE_ADD -> ViewHolder.AddNewViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.ItemViewHolder -> {
                // The cast holds because the holder type came from getItemViewType for this same
                // position. A mismatch would throw ClassCastException.
                val item = getItem(position) as PlaylistDataItem.PlaylistItem
                holder.bind(item, itemClickListener, longClickListener)
            }
            is ViewHolder.EmptyViewHolder -> {
                val item = getItem(position) as PlaylistDataItem.EmptyItem
                holder.bind(item)
            }

            is ViewHolder.AddNewViewHolder -> {
                val item = getItem(position) as PlaylistDataItem.AddNewItem
                holder.bind(item, addPlaylistClickListener)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_EMPTY = 2
        private const val VIEW_TYPE_ADD = 3
    }

    /**
     * The class is sealed so onBindViewHolder's when covers every holder kind. Each subclass has a
     * private constructor and is created only through its companion from(), which inflates against
     * parent without attaching.
     */
    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class ItemViewHolder private constructor(val binding: PlaylistRvItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                data: PlaylistDataItem.PlaylistItem,
                itemClickListener: (playlist: PlaylistResponse.PlaylistDataResponse) -> Unit,
                longClickListener: (playlist: PlaylistResponse.PlaylistDataResponse) -> Unit
            ) {
                binding.playlist = data.playlist
                // Listeners are set again on every bind because a recycled holder may now show a
                // different playlist.
                binding.cardView.setOnClickListener {
                    itemClickListener(data.playlist)
                }
                binding.cardView.setOnLongClickListener {
                    longClickListener(data.playlist)
                    // Returning true consumes the long press, so the card's click listener does
                    // not also fire.
                    true
                }
                // This applies the playlist binding immediately, so the row shows the correct data
                // before layout instead of a frame later.
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = PlaylistRvItemBinding.inflate(layoutInflater, parent, false)
                    return ItemViewHolder(binding)
                }
            }
        }

        class EmptyViewHolder private constructor(val binding: PlaylistRvEmptyItemBinding) :
            ViewHolder(binding.root) {
            fun bind(header: PlaylistDataItem.EmptyItem) {
                // The empty row's text comes from the app-wide App instance, not from the parent's
                // context.
                binding.itemName.text =
                    App.getInstance().getString(R.string.no_playlist_added)
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = PlaylistRvEmptyItemBinding.inflate(layoutInflater, parent, false)
                    return EmptyViewHolder(binding)
                }
            }
        }

        class AddNewViewHolder private constructor(val binding: PlaylistRvAddItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                header: PlaylistDataItem.AddNewItem,
                addPlaylistClickListener: () -> Unit
            ) {
                // The whole add row is the click target, whereas playlist rows listen on cardView.
                binding.root.setOnClickListener {
                    addPlaylistClickListener()
                }
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = PlaylistRvAddItemBinding.inflate(layoutInflater, parent, false)
                    return AddNewViewHolder(binding)
                }
            }
        }
    }
}
