/*
 * Shows a plain list of strings with one text row each. SubscriptionPlanAdapter creates one of
 * these adapters for each plan page to list that plan's props.
 */
package com.garravan.bayyinah.adapters.subscription_plans

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R

class PlanPropsAdapter(
    var context: Context,
    var propsItems: List<String>
) : RecyclerView.Adapter<PlanPropsAdapter.ViewHolder>() {

    //LayoutInflater from parent context
    //Register layout file
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself during layout.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_simple_item,parent,false))
    }

    override fun getItemCount(): Int {
        return propsItems.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(propsItems[position],position)

    }


    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var tvProps: TextView  = itemView.findViewById(R.id.tv_text)
        /**
         * Only the text is set, so a recycled row just has its text replaced and keeps no other
         * state.
         */
        fun bind(propItem: String, position: Int){
            tvProps.text = propItem
        }
    }

}
