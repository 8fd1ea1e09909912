/*
 * Feeds a RecyclerView with one row per recently watched video in historyList, which setData and
 * removeItem edit in place, so getItemCount and onBindViewHolder read its current contents. Each
 * row shows the title, a category-series line, an ongoing or finished label and a progress bar. A
 * tap posts a SendIdEvent tagged "history" with the video id, then an OpenActivityEvent for
 * PlayVideoActivity, in that order.
 */
package com.garravan.bayyinah.adapters.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosDataResponse
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import org.greenrobot.eventbus.EventBus

class HistoryAdapter(var context: Context, var historyList: ArrayList<RecentlyViewedVideosDataResponse>) :
        RecyclerView.Adapter<HistoryAdapter.ViewHolder>(){

    /**
     * Replaces every row and redraws the whole list. The copy taken before clearing lets the same
     * list object be passed back in without it being emptied first.
     */
    fun setData(newHistory: List<RecentlyViewedVideosDataResponse>){
        val rows = ArrayList(newHistory)
        historyList.clear()
        historyList.addAll(rows)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_with_horizontal_breakline, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return historyList.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val history = historyList[position]
        holder.bindView(history, position)
    }

    /**
     * Declared inner so bindView can read the adapter's context for string resources.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var rlItemHolder: RelativeLayout = view.findViewById(R.id.rl_item_holder)
        var fileName: TextView = view.findViewById(R.id.tv_name)
        var tvCategorySerie = view.findViewById<TextView>(R.id.tv_category_serie)
        var tvStatus: TextView = view.findViewById(R.id.tv_status)
        var videoProgress: ProgressBar = view.findViewById(R.id.view_split_line)

        fun bindView(historyItem: RecentlyViewedVideosDataResponse, position: Int) {
            fileName.text = historyItem.title
            val category = historyItem.category
            val serie = historyItem.serie
            val completed = historyItem.completed
            var percentage: Int

            // share of the video already watched, in percent
            if(historyItem.durationSeconds != null && historyItem.time !=null){
                // Converting time to Double keeps the division from truncating to zero: time 90 of
                // durationSeconds 300 gives 0.3, times 100 is 30, and toInt drops any fraction, so
                // 299 of 300 shows 99. A time of 0, or either value null, leaves the bar at 0.
                percentage = if(historyItem.time != 0) {
                    ((historyItem.time!!.toDouble() / historyItem.durationSeconds!!) * 100).toInt()
                }else 0
            } else percentage = 0
            videoProgress.progress = percentage

            tvStatus.visibility = View.VISIBLE

            // A completed value of 0 means ongoing and any other non-null value means finished.
            if(completed != null){
                if (completed == 0) {
                    tvStatus.text = context.getString(R.string.ongoing)
                } else {
                    tvStatus.text = context.getString(R.string.finished)
                }
            }

            // Only when both are null does the row fall back to the fixed "Introduction" and
            // "Video" labels, joined by a blank instead of a dash.
            if (category == null && serie == null) {
                tvCategorySerie.text = context.getString(R.string.category_serie, "Introduction", " ", "Video")
            } else {
                tvCategorySerie.text =
                    context.getString(R.string.category_serie, historyItem.category, "-", historyItem.serie)
            }

            rlItemHolder.setOnClickListener {
                // The id must be non-null when the row is tapped, since !! throws otherwise; the
                // id event goes out before the event that opens the player.
                EventBus.getDefault().post(SendIdEvent("history", historyItem.id!!))
                EventBus.getDefault().post(OpenActivityEvent(PlayVideoActivity()))
            }
        }
    }

    /**
     * position must lie in 0 until historyList.size or removeAt throws; notifying only that
     * position lets RecyclerView animate one removal instead of redrawing every row.
     */
    fun removeItem(position: Int) {
        historyList.removeAt(position)
        notifyItemRemoved(position)
    }
}
