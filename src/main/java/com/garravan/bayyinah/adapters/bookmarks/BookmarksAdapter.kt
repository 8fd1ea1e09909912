/*
 * Shows bookmarked videos in a RecyclerView, one row per item of the constructor's list, which
 * setData and removeItem change in place. Each row shows a title and a progress bar filled with
 * the watched percentage. A tap posts two events on the default EventBus: first the bookmark id
 * tagged "bookmarks", then a request to open PlayVideoActivity.
 */
package com.garravan.bayyinah.adapters.bookmarks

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
import com.garravan.bayyinah.model.bookmarks.BookmarksDataResponse
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity

import org.greenrobot.eventbus.EventBus

class BookmarksAdapter(var bookmarksItems: ArrayList<BookmarksDataResponse>) :
    RecyclerView.Adapter<BookmarksAdapter.ViewHolder>() {

    /**
     * Refills the existing list instead of swapping it, so the list the adapter reads stays the
     * constructor's reference.
     */
    fun setData(newBookmarks: List<BookmarksDataResponse>) {
        this.bookmarksItems.clear()
        this.bookmarksItems.addAll(newBookmarks)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_with_horizontal_breakline, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return bookmarksItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bookmarkItem = bookmarksItems[position]
        holder.bindView(bookmarkItem, position)
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var fileName: TextView = view.findViewById(R.id.tv_name)
        var rlItemHolder: RelativeLayout = view.findViewById(R.id.rl_item_holder)
        var videoProgress: ProgressBar = view.findViewById(R.id.view_split_line)

        fun bindView(bookmarkItem: BookmarksDataResponse, position: Int) {
            fileName.text = bookmarkItem.title
            var progress = 0

            // Watched part of the video as a percentage
            if (bookmarkItem.durationSeconds !=null && bookmarkItem.time !=null) {
                if (bookmarkItem.time == null || bookmarkItem.time!! == 0) {
                    progress = 0
                }else {
                    // Time over durationSeconds times 100, truncated toward zero: time 90 and
                    // durationSeconds 360 give 25. If either is null, or time is 0, the bar stays
                    // at 0.
                    progress = ((bookmarkItem.time!!.toDouble() /bookmarkItem.durationSeconds!!.toDouble() * 100).toInt())

                }
            }

            videoProgress.progress = progress
            rlItemHolder.setOnClickListener {
                // The id goes out before the open request. A null id throws when the row is
                // tapped, not when it is bound.
                EventBus.getDefault().post(SendIdEvent("bookmarks", bookmarkItem.id !!))
                EventBus.getDefault().post(OpenActivityEvent(PlayVideoActivity()))
            }
        }
    }

    /**
     * position must lie in 0 until itemCount, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        bookmarksItems.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }


}
