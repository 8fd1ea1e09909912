/*
 * Lists either subcategories or series as plain title cards, using the two constructor lists that
 * setSubcategories and setData refill in place. Whenever the subcategory list holds anything it
 * takes precedence: the item count and binding both read it, and the series appear only while it
 * is empty. A tap posts sticky events on the default EventBus (the id, plus the theme for
 * subcategories) and then a plain OpenActivityExtraEvent carrying the name and the activity to
 * open.
 */
package com.garravan.bayyinah.adapters.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.events.SendThemeEvent
import com.garravan.bayyinah.model.series.SeriesBySubcategoryDataResponse
import com.garravan.bayyinah.model.subcategories.SubcategoriesDataResponse
import com.garravan.bayyinah.ui.series.SeriesActivity
import com.garravan.bayyinah.ui.subcategory.SubcategoryActivity

import org.greenrobot.eventbus.EventBus

class CategoryNoneThemeAdapter(
    val context: Context,
    private val seriesArrList: ArrayList<SeriesBySubcategoryDataResponse>,
    private val subcategoryArrList: ArrayList<SubcategoriesDataResponse>
) :
    RecyclerView.Adapter<CategoryNoneThemeAdapter.ViewHolder>() {

    fun setData(newCategoriesItems: List<SeriesBySubcategoryDataResponse>) {
        this.seriesArrList.clear()
        this.seriesArrList.addAll(newCategoriesItems)
        notifyDataSetChanged()
    }

    fun setSubcategories(newSubList: List<SubcategoriesDataResponse>) {
        this.subcategoryArrList.clear()
        this.subcategoryArrList.addAll(newSubList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.none_theme_rv_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * Must test the same list as onBindViewHolder, so every position indexes the list it was
     * counted from. For example, 3 subcategories and 10 series give 3 subcategory rows, while 0
     * and 10 give 10 series rows.
     */
    override fun getItemCount(): Int {
        return if (subcategoryArrList.isEmpty()) {
            seriesArrList.size

        }else {
            subcategoryArrList.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (subcategoryArrList.isNotEmpty()) {
            val subcategory = subcategoryArrList[position]
            holder.bindSubcategories(subcategory, position)
        } else {
            val series = seriesArrList[position]
            holder.bindSeries(series, position)

        }

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView = itemView.findViewById(R.id.tv_subcategories_by_parent_name)
        val cell: CardView = itemView.findViewById(R.id.cv_sub_by_parent_holder)

        fun bindSeries(serie: SeriesBySubcategoryDataResponse, position: Int) {

            tvTitle.text = serie.name

            cell.setOnClickListener {
                // EventBus keeps sticky events after posting, so a subscriber that registers
                // later, such as in the opened activity, can still receive the id. The id goes
                // through toInt and the name is forced non-null, so either being null throws
                // inside the click handler.
                EventBus.getDefault()
                    .postSticky(SendIdEvent("serie", serie.id !!.toInt()))
                EventBus.getDefault()
                    .post(
                        OpenActivityExtraEvent(
                            serie.name !!,
                            SeriesActivity()
                        )
                    )
            }

        }

        fun bindSubcategories(subcategories: SubcategoriesDataResponse, position: Int) {
            tvTitle.text = subcategories.name

            cell.setOnClickListener {

                // Id and theme are both posted sticky before the open event. The theme is forced
                // non-null, so a subcategory without one throws when tapped.
                EventBus.getDefault()
                    .postSticky(SendIdEvent("subcategory", subcategories.id !!))
                EventBus.getDefault()
                    .postSticky(SendThemeEvent(subcategories.theme !!))
                EventBus.getDefault()
                    .post(
                        OpenActivityExtraEvent(
                            subcategories.name !!,
                            SubcategoryActivity()
                        )
                    )
            }

        }


    }


}
