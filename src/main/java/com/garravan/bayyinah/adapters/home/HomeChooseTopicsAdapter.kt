/*
 * Fills a RecyclerView with one cell per AllTopics entry, showing its image and name, from
 * topicList, which setData refills in place. Tapping a cell posts a sticky SendIdEvent tagged
 * "topic" with the topic id, then an OpenActivityExtraEvent carrying the topic name and a
 * TopicActivity. Being sticky, the id event stays held by EventBus for subscribers that register
 * after it is posted, which the plain open event does not.
 */
package com.garravan.bayyinah.adapters.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.all_topics.AllTopics
import com.garravan.bayyinah.ui.topic.TopicActivity
import com.garravan.bayyinah.utils.clearImage
import com.garravan.bayyinah.utils.showImage
import org.greenrobot.eventbus.EventBus

class HomeChooseTopicsAdapter(val context: Context, private val topicList: ArrayList<AllTopics>) :
        RecyclerView.Adapter<HomeChooseTopicsAdapter.ViewHolder>() {

    /**
     * The list is cleared before the copy, so newTopicsList has to be a separate list object:
     * passing topicList itself would leave it empty.
     */
    fun setData(newTopicsList: List<AllTopics>) {
        topicList.clear()
        topicList.addAll(newTopicsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.home_choose_your_topics_child, parent, false)
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return topicList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val allTopics: AllTopics = topicList[position]
        holder.bind(allTopics, position)
    }

    /**
     * Inner so bind can call showImage on the adapter's context.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivTopicImage: ImageView = itemView.findViewById(R.id.iv_topics)
        var tvTopicName: TextView = itemView.findViewById(R.id.tv_topic_name)
        var cell: RelativeLayout = itemView.findViewById(R.id.rl_choose_topics_holder)

        fun bind(chooseTopic: AllTopics, position: Int) {
            // Without an image the view is cleared, so a recycled view does not keep the previous
            // topic's picture.
            if (chooseTopic.image != null) context.showImage(chooseTopic.image!!, ivTopicImage, null)
            else clearImage(ivTopicImage)
            tvTopicName.text = chooseTopic.name
            cell.setOnClickListener {

                // Both id and name must be non-null at tap time, since each is forced with !!.
                EventBus.getDefault().postSticky(SendIdEvent("topic", chooseTopic.id!!))
                EventBus.getDefault().post(OpenActivityExtraEvent(chooseTopic.name!!, TopicActivity()))
            }

        }
    }
}
