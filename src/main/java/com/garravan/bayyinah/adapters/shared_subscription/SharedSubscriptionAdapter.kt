/*
 * Lists shared subscription entries as rows that show an email and, for pending entries, a status
 * marker, and passes taps and long presses to a SharedSubscriptionItemListener. setData swaps in
 * new entries, one per id, and redraws all rows. onBindViewHolder hands each entry, its position
 * and the listener to the ViewHolder.
 */
package com.garravan.bayyinah.adapters.shared_subscription

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.model.shared_subscription.GetSharedSubscriptionDataResponse

class SharedSubscriptionAdapter(
    var context: Context,
    var sharedSubscriptionArrList: ArrayList<GetSharedSubscriptionDataResponse>,
    val itemListener: SharedSubscriptionItemListener
) : RecyclerView.Adapter<SharedSubscriptionAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newSharedSubscriptionList: List<GetSharedSubscriptionDataResponse>) {
        // The field holds the constructor's list object itself, so clearing and refilling it also
        // changes the caller's list.
        sharedSubscriptionArrList.clear()
        // distinctBy keeps the first entry per id in input order, so ids 3, 5, 3 yield only the
        // entries for 3 and 5.
        val uniqueList = ArrayList(newSharedSubscriptionList.distinctBy {it.id})
        sharedSubscriptionArrList.addAll(uniqueList)
        sharedSubscriptionArrList.toSet().toList()

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.shared_subscription_text_field, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return sharedSubscriptionArrList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindSponsorshipItems(sharedSubscriptionArrList[position],position,itemListener)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addedEmail = itemView.findViewById<TextView>(R.id.tv_added_email)
        var llStatus: LinearLayout = itemView.findViewById(R.id.ll_pending_holder)

        fun bindSponsorshipItems(item: GetSharedSubscriptionDataResponse,position: Int,itemListener: SharedSubscriptionItemListener) {
            addedEmail.text =item.email
            // Only the exact status "pending" shows the marker. Any other value hides it with
            // GONE, so the row closes the gap instead of leaving empty space.
            if(item.status == "pending"){
                llStatus.visibility = View.VISIBLE
            }else{
                llStatus.visibility = View.GONE
            }

            itemView.setOnClickListener {
                itemListener.onClick(item,position)
            }

            itemView.setOnLongClickListener {
                itemListener.onLongClick(item,position)
                // Returning true consumes the long press, so the plain click handler does not also
                // fire for the same touch.
                true
            }

        }




    }
}
