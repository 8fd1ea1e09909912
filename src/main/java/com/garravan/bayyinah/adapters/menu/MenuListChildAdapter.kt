/*
 * Binds the second-level entries of the side menu as plain text rows and turns a tap on one into
 * analytics logging and an open-screen event on the default EventBus. MenuListAdapter creates a
 * new instance each time it binds one of its expandable sections, and the nested list shares that
 * adapter's RecycledViewPool. Each tap is dispatched on the text currently shown in the row, so an
 * entry acts only if its textChild exactly matches one of the labels in the listener.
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
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.model.menu.MenuChild
import com.garravan.bayyinah.ui.category.CategoryActivity
import com.garravan.bayyinah.ui.dua_webview.DuaWebViewActivity
import com.garravan.bayyinah.ui.give_gift.GiveGiftActivity
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsActivity
import com.garravan.bayyinah.ui.livestream.LivestreamActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import org.greenrobot.eventbus.EventBus

/**
 * Shows childrenList as given; the parent row creates a new instance on each bind, so changing the
 * entries takes effect only when that section is bound again.
 */
class MenuListChildAdapter(
    private val childrenList: List<MenuChild>,
    val appPreferences: AppPreferences
) : RecyclerView.Adapter<MenuListChildAdapter.ViewHolder>() {
    /**
     * Inflates the child row layout, which must provide tv_child_item and ll_holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.navigation_menu_list_item_child, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return childrenList.size
    }

    //this method is binding the data on the textViews in recycler view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = childrenList[position].textChild
        // The click listener reads the label back from textView when the row is tapped, so the
        // text set on the previous line is what selects the action.
        holder.onBind(childrenList[position], position, appPreferences)
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter instance.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val textView: TextView = itemView.findViewById(R.id.tv_child_item)
        val llHolder: LinearLayout = itemView.findViewById(R.id.ll_holder)

        fun onBind(children: MenuChild, position: Int, appPreferences: AppPreferences) {
            llHolder.setOnClickListener {
                // The match is exact and case-sensitive: for example, a label with different
                // capitalisation, such as "Live now", matches no branch, and the tap does nothing.
                when (textView.text) {
                    "Give a gift" -> {

                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Give a gift",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenActivityEvent(GiveGiftActivity()))
                    }
                    "Give a gift to dream students" -> {
                        EventBus.getDefault()
                            .post(OpenActivityEvent(GiveGiftToDreamStudentsActivity()))
                    }
                    "Support Quran Learners" -> {
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Support Quran Learners",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenActivityEvent(DuaWebViewActivity()))
                    }
                    "Live Now" -> {
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Live Now",
                            "side_menu"
                        )
                        EventBus.getDefault().post(OpenActivityEvent(LivestreamActivity()))
                    }
                    "Past Sessions" -> {
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Past Sessions",
                            "side_menu"
                        )
                        // Both past-session entries open CategoryActivity; the extra string,
                        // "pastSession" here and "pastDreamSession" below, is what tells the two
                        // requests apart.
                        EventBus.getDefault().post(
                            OpenActivityExtraEvent(
                                "pastSession",
                                CategoryActivity()
                            )
                        )
                    }
                    "Past Dream Sessions" -> {
                        FirebaseEventsHelper.logButtonClickedEvent(
                            appPreferences.userId.toString(),
                            "Past Dream Sessions",
                            "side_menu"
                        )
                        EventBus.getDefault().post(
                            OpenActivityExtraEvent(
                                "pastDreamSession",
                                CategoryActivity()
                            )
                        )
                    }
                }
            }
        }
    }

}
