/*
 * A RecyclerView adapter that shows a series' videos, each row carrying inline audio player
 * controls plus buttons to play video and to download audio or video. Callers fill the list with
 * setData, clear or the update methods, then each row is drawn from the item's mediaState,
 * duration and progress. Row taps go to SeriesItemListener with the tapped item, a target position
 * and an ItemState, while video playback and downloads are posted as EventBus events. The inner
 * ViewHolder reads the adapter's videosArrList directly, both at bind time and later when a click
 * handler runs.
 */
package com.garravan.bayyinah.adapters.series

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.series.SerieVideosDataResponse
import com.garravan.bayyinah.services.MediaState
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.milliSecondsToTimer
import com.garravan.bayyinah.utils.setOnSingleClickListener
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class SeriesAdapter(val context: Context, private val seriesItemListener: SeriesItemListener) :
    RecyclerView.Adapter<SeriesAdapter.ViewHolder>() {

    /**
     * Owned by the adapter; setData swaps in a new copy, so later changes to the caller's list do
     * not reach the rows.
     */
    internal var videosArrList: MutableList<SerieVideosDataResponse> = mutableListOf()

    fun clear() {
        videosArrList.clear()
        notifyDataSetChanged()
    }

    fun setData(inList: List<SerieVideosDataResponse>) {
        videosArrList = inList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * The previous item is redrawn first, so the row that held the player earlier shows its new
     * state too. Each item is found with indexOf, which uses equals, and must already be in the
     * list, or set(-1) throws IndexOutOfBoundsException.
     */
    fun updateItem(currentItem: SerieVideosDataResponse, previousItem: SerieVideosDataResponse?) {
        previousItem?.let {
            val indexPrevious = videosArrList.indexOf(it)
            videosArrList[indexPrevious] = it
            notifyItemChanged(indexPrevious)
        }
        val index = videosArrList.indexOf(currentItem)
        videosArrList[index] = currentItem
        notifyItemChanged(index)
    }

    /**
     * Replaces the stored element but leaves the row as drawn until something notifies or rebinds
     * it. Click handlers that read videosArrList still see the new value at once.
     */
    fun updateItemWithoutNotify(currentItem: SerieVideosDataResponse) {
        val index = videosArrList.indexOf(currentItem)
        videosArrList[index] = currentItem
    }

    /**
     * Linear scan that returns the first item whose id matches, or null. With the default of -1 it
     * matches only an item whose id is -1.
     */
    fun getItemById(id: Int = -1): SerieVideosDataResponse? {
        videosArrList.forEach {
            if (it.id == id) {
                return it
            }
        }
        return null
    }

    /**
     * Same scan as getItemById, returning the index instead, or -1 when nothing matches.
     */
    fun getItemPositionById(id: Int = -1): Int {
        videosArrList.forEachIndexed { index, seriesData ->
            if (seriesData.id == id) {
                return index
            }
        }
        return -1
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.recylerview_item_with_two_icons, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return videosArrList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(videosArrList[position], position, seriesItemListener)
    }

    /**
     * Declared inner so the bind logic and click handlers can reach videosArrList and itemCount.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSerieName: TextView = itemView.findViewById(R.id.tv_file_name)
        private val playVideo: TextView =
            itemView.findViewById(R.id.tv_video)
        private val playAudio: TextView =
            itemView.findViewById(R.id.tv_audio)
        internal val closeAudio: ImageView =
            itemView.findViewById(R.id.iv_close_audio)
        internal val splitView: ProgressBar =
            itemView.findViewById(R.id.view_split_line)
        internal val playAudioHolder: LinearLayout =
            itemView.findViewById(R.id.ll_play_audio_holder)
        internal val btnHolder: LinearLayout =
            itemView.findViewById(R.id.ll_audio_video_play_btn)
        var sbDuration: SeekBar =
            itemView.findViewById(R.id.sb_audio_duration)
        var tvCurrentTime: TextView =
            itemView.findViewById(R.id.tv_current_time)
        var tvTotalDuration: TextView =
            itemView.findViewById(R.id.tv_total_duration)
        private val ivPlayPause: ImageView =
            itemView.findViewById(R.id.iv_play_pause)
        private val ivPrevious: ImageView =
            itemView.findViewById(R.id.iv_previous)
        private val ivNext: ImageView =
            itemView.findViewById(R.id.iv_next)
        private val ivDownloadAudio: ImageView =
            itemView.findViewById(R.id.iv_download_audio)
        private val ivDownloadVideo: ImageView =
            itemView.findViewById(R.id.iv_download_video)

        fun bind(videos: SerieVideosDataResponse, position: Int, seriesItemListener: SeriesItemListener) {

            tvSerieName.text = videos.title
            tvTotalDuration.text = videos.mediaDuration.milliSecondsToTimer()
            tvCurrentTime.text = videos.mediaCurrentProgress.milliSecondsToTimer()
            sbDuration.max = videos.mediaDuration
            sbDuration.progress = videos.mediaCurrentProgress
            // Read from the list rather than from videos. At bind time they are the same element.
            val state = videosArrList[position].mediaState

            // IDLE and STOPPED show the play buttons and the progress line. PLAYING, PAUSED,
            // ERROR, PREPARING and COMPLETED show the player instead. A state outside both groups
            // hides both sets of views.
            btnHolder.visibility =
                if (state == MediaState.IDLE || state == MediaState.STOPPED) VISIBLE else GONE // Idle or stopped
            closeAudio.visibility =
                if (state == MediaState.PLAYING || state == MediaState.PAUSED || state == MediaState.ERROR || state == MediaState.PREPARING || state == MediaState.COMPLETED) VISIBLE else GONE // Playing PAUSED Error Preparing Completed
            playAudioHolder.visibility =
                if (state == MediaState.PLAYING || state == MediaState.PAUSED || state == MediaState.ERROR || state == MediaState.PREPARING || state == MediaState.COMPLETED) VISIBLE else GONE // Playing PAUSED Error Preparing Completed
            splitView.visibility =
                if (state == MediaState.IDLE || state == MediaState.STOPPED) VISIBLE else GONE // Idle /stopped
            ivPlayPause.setImageResource(if (state == MediaState.PLAYING) R.mipmap.pause_small_red_icon else R.mipmap.play_small_red_icon)
            // While PREPARING, the transport controls and seek bar are disabled and dimmed to 0.3
            // alpha.
            val enable: Boolean = (state != MediaState.PREPARING)
            val viewAlpha: Float = if (enable) 1.0f else 0.3f
            ivPrevious.isEnabled = enable
            ivPrevious.alpha = viewAlpha
            ivNext.isEnabled = enable
            ivNext.alpha = viewAlpha
            ivPlayPause.isEnabled = enable
            ivPlayPause.alpha = viewAlpha
            sbDuration.isEnabled = enable
            sbDuration.alpha = viewAlpha

            // These checks run after the state block, so a row's position sets previous and next:
            // the first row has no previous item and the last row has no next one.
            if (position == 0) {
                ivPrevious.isEnabled = false
                ivPrevious.alpha = 0.3f
            } else {
                ivPrevious.isEnabled = true
                ivPrevious.alpha = 1.0f
            }

            if (position == itemCount - 1) {
                ivNext.isEnabled = false
                ivNext.alpha = 0.3f
            } else {
                ivNext.isEnabled = true
                ivNext.alpha = 1.0f
            }

            // Example: mediaCurrentProgress 90000 ms gives 90 s, and with durationSeconds 600 that
            // is 15. With zero progress and time 120, the stored time is used instead, giving 20.
            // The value stays 0 if durationSeconds or time is null.
            var progressPer = 0

            // Watched percentage from the current progress, falling back to the stored time
            val duration = TimeUnit.MILLISECONDS.toSeconds(videos.mediaCurrentProgress.toLong())
            if (videos.durationSeconds != null && videos.time != null) {
                progressPer = if (duration > 0) {
                    ((duration.toDouble() / videos.durationSeconds!!) * 100).toInt()
                } else if (videos.time!! > 0 && videos.time!! > duration.toInt()) {
                    ((videos.time!!.toDouble() / videos.durationSeconds!!) * 100).toInt()
                } else {
                    0
                }
            }

            // The split line doubles as a watched-progress bar under the play buttons.
            splitView.progress = progressPer

            // The row switches back to the idle layout right away, before the listener handles
            // STOP.
            closeAudio.setOnSingleClickListener {
                playAudioHolder.visibility = GONE
                closeAudio.visibility = GONE
                btnHolder.visibility = VISIBLE
                splitView.visibility = VISIBLE
                seriesItemListener.onClick(videos, position, ItemState.STOP)
            }

            playAudio.setOnSingleClickListener {
                seriesItemListener.onClick(videos, position, ItemState.PLAY)
            }
            // The state is read from the list when the tap happens, not when the row was bound, so
            // a replacement made through updateItemWithoutNotify still decides between PAUSE and
            // PLAY.
            ivPlayPause.setOnSingleClickListener {
                if (videosArrList[position].mediaState == MediaState.PLAYING){
                    seriesItemListener.onClick(videos, position, ItemState.PAUSE)
                } else{
                    seriesItemListener.onClick(videos, position, ItemState.PLAY)
                }
            }
            // Passes the current item together with the neighbour's position, which was captured
            // at bind, and leaves the listener to resolve the target.
            ivPrevious.setOnSingleClickListener {
                seriesItemListener.onClick(videos, position-1, ItemState.PLAY)
            }
            ivNext.setOnSingleClickListener {
                seriesItemListener.onClick(videos, position+1, ItemState.PLAY)
            }

            // The id is posted sticky so a subscriber that registers later, such as the opened
            // activity, still receives it. The open request is posted after it. A null id throws
            // here.
            playVideo.setOnSingleClickListener {
                EventBus.getDefault().postSticky(SendIdEvent("video", videos.id!!))
                EventBus.getDefault().post(OpenActivityEvent(PlayVideoActivity()))
            }
            // The id event is posted even when audio is null. In that case no download request
            // follows. The file name is the title plus ".mp3".
            ivDownloadAudio.setOnSingleClickListener {
                EventBus.getDefault().postSticky(SendIdEvent("video", videos.id!!))
                videos.audio?.let {
                    EventBus.getDefault()
                        .post(SendDataEvent(it, videos.title +".mp3"))
                }
            }
            // Uses adaptive_video_v2 as the source and the title with no extension as the name.
            ivDownloadVideo.setOnSingleClickListener {
                EventBus.getDefault().postSticky(SendIdEvent("video", videos.id!!))
                videos.adaptive_video_v2?.let {
                    EventBus.getDefault()
                        .post(SendDataEvent(it, videos.title.toString()))
                }
            }
        }
    }
}
