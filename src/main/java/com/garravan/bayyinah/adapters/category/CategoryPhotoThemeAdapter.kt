/*
 * Shows subcategories or series as image cards with an all-caps title whose trailing words are
 * coloured dark red. For both the item count and binding, the subcategory list takes precedence
 * over the series list; both are the constructor's lists, refilled in place by setSubcategories
 * and setDataSeries. bindSubcategories and bindSeries repeat the same steps: split the title on
 * single spaces to place one ForegroundColorSpan, load or clear the image, and on tap post sticky
 * id events (plus theme for subcategories) on the default EventBus before an
 * OpenActivityExtraEvent.
 */
package com.garravan.bayyinah.adapters.category

import android.content.Context
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.autofit.et.lib.AutoFitEditText
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.events.SendThemeEvent
import com.garravan.bayyinah.model.series.SeriesBySubcategoryDataResponse
import com.garravan.bayyinah.model.subcategories.SubcategoriesDataResponse
import com.garravan.bayyinah.ui.series.SeriesActivity
import com.garravan.bayyinah.ui.subcategory.SubcategoryActivity
import com.garravan.bayyinah.utils.clearImage
import com.garravan.bayyinah.utils.showImage

import org.greenrobot.eventbus.EventBus

class CategoryPhotoThemeAdapter(
    val context: Context,
    private val seriesArrList: ArrayList<SeriesBySubcategoryDataResponse>,
    private val subcategoryArrList: ArrayList<SubcategoriesDataResponse>
) :
    RecyclerView.Adapter<CategoryPhotoThemeAdapter.ViewHolder>() {

    fun setDataSeries(newCategoriesItems: List<SeriesBySubcategoryDataResponse>) {
        this.seriesArrList.clear()
        this.seriesArrList.addAll(newCategoriesItems)
        notifyDataSetChanged()
    }

    fun setSubcategories(newSubList: List<SubcategoriesDataResponse>) {
        this.subcategoryArrList.clear()
        this.subcategoryArrList.addAll(newSubList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryPhotoThemeAdapter.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.image_theme_rv_item, parent,
                false
            )
        return ViewHolder(v)
    }

    /**
     * Subcategories win whenever their list is non-empty: 2 subcategories and 8 series give 2
     * rows, both bound by bindSubcategories. This test must match onBindViewHolder's so no
     * position indexes the wrong list.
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

        val ivImage: ImageView = itemView.findViewById(R.id.iv_sub_image_theme)
        /**
         * The lookup runs inside the layout_title view, so it finds the et_text_input nested in
         * that layout.
         */
        val tvTitleWhite: AutoFitEditText =
            itemView.findViewById<View>(R.id.layout_title)
                .findViewById(R.id.et_text_input)
        val cell: RelativeLayout = itemView.findViewById(R.id.rl_image_theme)

        fun bindSubcategories(subcategories: SubcategoriesDataResponse, position: Int) {
            // The filter is assigned before setText so the title set below passes through AllCaps.
            // It is reassigned on every bind of a reused holder.
            tvTitleWhite.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

            val titleString = subcategories.name
            // Null or empty names clear the previous title of a reused row.
            if (titleString != null && titleString.isNotEmpty()) {
                val aString = titleString

                // Colors the end of a multi-word title dark red
                if (aString.contains(" ")) {
                    // Because aString contains a space, split yields at least two parts, so
                    // split[0] and split[1] always exist. split[2] is read only in the last
                    // branch, which runs for five or more parts.
                    val split = aString.split(" ")
                    val spannable: Spannable = SpannableString(aString)
                    // One span is created per bind and applied once. SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text later inserted at either edge out of the coloured range.
                    val foregroundColorSpan =
                        ForegroundColorSpan(context.resources.getColor(R.color.colorDarkRed))
                    // With two words the span starts after the first word and its space: "QURAN
                    // STUDY" gives 5 + 1 = 6 up to 11, colouring "STUDY".
                    if (split.size == 2) {
                        spannable.setSpan(
                            foregroundColorSpan, split[0].length + 1,
                            titleString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }else if (split.size == 3 || split.size == 4) {
                        // With three or four words the start is the first two word lengths plus
                        // one, which is the index of the second space: "ARABIC FOR KIDS" gives 6 +
                        // 3 + 1 = 10, so " KIDS" is coloured, leading space included.
                        spannable.setSpan(
                            foregroundColorSpan, split[0].length + split[1].length + 1,
                            titleString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }else {
                        spannable.setSpan(
                            foregroundColorSpan,
                            split[0].length + split[1].length + split[2].length + 1,
                            titleString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tvTitleWhite.setText(spannable)
                } else {
                    tvTitleWhite.setText(aString)
                }
            } else {
                tvTitleWhite.setText("")
            }

            // Without an image the reused view's image is cleared.
            if (subcategories.image != null) {
                showImage(context, subcategories.image!!, ivImage, null)

            } else {
                clearImage(ivImage)
            }

            // The listener captures this bind's item and replaces any listener left from a row the
            // holder showed before. Id and theme go out sticky, so a subscriber that registers
            // later can still read them. A null id, theme or name throws only on tap.
            cell.setOnClickListener {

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

        fun bindSeries(serie: SeriesBySubcategoryDataResponse, position: Int) {

            tvTitleWhite.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

            // Repeats bindSubcategories' title colouring, so the two render titles alike only
            // while both copies are kept in step.
            val titleString = serie.name
            if (titleString != null && titleString.isNotEmpty()) {
                val aString = titleString

                // Colors the end of a multi-word title dark red
                if (aString.contains(" ")) {
                    val split = aString.split(" ")
                    val spannable: Spannable = SpannableString(aString)
                    val foregroundColorSpan =
                        ForegroundColorSpan(context.resources.getColor(R.color.colorDarkRed))
                    if (split.size == 2) {
                        spannable.setSpan(
                            foregroundColorSpan, split[0].length + 1,
                            titleString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }else if (split.size == 3 || split.size == 4) {
                        spannable.setSpan(
                            foregroundColorSpan, split[0].length + split[1].length + 1,
                            titleString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }else {
                        spannable.setSpan(
                            foregroundColorSpan,
                            split[0].length + split[1].length + split[2].length + 1,
                            titleString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tvTitleWhite.setText(spannable)
                } else {
                    tvTitleWhite.setText(aString)
                }
            } else {
                tvTitleWhite.setText("")
            }

            // With no image, a reused row's image is cleared.
            if (serie.image != null) {
                showImage(context, serie.image!!, ivImage, null)

            } else {
                clearImage(ivImage)
            }

            // No theme event is posted for a series. Only the sticky id and then the open request
            // go out, and a null id or name throws on tap.
            cell.setOnClickListener {

                EventBus.getDefault()
                    .postSticky(SendIdEvent("serie", serie.id !!))
                EventBus.getDefault()
                    .post(
                        OpenActivityExtraEvent(
                            serie.name !!,
                            SeriesActivity()
                        )
                    )
            }
        }


    }


}
