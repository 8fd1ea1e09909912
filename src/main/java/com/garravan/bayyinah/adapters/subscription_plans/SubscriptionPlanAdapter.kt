/*
 * Feeds a pager with one page per subscription plan, showing its title, description and a nested
 * list of its props built with PlanPropsAdapter. instantiateItem inflates a new page, fills it,
 * adds it to the container and returns the view itself as the page key. isViewFromObject and
 * destroyItem cast that key back to RelativeLayout. All nested lists draw from one shared view
 * pool.
 */
package com.garravan.bayyinah.adapters.subscription_plans

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.garravan.bayyinah.R
import com.garravan.bayyinah.model.subscription_plans.SubscriptionPlansDataResponse

class SubscriptionPlanAdapter(
    var context: Context,
    var subscriptionPlansItems: ArrayList<SubscriptionPlansDataResponse>,
) :
    PagerAdapter() {
    private val viewPool = RecyclerView.RecycledViewPool()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newSubscriptionPlans: List<SubscriptionPlansDataResponse>) {
        // This is the constructor's list object, so the caller's list changes too.
        subscriptionPlansItems.clear()
        subscriptionPlansItems.addAll(newSubscriptionPlans)
        notifyDataSetChanged()
    }


    override fun isViewFromObject(
        view: View,
        obj: Any
    ): Boolean {
        // The cast throws ClassCastException unless the root of the inflated layout is a
        // RelativeLayout.
        return view == obj as RelativeLayout

    }

    override fun getCount(): Int {
        return subscriptionPlansItems.size
    }

    @SuppressLint("ResourceType")
    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.monthly_yearly_subscription, container, false)
        val planTitle = view.findViewById<TextView>(R.id.tv_title)
        val planProps = view.findViewById<RecyclerView>(R.id.rv_props)
        val planDesc = view.findViewById<TextView>(R.id.tv_desc)
        planTitle.text = subscriptionPlansItems[position].title

        planProps.layoutManager = LinearLayoutManager(planProps.context)
        // props!! throws NullPointerException when a plan has no props list.
        val adapter = PlanPropsAdapter(planProps.context, subscriptionPlansItems[position].props!!)
        planProps.adapter = adapter
        planProps.setRecycledViewPool(viewPool)

        planDesc.text = subscriptionPlansItems[position].description

        // Only a payperiod of exactly "YEAR" changes the title background. Each page is inflated
        // fresh, so other plans keep the layout's default background.
        if (subscriptionPlansItems[position].payperiod == "YEAR") {
            planTitle.setBackground(context.getDrawable(R.drawable.background_top_corner_light_gray))
        }


        container.addView(view)

        return view

    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        container.removeView(obj as RelativeLayout)
    }

}
