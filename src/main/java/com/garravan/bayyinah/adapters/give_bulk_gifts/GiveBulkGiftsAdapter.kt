/*
 * Shows one row per country with a quantity stepper that keeps a count between 1 and the item's
 * max. Each row's holder keeps the count in applicantsNr and reloads it from the item on bind. On
 * every arrow tap it writes the new value back to item.applicantsNumber and posts a
 * SendNrApplicantsEvent with the count, the bound position, "up" or "down", and the country name.
 * setData adds rows one at a time, and removeAt takes them out and refreshes the rows that follow.
 */
package com.garravan.bayyinah.adapters.give_bulk_gifts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.SendNrApplicantsEvent
import com.garravan.bayyinah.model.give_bulk_gifts.GiveBulkGiftsS

import org.greenrobot.eventbus.EventBus

class GiveBulkGiftsAdapter(
    var context: Context, var countryDetailsArrList: ArrayList<GiveBulkGiftsS>
) : RecyclerView.Adapter<GiveBulkGiftsAdapter.ViewHolder>() {

    /**
     * Appends one item rather than replacing the list, then redraws every row.
     */
    fun setData(newSharedSubscriptionList: GiveBulkGiftsS) {
        countryDetailsArrList.add(newSharedSubscriptionList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.give_bulk_gifts_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return countryDetailsArrList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindSponsorshipItems(countryDetailsArrList[position], position)
    }

    fun removeAt(position: Int) {
        countryDetailsArrList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every row from the removed position onward, so their click listeners capture the
        // new positions. For example, removing position 0 of three rows rebinds the other two as 0
        // and 1, and their later events carry those numbers.
        notifyItemRangeChanged(position, countryDetailsArrList.size)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var tvCountryNameLabel: TextView
        var tvQuantity: TextView
        var ivUpArrow: ImageView
        var ivDownArrow: ImageView
        /**
         * The count starts at 1 and is reloaded from the bound item on each bind. The item receives
         * it only after a tap.
         */
        var applicantsNr = 1


        init {
            tvCountryNameLabel = itemView.findViewById(R.id.tv_hint_label)
            tvQuantity = itemView.findViewById(R.id.tv_gift_quantity)
            ivUpArrow = itemView.findViewById(R.id.iv_arrow_up)
            ivDownArrow = itemView.findViewById(R.id.iv_arrow_down)

        }


        fun bindSponsorshipItems(item: GiveBulkGiftsS, position: Int) {


            tvCountryNameLabel.text = item.countryName

            // An item stored with 0 or less starts at 1, but the item keeps its old value until a
            // tap writes the count back.
            applicantsNr = maxOf(1, item.applicantsNumber)
            tvQuantity.text = applicantsNr.toString()
            // Dims the arrow at each limit: with max 3 and a count of 3, the up arrow is dimmed
            // and the down arrow is fully shown.
            ivDownArrow.isClickable = applicantsNr != 1
            ivDownArrow.alpha = if (applicantsNr != 1) 1f else 0.5f
            ivUpArrow.isClickable = applicantsNr != item.max
            ivUpArrow.alpha = if (applicantsNr != item.max) 1f else 0.5f

            // With max 1 both arrows are dimmed, since the count can move in neither direction.
            if (item.max == 1) {
                ivDownArrow.isClickable = false
                ivDownArrow.alpha = 0.5f


                ivUpArrow.isClickable = false
                ivUpArrow.alpha = 0.5f
            }

            ivUpArrow.setOnClickListener {
                // The listener checks the limit itself, so the count stops at max whether or not
                // the arrow is still tappable. Example: with max 3 and count 2, a tap makes the
                // count 3, dims up, shows down, stores 3 and posts (3, position, "up", name); a
                // further tap posts nothing.
                if (!checkIfApplicantsNumberEqual(item)) {
                    applicantsNr++

                    if (applicantsNr == item.max) {
                        ivUpArrow.isClickable = false
                        ivUpArrow.alpha = 0.5f
                    }

                    tvQuantity.text = applicantsNr.toString()

                    ivDownArrow.isClickable = true
                    ivDownArrow.alpha = 1f

                    item.applicantsNumber = applicantsNr

                    val eventBus = EventBus.getDefault()
                    eventBus.post(
                        SendNrApplicantsEvent(
                            applicantsNr, position, "up",
                            item.countryName
                        )
                    )
                }
            }

            ivDownArrow.setOnClickListener {
                // Mirrors the up arrow: at 1, a tap only dims this arrow and posts nothing, so the
                // count never drops below 1.
                if (applicantsNr != 1) {
                    applicantsNr--

                    if (applicantsNr == 1) {
                        ivDownArrow.isClickable = false
                        ivDownArrow.alpha = 0.5f
                    }

                    tvQuantity.text = applicantsNr.toString()

                    ivUpArrow.isClickable = true
                    ivUpArrow.alpha = 1f

                    item.applicantsNumber = applicantsNr

                    val eventBus = EventBus.getDefault()
                    eventBus.post(
                        SendNrApplicantsEvent(
                            applicantsNr, position, "down",
                            item.countryName
                        )
                    )
                } else {
                    ivDownArrow.isClickable = false
                    ivDownArrow.alpha = 0.5f
                }

            }

        }

        /**
         * Returns true and dims the up arrow when the count already equals max; otherwise it
         * changes nothing and returns false.
         */
        fun checkIfApplicantsNumberEqual(item: GiveBulkGiftsS): Boolean {
            if (applicantsNr == item.max) {
                ivUpArrow.isClickable = false
                ivUpArrow.alpha = 0.5f
                return true
            }

            return false
        }
    }
}
