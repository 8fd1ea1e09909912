/*
 * Shows a list of subscription history records, one row each. Each row gets its title, subtitle,
 * colours, background and "more" icon from the record's type, its active flag and its next-payment
 * date. The ListAdapter holds the current list, and `onBindViewHolder` passes each record plus the
 * shared click listener to the view holder's `bind`. Rows are recycled, so `bind` sets every view
 * property in both of its states.
 */
package com.garravan.bayyinah.ui.subscription_history

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ViewSubscriptionHistoryItemBinding
import com.garravan.bayyinah.model.subscription_history.SubscriptionHistory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists are given through `submitList`, and `SubscriptionHistoryDiffCallback` decides which rows
 * change.
 */
class SubscriptionHistoryAdapter(private val itemListener: SubscriptionHistoryItemListener )
    : ListAdapter<SubscriptionHistory, SubscriptionHistoryAdapter.SubscriptionHistoryViewHolder>(SubscriptionHistoryDiffCallback) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionHistoryViewHolder =  SubscriptionHistoryViewHolder.from(parent)

    override fun onBindViewHolder(holder: SubscriptionHistoryViewHolder, position: Int) {

        val item = getItem(position)
        // All rows share the one listener given to the adapter.
        holder.bind(item, itemListener)

    }

    class SubscriptionHistoryViewHolder private constructor(private val binding: ViewSubscriptionHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: SubscriptionHistory,
            itemListener: SubscriptionHistoryItemListener
        ) {

            binding.data = data
            binding.itemClick = itemListener

            // A null or empty `nextPaymentAt` hides the subtitle.
            binding.txtSubTitle.visibility = if (data.nextPaymentAt.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The date text must match MM/dd/yyyy, or `parse` throws ParseException. The parsed
            // value is only used to pick between "Expired on" and "Renews on".
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val nextPaymentAt = data.nextPaymentAt?.let { format.parse(it) }
            binding.txtTitle.text = when(data.subscriptionType){
                "lifetime" -> "Lifetime"
                "gift" -> data.plan.description + " (Gift)"
                else -> data.plan.description

            }

            // Gift and btv_donation rows show the raw date with fixed wording. For other types,
            // "01/15/2020" parsed to a date before now gives "Expired on: 01/15/2020", and a later
            // date gives "Renews on: …".
            binding.txtSubTitle.text = when(data.subscriptionType){
                "gift" -> "Ends on: ${data.nextPaymentAt}"
                "btv_donation" -> "Expires on: ${data.nextPaymentAt}"
                else -> "${if (nextPaymentAt != null && nextPaymentAt.before(Date())) "Expired on: " else "Renews on: "}${data.nextPaymentAt}"
            }

            // Active rows use colorJustWhite and inactive rows use colorWhite. The subtitle and
            // the icon tint below follow the same rule.
            binding.txtTitle.setTextColor(
                 if (data.active)
                 ContextCompat.getColor(  binding.root.context, R.color.colorJustWhite)
                 else
                     ContextCompat.getColor(binding.root.context, R.color.colorWhite))

            binding.txtSubTitle.setTextColor(
                if (data.active)
                    ContextCompat.getColor(binding.root.context, R.color.colorJustWhite)
                else
                    ContextCompat.getColor(binding.root.context, R.color.colorWhite))

            binding.imgMore.setColorFilter(
                if (data.active)
                    ContextCompat.getColor(binding.root.context, R.color.colorJustWhite)
                else
                    ContextCompat.getColor(binding.root.context, R.color.colorWhite) , PorterDuff.Mode.SRC_IN)


            // Setting null on inactive rows clears any gradient left over from a recycled active
            // row.
            binding.subContainer.background = if (data.active)
                AppCompatResources.getDrawable(binding.root.context, R.drawable.subscription_active_gradient_color)
        else
            null

            // The "more" icon is hidden for lifetime, shared, btv_donation and gift rows. PayPal
            // and payflow rows hide it only when `subscriptionId` is null.
            binding.imgMore.visibility = if (
                    data.subscriptionType == "lifetime"
                || data.subscriptionType == "shared"
                || data.subscriptionType == "btv_donation"
                || data.subscriptionType == "gift"
                || (data.subscriptionType == "paypal" && data.subscriptionId == null)
                || (data.subscriptionType == "payflow" && data.subscriptionId == null)
            )
                View.GONE
            else View.VISIBLE


            // Applies the `data` and `itemClick` bindings now rather than on the next frame, so
            // the row is correct before it is drawn.
            binding.executePendingBindings()

        }

        companion object{
            fun from(parent: ViewGroup):
                    SubscriptionHistoryViewHolder {
                // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
                return SubscriptionHistoryViewHolder(
                    ViewSubscriptionHistoryItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false))
            }
        }
    }
}
