/*
 * Shows one list of rows that can come from either of two sources: subcategories or series. The
 * setters replace the contents of the list passed to the constructor and redraw every row.
 * getItemCount and onBindViewHolder both check the same thing, whether any subcategories are
 * present, so positions always index the list being shown. Tapping a row first posts sticky
 * EventBus events carrying the id, and for subcategories also the theme. It then posts a plain
 * event with the row's name and a new instance of the screen to open.
 */
package com.garravan.bayyinah.adapters.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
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

class CategoryStepsThemeAdapter(
    val context: Context,
    private val seriesArrList: ArrayList<SeriesBySubcategoryDataResponse>,
    private val subcategoryArrList : ArrayList<SubcategoriesDataResponse>
) : RecyclerView.Adapter<CategoryStepsThemeAdapter.ViewHolder>() {


    /**
     * Empties and refills the caller's own list object rather than swapping the reference. These
     * rows appear only while the subcategory list is empty.
     */
    fun setData(newCategoriesItems: List<SeriesBySubcategoryDataResponse>) {
        seriesArrList.clear()
        seriesArrList.addAll(newCategoriesItems)
        notifyDataSetChanged()
    }

    /**
     * A non-empty list here hides all series rows. They come back only after this is called again
     * with an empty list.
     */
    fun setSubcategories(newSubList: List<SubcategoriesDataResponse>){
        subcategoryArrList.clear()
        subcategoryArrList.addAll(newSubList)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.steps_theme_rv_item, parent, false)

        return ViewHolder(view)
    }

    // Subcategories, when present, are shown instead of the series
    override fun getItemCount(): Int {
        return if (subcategoryArrList.isNotEmpty()) {
            subcategoryArrList.size
        } else {
            seriesArrList.size
        }
    }

    /**
     * Uses the same test as getItemCount so the position stays in range. For example, with 3
     * subcategories and 5 series the count is 3, and positions 0 to 2 index only
     * subcategoryArrList.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (subcategoryArrList.isNotEmpty()){
            val subcategory = subcategoryArrList[position]
            holder.bindSubcategories(subcategory, position)
        } else {
            val series = seriesArrList[position]
            holder.bindSeries(series, position)
        }
    }




    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView = itemView.findViewById(R.id.tv_subcategory_name)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_subcategory_desc)
        val cell: RelativeLayout = itemView.findViewById(R.id.rl_subcategory_cell)

        fun bindSeries(serie: SeriesBySubcategoryDataResponse, position: Int) {

            tvTitle.text = serie.name
            tvDesc.text = serie.description

            cell.setOnClickListener {
                // The id event is sticky and posted before the open event, so a subscriber that
                // registers later can still read it. The "serie" tag tells it which kind of id
                // this is. Throws if id or name is null.
                EventBus.getDefault().postSticky(SendIdEvent("serie", serie.id!!))
                EventBus.getDefault().post(OpenActivityExtraEvent(serie.name!!,SeriesActivity()))

            }
        }

        fun bindSubcategories(subcategories: SubcategoriesDataResponse, position: Int) {

            tvTitle.text = subcategories.name
            tvDesc.text = subcategories.description

            cell.setOnClickListener {
                EventBus.getDefault().postSticky(SendIdEvent("subcategory", subcategories.id!!))
                // Only subcategory taps carry a theme. It is also sticky, so it stays readable
                // alongside the id after the new screen opens.
                EventBus.getDefault().postSticky(SendThemeEvent(subcategories.theme!!))
                EventBus.getDefault().post(OpenActivityExtraEvent(subcategories.name!!,SubcategoryActivity()))

            }
        }

    }


}
