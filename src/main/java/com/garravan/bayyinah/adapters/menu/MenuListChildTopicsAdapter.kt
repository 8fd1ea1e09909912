/*
 * Supplies the rows of a RecyclerView of child topics, each row showing one topic's name from the
 * given list. Tapping a row logs a click tagged side_menu, then posts two events on the default
 * EventBus: first the topic id, then a request that carries the name and a new TopicActivity
 * instance.
 */
package com.garravan.bayyinah.adapters.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.all_topics.AllTopics
import com.garravan.bayyinah.ui.topic.TopicActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import org.greenrobot.eventbus.EventBus

class MenuListChildTopicsAdapter(private val childrenList:List<AllTopics>, val appPreferences: AppPreferences): RecyclerView.Adapter<MenuListChildTopicsAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val textView: TextView = itemView.findViewById(R.id.tv_child_item)
        val llHolder: LinearLayout = itemView.findViewById(R.id.ll_holder)
        fun onBind(children: AllTopics,position: Int,appPreferences: AppPreferences){
            textView.text = children.name
            // The listener keeps this row's topic, and the id event is posted before the open
            // event. A null id or name throws NullPointerException inside the click.
            llHolder.setOnClickListener {
                // toString() turns a null userId or name into the text "null" rather than failing,
                // unlike the !! calls below.
                FirebaseEventsHelper.logButtonClickedEvent(appPreferences.userId.toString(),children.name.toString(),"side_menu")
                EventBus.getDefault().post(SendIdEvent("open_topics_from_menu", children.id!!))
                EventBus.getDefault().post(OpenActivityExtraEvent(children.name!!,TopicActivity()))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.navigation_menu_list_item_child, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return childrenList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(childrenList[position],position,appPreferences)
    }

}
