/*
 * Shows a list of newest released videos in a RecyclerView, each row with thumbnail, title,
 * duration and a watched-progress bar. setData replaces the list contents, and onBindViewHolder
 * hands each item to ViewHolder.bind, which fills the row and sets its click handler. Tapping a
 * row posts two EventBus events in order: the video id under the "id_newest_releases" key, then a
 * request to open the player screen.
 */
package com.garravan.bayyinah.adapters.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.series.SerieVideosDataResponse
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.clearImage
import com.garravan.bayyinah.utils.showImage

import org.greenrobot.eventbus.EventBus

class HomeNewestReleasesAdapter(
    val context: Context,
    private val newestReleasesList: ArrayList<SerieVideosDataResponse>
) : RecyclerView.Adapter<HomeNewestReleasesAdapter.ViewHolder>() {

    fun setData(newNewestReleasesList: List<SerieVideosDataResponse>) {
        newestReleasesList.clear()
        newestReleasesList.addAll(newNewestReleasesList)
        // Every row is redrawn, because no per-item change is reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_home_recenlty_newest_item, parent, false)
        )
    }

    override fun getItemCount(): Int = newestReleasesList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(newestReleasesList[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivVideo: ImageView = itemView.findViewById(R.id.iv_video)
        var tvVideoTitle: TextView = itemView.findViewById(R.id.tv_video_title)
        var tvSeriesName: TextView = itemView.findViewById(R.id.tv_series_name)
        var cell: RelativeLayout = itemView.findViewById(R.id.rl_holder)
        val tvVideoTime: TextView = itemView.findViewById(R.id.tv_video_time)
        val videoProgress: ProgressBar = itemView.findViewById(R.id.videoProgress)


        /**
         * The position argument is not read here.
         */
        fun bind(childrenItem: SerieVideosDataResponse, position: Int) {

            // A null image clears the view, so a recycled row does not keep the previous item's
            // picture.
            childrenItem.image?.let { showImage(context, it, ivVideo, null) } ?: clearImage(ivVideo)
            tvVideoTitle.text = childrenItem.title
            // The series name is hidden on every row of this list.
            tvSeriesName.visibility = View.GONE
            tvVideoTime.text = childrenItem.duration


            // Watched share of the video, in percent
            val progress = if (childrenItem.durationSeconds == null ||
                childrenItem.time == null ||
                childrenItem.time == 0
            ) 0 else
                ((childrenItem.time!! / childrenItem.durationSeconds!!.toDouble()) * 100).toInt()
            // Example: time 90 with durationSeconds 360 gives (90 / 360.0) * 100 = 25. toInt cuts
            // off fractions, so 33.3 becomes 33. A missing duration, or a missing or zero time,
            // gives 0.
            videoProgress.progress = progress


            cell.setOnClickListener {
                // The item id must be non-null, or the !! throws when the row is tapped.
                EventBus.getDefault().post(SendIdEvent("id_newest_releases", childrenItem.id!!))
                EventBus.getDefault().post(
                    OpenActivityEvent(
                        PlayVideoActivity()
                    )
                )
            }

        }
    }
}
