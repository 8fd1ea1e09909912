/*
 * Shows a playlist's videos in a RecyclerView, or a single placeholder row when it has none.
 * Callers pass the playlist to addHeaderAndSubmitList, which builds the row list on a background
 * coroutine and hands it to ListAdapter.submitList on the main thread. getItemViewType maps each
 * row class to a view type constant, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder binds it, so these three must stay in step. Video rows forward taps and long
 * presses to the two lambdas given at construction.
 */
package com.garravan.bayyinah.ui.playlist.adapters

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
import com.garravan.bayyinah.ui.playlist.adapters.PlaylistDetailsDataItem.PlaylistDetailItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistDetailsAdapter(
    private val itemClickListener: (VideoDataResponse) -> Unit,
    private val longClickListener: (VideoDataResponse) -> Unit
) : ListAdapter<PlaylistDetailsDataItem, PlaylistDetailsAdapter.ViewHolder>(
    PlaylistDetailDiffCallback
) {

    /**
     * Runs on the IO dispatcher so that building the rows stays off the main thread; each call to
     * addHeaderAndSubmitList launches a new coroutine in this scope.
     */
    private val adapterScope = CoroutineScope(Dispatchers.IO)

    fun addHeaderAndSubmitList(list: PlaylistDetailsResponse.PlaylistDetailsDataResponse?) {
        adapterScope.launch {
            val videos = list?.videos

            // A null playlist, null videos and an empty video list all collapse to one EmptyItem
            // row, so this method never submits an empty list.
            val items = when (videos) {
                null -> listOf(PlaylistDetailsDataItem.EmptyItem)
                else -> when {
                    videos.isEmpty() -> listOf(PlaylistDetailsDataItem.EmptyItem)
                    else -> videos.map { PlaylistDetailItem(it) }
                }
            }

            // Switches back to the main thread, where ListAdapter expects submitList to be called.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }


    /**
     * The when is exhaustive over the sealed class, so adding a new row type will not compile here
     * until it is given a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PlaylistDetailsDataItem.PlaylistDetailItem -> ITEM_VIEWTYPE
            is PlaylistDetailsDataItem.EmptyItem -> VIEW_TYPE_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_VIEWTYPE -> ViewHolder.ItemViewHolder.from(parent)
            VIEW_TYPE_EMPTY -> ViewHolder.EmptyViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.ItemViewHolder -> {
                // The cast holds because the holder's type was chosen from the item at this same
                // position through getItemViewType.
                val item = getItem(position) as PlaylistDetailsDataItem.PlaylistDetailItem

                holder.bind(item, itemClickListener, longClickListener)
            }

            is ViewHolder.EmptyViewHolder -> {
                val item = getItem(position) as PlaylistDetailsDataItem.EmptyItem
                holder.bind(item)
            }
        }
    }

    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class ItemViewHolder private constructor(val binding: PlaylistDetailsItemBinding) :
            ViewHolder(binding.root) {

            fun bind(
                data: PlaylistDetailItem,
                itemClickListener: (VideoDataResponse) -> Unit,
                longClickListener: (VideoDataResponse) -> Unit
            ) {

                binding.video = data.video
                val duration = data.video.durationSeconds
                val time = data.video.time

                // Percent watched, truncated toward zero. For example, time 45 and duration 180
                // give 0.25 * 100 = 25. A missing value or a time of 0 gives 0.
                val videoProgressValue = if (duration == null || time == null || time == 0) {
                    0
                } else (((time.toDouble() / duration) * 100)).toInt()

                binding.videoProgress.progress = videoProgressValue

                binding.cardView.setOnClickListener {
                    itemClickListener(data.video)
                }

                // Reads the video back from the binding and skips the callback if it is null.
                // Returning true consumes the long press, so no click follows it.
                binding.cardView.setOnLongClickListener {
                    val videoDataResponse = binding.video
                    if (videoDataResponse != null) {
                        longClickListener(videoDataResponse)
                    }
                    true
                }

                // Applies the binding now rather than on the next frame, so a recycled row does
                // not briefly show the previous video.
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

        class EmptyViewHolder private constructor(val binding: PlaylistRvEmptyItemBinding) :
            ViewHolder(binding.root) {

            fun bind(header: PlaylistDetailsDataItem.EmptyItem) {
                // EmptyItem carries no text, so the message is a fixed string resource fetched
                // through App.getInstance().
                binding.itemName.text =
                    App.getInstance().getString(R.string.empty_playlist_text)
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding =
                        PlaylistRvEmptyItemBinding.inflate(layoutInflater, parent, false)
                    return EmptyViewHolder(binding)
                }
            }
        }
    }

    companion object {
        /**
         * Only distinctness matters here; these values just link getItemViewType to
         * onCreateViewHolder.
         */
        private const val ITEM_VIEWTYPE = 1
        private const val VIEW_TYPE_EMPTY = 2
    }
}
