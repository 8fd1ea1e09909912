/*
 * Shows search results in a RecyclerView, where each row has a title, video and audio buttons,
 * download icons and an inline audio player whose controls follow the item's mediaState. setData
 * replaces the whole list. updateItem and updateItemWithoutNotify swap single entries, found by
 * equality through indexOf. bind reads each row from the shared list by position. Play, pause,
 * previous, next and close clicks go to SearchItemListener with a position and an ItemState. Video
 * and download clicks post EventBus events instead. getItemById and getItemPositionById map an id
 * to the stored item or to its index.
 */
package com.garravan.bayyinah.adapters.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.search.ItemState.PAUSE
import com.garravan.bayyinah.adapters.search.ItemState.PLAY
import com.garravan.bayyinah.adapters.search.ItemState.STOP
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.search.SearchDataResponse
import com.garravan.bayyinah.services.MediaState.COMPLETED
import com.garravan.bayyinah.services.MediaState.ERROR
import com.garravan.bayyinah.services.MediaState.IDLE
import com.garravan.bayyinah.services.MediaState.PAUSED
import com.garravan.bayyinah.services.MediaState.PLAYING
import com.garravan.bayyinah.services.MediaState.PREPARING
import com.garravan.bayyinah.services.MediaState.STOPPED
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.milliSecondsToTimer
import com.garravan.bayyinah.utils.setOnSingleClickListener

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class SearchAdapter(var context: Context, private val searchItemListener: SearchItemListener) :
    RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    /**
     * Backing list for every row, read by bind, click handlers and lookups; it is only changed in
     * place, never reassigned.
     */
    private var searchResultArrList = mutableListOf<SearchDataResponse>()

    /**
     * Copies the new items into the existing list and then refreshes every row, so later changes
     * to the caller's list do not reach the adapter.
     */
    fun setData(newSearchResList: MutableList<SearchDataResponse>) {
        searchResultArrList.clear()
        searchResultArrList.addAll(newSearchResList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val tvSerieName: TextView = itemView.findViewById(R.id.tv_file_name)

        private val playVideo: TextView = itemView.findViewById(R.id.tv_video)
        private val playAudio: TextView = itemView.findViewById(R.id.tv_audio)
        private val closeAudio: ImageView = itemView.findViewById(R.id.iv_close_audio)
        private val playAudioHolder: LinearLayout = itemView.findViewById(R.id.ll_play_audio_holder)
        private val btnHolder: LinearLayout = itemView.findViewById(R.id.ll_audio_video_play_btn)
        private val splitView = itemView.findViewById<ProgressBar>(R.id.view_split_line)

        var sbDuration: SeekBar =
            itemView.findViewById(R.id.sb_audio_duration)
        var tvCurrentTime: TextView =
            itemView.findViewById(R.id.tv_current_time)
        var tvTotalDuration: TextView =
            itemView.findViewById(R.id.tv_total_duration)
        private var ivPlayPause: ImageView = itemView.findViewById(R.id.iv_play_pause)
        private var ivPrevious: ImageView = itemView.findViewById(R.id.iv_previous)
        private var ivNext: ImageView = itemView.findViewById(R.id.iv_next)


        private var ivDownloadAudio: ImageView = itemView.findViewById(R.id.iv_download_audio)
        private var ivDownloadVideo: ImageView = itemView.findViewById(R.id.iv_download_video)

        fun bind(
            searchItem: SearchDataResponse,
            position: Int,
            searchItemListener: SearchItemListener
        ) {
            tvSerieName.text = searchItem.title
            tvTotalDuration.text = searchItem.mediaDuration.milliSecondsToTimer()
            tvCurrentTime.text = searchItem.mediaCurrentProgress.milliSecondsToTimer()
            sbDuration.max = searchItem.mediaDuration
            sbDuration.progress = searchItem.mediaCurrentProgress

            // State is read from the list entry at this position rather than from searchItem; when
            // called from onBindViewHolder both refer to the same entry.
            val itemState = searchResultArrList[position].mediaState

            // IDLE or STOPPED shows the play buttons and the progress line; PLAYING, PAUSED,
            // ERROR, PREPARING and COMPLETED show the player and close icon instead.
            btnHolder.visibility =
                if (itemState == IDLE || itemState == STOPPED) View.VISIBLE else View.GONE

            val isItemStateVisibility =
                itemState == PLAYING || itemState == PAUSED || itemState == ERROR || itemState == PREPARING || itemState == COMPLETED
            closeAudio.visibility = if (isItemStateVisibility) View.VISIBLE else View.GONE
            playAudioHolder.visibility = if (isItemStateVisibility) View.VISIBLE else View.GONE
            splitView.visibility =
                if (itemState == IDLE || itemState == STOPPED) View.VISIBLE else View.GONE

            ivPlayPause.setImageResource(
                if (itemState == PLAYING) R.mipmap.pause_small_red_icon
                else
                    R.mipmap.play_small_red_icon
            )

            // While PREPARING, the player controls are disabled and dimmed to 0.3 alpha; in every
            // other state they are enabled at full alpha.
            val isEnableAlpha = itemState != PREPARING
            val alpha: Float = if (isEnableAlpha) 1f else 0.3f
            ivPrevious.isEnabled = isEnableAlpha
            ivPrevious.alpha = alpha
            ivNext.isEnabled = isEnableAlpha
            ivNext.alpha = alpha
            ivPlayPause.isEnabled = isEnableAlpha
            ivPlayPause.alpha = alpha
            sbDuration.isEnabled = isEnableAlpha
            sbDuration.alpha = alpha

            // This runs after the PREPARING step and overrides it for ivPrevious: only the first
            // row gets a disabled, dimmed previous button, so a middle row that is PREPARING still
            // has an enabled, opaque one.
            if (position == 0) {
                ivPrevious.isEnabled = false
                ivPrevious.alpha = 0.3f
            } else {
                ivPrevious.isEnabled = true
                ivPrevious.alpha = 1f
            }

            // The last row disables next; in a one-item list both previous and next end up
            // disabled.
            if (position == itemCount - 1) {
                ivNext.isEnabled = false
                ivNext.alpha = 0.3f
            } else {
                ivNext.isEnabled = true
                ivNext.alpha = 1f
            }

            // Example: mediaCurrentProgress 90000 ms gives 90 s, and with durationSeconds 360 the
            // percentage is 25.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(searchItem.mediaCurrentProgress.toLong())
            val duration = searchItem.durationSeconds
            val time = searchItem.time

            // Percentage watched: from the current playback position, otherwise from the stored time
            var l = 0
            // If durationSeconds or time is null, the percentage stays 0. Live progress takes
            // priority; the stored time is used only when progress is 0 s. For example, time 120
            // with duration 360 gives 33.
            if (duration != null && time != null) {

                if (seconds > 0) {
                    l = ((seconds.toDouble() / duration.toDouble()) * 100).toInt()
                } else {
                    if (time > 0) {
                        if (time > seconds.toInt()) {
                            l = ((time.toDouble() / duration.toDouble()) * 100).toInt()
                        }
                    }
                }
            }

            // The progress line gets the watched percentage computed above, from 0 upward.
            splitView.progress = l

            // Switches the row back to the button layout right away, before the listener gets
            // STOP, so the row changes even before any rebind.
            closeAudio.setOnSingleClickListener {
                playAudioHolder.visibility = View.GONE
                closeAudio.visibility = View.GONE
                btnHolder.visibility = View.VISIBLE
                splitView.visibility = View.VISIBLE
                searchItemListener.onClick(searchItem, position, STOP)
            }

            playAudio.setOnSingleClickListener {
                searchItemListener.onClick(searchItem, position, PLAY)
            }

            // State is checked in the list at click time, not at bind time, so a change made by
            // updateItemWithoutNotify after binding still picks PAUSE or PLAY correctly.
            ivPlayPause.setOnSingleClickListener {
                if (searchResultArrList[position].mediaState == PLAYING) {
                    searchItemListener.onClick(searchItem, position, PAUSE)
                } else {
                    searchItemListener.onClick(searchItem, position, PLAY)
                }
            }
            // Sends the current row's item with the neighbouring index, captured at bind time; the
            // first and last rows keep these buttons disabled.
            ivPrevious.setOnSingleClickListener {
                searchItemListener.onClick(searchItem, position - 1, PLAY)
            }
            ivNext.setOnSingleClickListener {
                searchItemListener.onClick(searchItem, position + 1, PLAY)
            }

            // The id is posted sticky so a receiver that registers later can still read it;
            // searchItem.id!! throws if id is null.
            playVideo.setOnSingleClickListener {
                EventBus.getDefault().postSticky(SendIdEvent("video", searchItem.id!!))
                EventBus.getDefault().post(OpenActivityEvent(PlayVideoActivity()))
            }

            // Posts the same sticky id event first. It then requests a download named after the
            // title plus ".mp3" only when an audio URI exists.
            ivDownloadAudio.setOnSingleClickListener {
                EventBus.getDefault().postSticky(SendIdEvent("video", searchItem.id!!))
                val audioUri = searchItem.audio
                if (audioUri != null) {
                    val audioFileName = "${searchItem.title}.mp3"
                    EventBus.getDefault().post(SendDataEvent(audioUri, audioFileName))

                }
            }

            // Uses adaptive_video_v2 as the source and the bare title, with no extension, as the
            // file name; nothing beyond the id event is posted when that URI is null.
            ivDownloadVideo.setOnSingleClickListener {
                EventBus.getDefault().postSticky(SendIdEvent("video", searchItem.id!!))
                val audioUri = searchItem.adaptive_video_v2
                if (audioUri != null) {
                    val audioFileName = searchItem.title.toString()
                    EventBus.getDefault().post(SendDataEvent(audioUri, audioFileName))
                }
            }
        }
    }

    /**
     * Each item is found by equality. indexOf returns -1 when the item is absent, and the
     * following set call then throws. The previous item is refreshed first, so both rows rebind.
     */
    fun updateItem(currentItem: SearchDataResponse, previousItem: SearchDataResponse?) {
        if (previousItem != null) {
            val prevIndex = searchResultArrList.indexOf(previousItem)
            searchResultArrList[prevIndex] = previousItem
            notifyItemChanged(prevIndex)
        }
        val currentIndex = searchResultArrList.indexOf(currentItem)

        searchResultArrList[currentIndex] = currentItem
        notifyItemChanged(currentIndex)
    }

    /**
     * Replaces the stored entry without rebinding, so the row's views keep their old values until
     * the next bind; a missing item throws just as in updateItem.
     */
    fun updateItemWithoutNotify(currentItem: SearchDataResponse) {
        val currentIndex = searchResultArrList.indexOf(currentItem)
        searchResultArrList[currentIndex] = currentItem
    }

    /**
     * Linear scan that returns the first item whose non-null id matches, or null if none does.
     */
    fun getItemById(id: Int = -1): SearchDataResponse? {
        for (i: SearchDataResponse? in searchResultArrList) {
            if (i?.id != null && i.id == id)
                return i
        }
        return null
    }

    /**
     * Same scan as getItemById, but returns the index, or -1 when no id matches.
     */
    fun getItemPositionById(id: Int = -1): Int {
        for (i in searchResultArrList.indices) {
            if (searchResultArrList[i].id != null && searchResultArrList[i].id == id)
                return i
        }
        return -1
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowData = LayoutInflater.from(parent.context)
            .inflate(R.layout.recylerview_item_with_two_icons, parent, false)
        return ViewHolder(rowData)
    }

    override fun getItemCount(): Int {
        return searchResultArrList.size
    }

    /**
     * Passes the adapter's own listener, so every row reports clicks to the same
     * SearchItemListener.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(searchResultArrList[position], position, searchItemListener)

    }
}
