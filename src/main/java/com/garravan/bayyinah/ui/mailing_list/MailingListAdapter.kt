/*
 * Shows a collapsible list in a RecyclerView made of a header card, one row per mailing-list entry
 * and a footer card. buildUiForItems builds the rows on an IO coroutine and hands them to
 * ListAdapter.submitList on the main thread. Which rows appear depends on whether the list is
 * empty and on the first entry's isExpanded flag. getItemViewType maps each row to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder wires each holder to one
 * of the three constructor listeners. updateUiHeader is called from outside to expand or collapse
 * the header card and rotate its icon.
 */
package com.garravan.bayyinah.ui.mailing_list

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ItemFooterBinding
import com.garravan.bayyinah.databinding.ItemHeaderBinding
import com.garravan.bayyinah.databinding.MailingListItemBinding
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData
import com.garravan.bayyinah.ui.mailing_list.MailingListAdapter.ViewHolder.FooterVH
import com.garravan.bayyinah.ui.mailing_list.MailingListAdapter.ViewHolder.HeaderVH
import com.garravan.bayyinah.ui.mailing_list.MailingListAdapter.ViewHolder.ItemVH
import com.garravan.bayyinah.ui.mailing_list.MailingListDataItem.Footer
import com.garravan.bayyinah.ui.mailing_list.MailingListDataItem.Header
import com.garravan.bayyinah.ui.mailing_list.MailingListDataItem.MailingItem
import com.garravan.bayyinah.utils.isExpanded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The header listener receives the clicked card and its new toggled state, the content listener
 * receives the entry and the switch's checked state, and the footer listener takes no arguments.
 */
class MailingListAdapter(
    private val headerClickListener: (View, Boolean) -> Unit,
    private val contentClickListener: (MailingListResponseData, Boolean) -> Unit,
    private val footerClickListener: () -> Unit,
) : ListAdapter<MailingListDataItem, MailingListAdapter.ViewHolder>(MailingListDiffCallback) {

    /**
     * The two rotation values are the icon's end angles. The view-type values only need to be
     * distinct, because getItemViewType and onCreateViewHolder must agree on them.
     */
    companion object {
        const val IC_EXPANDED_ROTATION_DEG = 0F
        const val IC_COLLAPSED_ROTATION_DEG = 180F
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_FOOTER = 3
    }

    /**
     * To create a job that executes on a background thread
     */
    private val adapterScope = CoroutineScope(Dispatchers.IO)

    /**
     * Expands or collapses the card through the isExpanded extension, then animates the child with
     * id icon from the opposite angle over 300 ms; for example, true rotates it from 180 to 0
     * degrees. Passing anything other than a MaterialCardView throws ClassCastException.
     */
    fun updateUiHeader(view: View, isExpanded: Boolean) {
        (view as MaterialCardView).isExpanded(isExpanded)
        val headerIcon = view.findViewById<ImageView>(R.id.icon)
        val animator =
            if (isExpanded) {
                ObjectAnimator.ofFloat(headerIcon, "rotation",
                    IC_COLLAPSED_ROTATION_DEG, IC_EXPANDED_ROTATION_DEG)
            } else {
                ObjectAnimator.ofFloat(headerIcon, "rotation",
                    IC_EXPANDED_ROTATION_DEG, IC_COLLAPSED_ROTATION_DEG)
            }.apply {
                duration = 300
            }
        animator.start()
    }

    fun buildUiForItems(list: List<MailingListResponseData>) {
        /**
         * Launch new coroutine without blocking current thread
         */
        adapterScope.launch {
            // Only the first entry's flag is checked. An empty list clears all rows, and a
            // collapsed first entry leaves the header alone. Otherwise the header, one row per
            // entry and the footer are shown, so three entries give five rows.
            if (list.isEmpty())
                withContext(Dispatchers.Main) {
                    submitList(emptyList())
                }
            else if (!list.first().isExpanded)
                withContext(Dispatchers.Main) {
                    submitList(
                        listOf(Header))
                }
            else {
                /**
                 * Wrap each entry of [list] in a [MailingItem], framed by [Header] and [Footer].
                 */
                val mappedList = list
                    .map { obj -> MailingItem(obj) }
                    .toList()
                //withContext to switch to the main dispatcher
                //Get the data we want from the background,
                val itemsList = buildList {
                    add(Header)
                    addAll(mappedList)
                    add(Footer)
                }
                // submitList is called only from the main dispatcher, while the mapping above runs
                // on the IO thread.
                withContext(Dispatchers.Main) {
                    //Do UI stuff with data in the main
                    submitList(itemsList)
                }
            }
        }
    }

    /**
     * The when needs no else because it covers every subclass of the sealed MailingListDataItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Header -> VIEW_TYPE_HEADER
            is MailingItem -> VIEW_TYPE_ITEM
            is Footer -> VIEW_TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any value other than the three view types throws ClassCastException.
        return when (viewType) {
            VIEW_TYPE_ITEM -> ItemVH.from(parent)
            VIEW_TYPE_HEADER -> HeaderVH.from(parent)
            VIEW_TYPE_FOOTER -> FooterVH.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The casts hold because the holder was created for the view type that getItemViewType derived
     * from this same item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ItemVH -> {
                val item = getItem(position) as MailingItem
                holder.bind(item, contentClickListener)
            }
            is HeaderVH -> {
                val item = getItem(position) as Header
                holder.bind(item, headerClickListener)
            }
            is FooterVH -> {
                val item = getItem(position) as Footer
                holder.bind(item, footerClickListener)
            }
        }
    }

    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class ItemVH private constructor(val binding: MailingListItemBinding)
            : ViewHolder(binding.root) {

            fun bind(
                data: MailingItem,
                contentClickListener: (MailingListResponseData, Boolean) -> Unit
            ) {
                binding.item = data.item
                // The listener is set again on every bind, so a recycled row reports the entry it
                // currently shows.
                binding.itemName.setOnCheckedChangeListener { buttonView, isChecked ->
                    contentClickListener(data.item, isChecked)
                }
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = MailingListItemBinding.inflate(inflater, parent, false)
                    return ItemVH(binding)
                }
            }
        }

        class HeaderVH private constructor(val binding: ItemHeaderBinding)
            : ViewHolder(binding.root) {

            fun bind(
                header: Header,
                onExpand: (View, Boolean) -> Unit
            ) {
                binding.title = "Receive Emails"
                // isCheckable serves as the stored expanded state: each click flips it and passes
                // the new value to onExpand.
                binding.cardView.setOnClickListener {
                    val view = it as MaterialCardView
                    view.isCheckable = !view.isCheckable
                    onExpand(it, view.isCheckable)
                }
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = ItemHeaderBinding.inflate(inflater, parent, false)
                    return HeaderVH(binding)
                }
            }
        }

        class FooterVH private constructor(val binding: ItemFooterBinding)
            : ViewHolder(binding.root) {

            fun bind(
                footer: Footer,
                footerClickListener: () -> Unit
            ) {
                binding.title = "Save"
                // The footer only forwards the click and passes no row data.
                binding.cardView.setOnClickListener {
                    footerClickListener()
                }
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = ItemFooterBinding.inflate(inflater, parent, false)
                    return FooterVH(binding)
                }
            }
        }

    }

}
