/*
 * Shows a playlist's videos in a RecyclerView, or one placeholder row when the playlist is null or
 * has no videos. addHeaderAndSubmitList builds the rows on a background coroutine and hands them
 * to ListAdapter on the main thread, which compares them using PlaylistVideoDiffCallback.
 * getItemViewType maps each row's sealed type to a view-type constant, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder casts the row back to bind it. Video rows pass taps
 * and long presses to the two constructor callbacks.
 */
package com.garravan.bayyinah.ui.play_video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.PlaylistDetailsItemBinding
import com.garravan.bayyinah.databinding.PlaylistRvEmptyItemBinding
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.playlist.PlaylistDetailsResponse
import com.garravan.bayyinah.model.videos.VideoDataResponse
import com.garravan.bayyinah.ui.play_video.PlaylistVideoAdapter.ViewHolder.EmptyViewHolder
import com.garravan.bayyinah.ui.play_video.PlaylistVideoAdapter.ViewHolder.ItemViewHolder
import com.garravan.bayyinah.ui.play_video.PlaylistVideoDataItem.EmptyItem
import com.garravan.bayyinah.ui.play_video.PlaylistVideoDataItem.PlaylistVideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistVideoAdapter(
    private val itemClickListener: (VideoDataResponse) -> Unit,
    private val longClickListener: (VideoDataResponse) -> Unit
) : ListAdapter<PlaylistVideoDataItem, PlaylistVideoAdapter.ViewHolder>(PlaylistVideoDiffCallback) {

    /**
     * IO-dispatched scope, used only by addHeaderAndSubmitList to build the row list off the main
     * thread.
     */
    private val adapterScope = CoroutineScope(Dispatchers.IO)

    fun addHeaderAndSubmitList(list: PlaylistDetailsResponse.PlaylistDetailsDataResponse?) {
        adapterScope.launch {

            // takeIf turns an empty video list into null, so a null response, null videos or zero
            // videos all give the single EmptyItem row; three videos give three PlaylistVideoItem
            // rows.
            val items = list?.videos?.takeIf {
                it.isNotEmpty()
            }?.map {
                PlaylistVideoItem(it)
            } ?: listOf(EmptyItem)

            // submitList runs back on the main thread, where RecyclerView list updates are
            // expected.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every subtype of the sealed PlaylistVideoDataItem, so a new subtype
        // needs a branch here and in onCreateViewHolder.
        return when (getItem(position)) {
            is EmptyItem -> VIEW_TYPE_EMPTY
            is PlaylistVideoItem -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistVideoAdapter.ViewHolder {

        // Any viewType other than the two constants throws, but getItemViewType only returns those
        // two.
        return when (viewType) {
            VIEW_TYPE_ITEM -> ViewHolder.ItemViewHolder.from(parent)
            VIEW_TYPE_EMPTY -> ViewHolder.EmptyViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: PlaylistVideoAdapter.ViewHolder, position: Int) {
        // The holder's type matches the row's type because both were chosen by getItemViewType for
        // the same position, so the casts hold.
        if (holder is ItemViewHolder) {
            val video = getItem(position) as PlaylistVideoItem
            holder.bind(video, itemClickListener, longClickListener)
        } else if (holder is EmptyViewHolder) {
            val videoItem = getItem(position) as EmptyItem
            holder.bind(videoItem)
        }
    }

    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class EmptyViewHolder private constructor(val binding: PlaylistRvEmptyItemBinding) :
            ViewHolder(binding.root) {

            fun bind(header: EmptyItem) {
                // The text is always the fixed empty-playlist string; the EmptyItem argument is
                // not read.
                binding.itemName.text = App.instance.getString(R.string.empty_playlist_text)

                // Applies the binding changes now instead of on the next frame, so a recycled view
                // does not briefly show old content.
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

        class ItemViewHolder private constructor(val binding: PlaylistDetailsItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                data: PlaylistVideoItem,
                itemClickListener: (VideoDataResponse) -> Unit,
                longClickListener: (VideoDataResponse) -> Unit
            ) {
                // The layout's data binding expressions fill the card from this video.
                binding.video = data.video

                binding.cardView.setOnClickListener {
                    itemClickListener(data.video)
                }

                binding.cardView.setOnLongClickListener {
                    // Reads the video back from the binding and skips the callback if it is null;
                    // returning true consumes the long press.
                    binding.video?.let { longClickListener(it) }
                    true
                }

                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = PlaylistDetailsItemBinding.inflate(layoutInflater, parent, false)

                    return ItemViewHolder(binding)
                }
            }
        }
    }

    companion object {
        /**
         * Distinct values so onCreateViewHolder can tell the two row kinds apart.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_EMPTY = 2
    }
}
