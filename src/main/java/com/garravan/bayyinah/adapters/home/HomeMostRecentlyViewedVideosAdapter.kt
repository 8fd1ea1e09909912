/*
 * Backs a RecyclerView of recently viewed videos, one cell per entry of recentlyViewedList, which
 * setData refills in place. Each cell shows the thumbnail, title, series name, duration text and a
 * watched-progress bar. A tap posts a SendIdEvent tagged "id_recently_viewed" with the video id
 * and then an OpenActivityEvent for PlayVideoActivity. Neither is sticky, so only subscribers
 * registered at that moment receive them.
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
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosDataResponse
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.clearImage
import com.garravan.bayyinah.utils.showImage
import org.greenrobot.eventbus.EventBus

class HomeMostRecentlyViewedVideosAdapter(val context: Context,
                                           private val recentlyViewedList: ArrayList<RecentlyViewedVideosDataResponse>) :
        RecyclerView.Adapter<HomeMostRecentlyViewedVideosAdapter.ViewHolder>() {

    /**
     * Clearing comes before copying, so the argument must not be recentlyViewedList itself, or the
     * list ends up empty.
     */
    fun setData(newRecentlyViewedList: List<RecentlyViewedVideosDataResponse>) {
        recentlyViewedList.clear()
        recentlyViewedList.addAll(newRecentlyViewedList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.rv_home_recenlty_newest_item, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return recentlyViewedList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val childrenItem = recentlyViewedList[position]
        holder.bind(childrenItem, position)
    }


    /**
     * Inner so bind can reach the adapter's context for showImage.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivVideo: ImageView = itemView.findViewById(R.id.iv_video)
        var tvVideoTitle: TextView = itemView.findViewById(R.id.tv_video_title)
        var tvSeriesName: TextView = itemView.findViewById(R.id.tv_series_name)
        var cell: RelativeLayout = itemView.findViewById(R.id.rl_holder)
        val tvVideoTime: TextView = itemView.findViewById(R.id.tv_video_time)
        val videoProgress: ProgressBar = itemView.findViewById(R.id.videoProgress)


        fun bind(childrenItem: RecentlyViewedVideosDataResponse, position: Int) {
            // With a null image the view is cleared, so a recycled cell does not keep its old
            // picture.
            if (childrenItem.image != null) context.showImage(childrenItem.image!!, ivVideo, null)
            else clearImage(ivVideo)
            tvVideoTitle.text = childrenItem.title
            tvSeriesName.text = childrenItem.serie
            // duration is shown as given; only durationSeconds and time feed the progress bar
            // below.
            tvVideoTime.text = childrenItem.duration
            // share of the video already watched, in percent
            var percentage = 0
            if(childrenItem.durationSeconds != null && childrenItem.time !=null){

                if(childrenItem.time != 0) {
                    percentage = ((childrenItem.time!!.toDouble() / childrenItem.durationSeconds!!) * 100).toInt()

                }
            }
                videoProgress.progress = percentage


            cell.setOnClickListener {
                // Logs the position captured when this cell was bound, not a value read at tap
                // time.
                println("Position: " + position)
                // id must be non-null when tapped, as !! throws otherwise.
                EventBus.getDefault().post(SendIdEvent("id_recently_viewed", childrenItem.id!!))
                EventBus.getDefault().post(OpenActivityEvent(PlayVideoActivity()))
            }
        }
    }


}
