/*
 * Shows a list of categories as rows, each with a name and an optional image, and turns a tap on a
 * row into EventBus events. setData replaces the row data and redraws everything. onBindViewHolder
 * hands each row's item to its ViewHolder, which fills the views and sets the click handler. A tap
 * posts the category id and theme as sticky events, then a plain event asking for CategoryActivity
 * to open.
 */
package com.garravan.bayyinah.adapters.topic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.events.SendThemeEvent
import com.garravan.bayyinah.model.topic.TopicDataCategoryResponse
import com.garravan.bayyinah.ui.category.CategoryActivity
import com.garravan.bayyinah.utils.clearImage
import com.garravan.bayyinah.utils.showImage

import org.greenrobot.eventbus.EventBus

/**
 * The adapter keeps the caller's ArrayList itself rather than a copy, so setData changes that list
 * too.
 */
class TopicAdapter(
    val context: Context,
    private val categoriesByTopicList: ArrayList<TopicDataCategoryResponse>
) : RecyclerView.Adapter<TopicAdapter.ViewHolder>() {

    /**
     * The list is cleared before copying, so passing this adapter's own list leaves it empty.
     * notifyDataSetChanged rebinds every row because no finer-grained change is reported.
     */
    fun setData(newCategoriesItems: List<TopicDataCategoryResponse>) {
        categoriesByTopicList.clear()
        categoriesByTopicList.addAll(newCategoriesItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.get_categories_by_topics_rv_item, parent, false)
        )

    override fun getItemCount() = categoriesByTopicList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(categoriesByTopicList[position], position)
    }

    /**
     * Inner, so bind can reach the adapter's context for image loading.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvName: TextView
        val ivCategory: ImageView
        val cell: ConstraintLayout

        init {
            tvName = itemView.findViewById(R.id.tv_category)
            ivCategory = itemView.findViewById(R.id.iv_category)
            cell = itemView.findViewById(R.id.cl_categories)
        }

        fun bind(categories: TopicDataCategoryResponse, position: Int) {
            tvName.text = categories.name
            // Without an image ivCategory is cleared, so a recycled row does not keep what it
            // showed before.
            categories.image?.apply {
                context.showImage(this, ivCategory, null)
            } ?: clearImage(ivCategory)

            // The listener is replaced on each bind, so a recycled row acts on its newest item.
            // The id, theme and name must be non-null at tap time, or the !! throws.
            cell.setOnClickListener {
                // EventBus holds sticky posts, so a subscriber that registers after the open event
                // is handled still receives the id and theme.
                EventBus.getDefault()
                    .postSticky(SendIdEvent("category", categories.id!!))
                EventBus.getDefault()
                    .postSticky(SendThemeEvent(categories.theme!!))
                EventBus.getDefault()
                    .post(
                        OpenActivityExtraEvent(
                            categories.name!!,
                            CategoryActivity()
                        )
                    )
            }
        }
    }
}
