/*
 * Shows a collapsible token list made of a header card, one row per token and a footer card.
 * addHeaderAndSubmitList turns the response list into TokenDataItem rows on an IO coroutine, and
 * ListAdapter diffs those rows through TokensDiffCallback. getItemViewType, onCreateViewHolder and
 * onBindViewHolder map each row kind to its own sealed ViewHolder subclass through the private
 * view-type constants. Clicks go back to the caller through the three constructor lambdas, and
 * updateUiHeader flips the header card and animates its arrow between the two rotation constants.
 */
package com.garravan.bayyinah.ui.settings.tokens

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.ItemContentBinding
import com.garravan.bayyinah.databinding.ItemFooterBinding
import com.garravan.bayyinah.databinding.ItemHeaderBinding
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.tokens.TokensDataResponse
import com.garravan.bayyinah.utils.isExpanded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * activeToken is compared with each row's token value when binding, so only the matching row shows
 * its option menu.
 */
class TokensAdapter(
    private val activeToken: String?,
    private val headerClickListener: (View, Boolean) -> Unit,
    private val contentClickListener: (View, Int) -> Unit,
    private val footerClickListener: () -> Unit,
) : ListAdapter<TokenDataItem, TokensAdapter.ViewHolder>(TokensDiffCallback) {

    /**
     * List building is launched here on IO threads, and the collapsed and expanded submits switch
     * to Main with withContext.
     */
    private val adapterScope = CoroutineScope(Dispatchers.IO)

    /**
     * The expanded state is read only from the first element's isExpanded. For example, three
     * responses whose first one is expanded give five rows: Header, three TokenItems and Footer.
     * If that first response is collapsed, only the Header row remains. A null or empty list
     * submits no rows, so even the header disappears.
     */
    fun addHeaderAndSubmitList(list: List<TokensDataResponse>?) {
        adapterScope.launch {
            when {
                !list.isNullOrEmpty() -> {
                    if (!list.first().isExpanded) {
                        // Collapsed: only the header is shown
                        withContext(Dispatchers.Main) {
                            submitList(listOf(TokenDataItem.Header))
                        }
                    } else {
                        val items = if (list == null) {
                            listOf(TokenDataItem.Header)
                        } else {
                            listOf(TokenDataItem.Header) +
                                    list.map { TokenDataItem.TokenItem(it) } +
                                    listOf(TokenDataItem.Footer)
                        }
                        withContext(Dispatchers.Main) {
                            submitList(items)
                        }
                    }
                }
                else -> {
                    submitList(emptyList())
                }
            }
        }
    }

    /**
     * The when has no else because it covers every TokenDataItem subtype, so adding a subtype
     * forces a new branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TokenDataItem.Header -> VIEW_TYPE_HEADER
            is TokenDataItem.Footer -> VIEW_TYPE_FOOTER
            is TokenDataItem.TokenItem -> VIEW_TYPE_ITEM
        }
    }

    /**
     * viewType normally comes from getItemViewType, so the else branch is reached only for a value
     * outside the three constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> ViewHolder.HeaderVH.from(parent)
            VIEW_TYPE_ITEM -> ViewHolder.ItemVH.from(parent)
            VIEW_TYPE_FOOTER -> ViewHolder.FooterVH.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The casts hold because the holder for a position was created from the view type of the item
     * at that same position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.ItemVH -> holder.bind(
                getItem(position) as TokenDataItem.TokenItem,
                contentClickListener,
                activeToken
            )

            is ViewHolder.HeaderVH -> holder.bind(getItem(position) as TokenDataItem.Header, headerClickListener)

            is ViewHolder.FooterVH -> holder.bind(getItem(position) as TokenDataItem.Footer, footerClickListener)
        }
    }

    /**
     * The view must be a MaterialCardView containing R.id.ic_down_header, otherwise the cast or
     * the rotation fails. Expanding rotates the icon from 180 to 0 degrees, and collapsing rotates
     * it from 0 back to 180.
     */
    fun updateUiHeader(view: View, isExpanded: Boolean) {
        val cardView = view as MaterialCardView
        cardView.isExpanded(isExpanded)
        val icon = view.findViewById<ImageView>(R.id.ic_down_header)
        val animation = if (isExpanded) {
            ObjectAnimator.ofFloat(
                icon,
                "rotation",
                IC_COLLAPSED_ROTATION_DEG,
                IC_EXPANDED_ROTATION_DEG
            )
        } else {
            ObjectAnimator.ofFloat(
                icon,
                "rotation",
                IC_EXPANDED_ROTATION_DEG,
                IC_COLLAPSED_ROTATION_DEG
            )
        }
        // The duration is in milliseconds.
        animation.duration = 300
        animation.start()
    }

    /**
     * Because this class is sealed, the when in onBindViewHolder can cover all three holders
     * without an else.
     */
    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class HeaderVH private constructor(val binding: ItemHeaderBinding) :
            ViewHolder(binding.root) {
            companion object {
                /**
                 * attachToRoot is false because RecyclerView attaches the item view itself.
                 */
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = ItemHeaderBinding.inflate(layoutInflater, parent, false)
                    return HeaderVH(binding)
                }
            }

            fun bind(header: TokenDataItem.Header, onExpand: (View, Boolean) -> Unit) {
                with(binding) {
                    title = App.getInstance().getString(R.string.logged_in_text)
                    // The clicked card's isCheckable flag stores the expanded state. Starting from
                    // false, the first click sets it to true and calls onExpand(card, true).
                    cardView.setOnClickListener {
                        // The checkable flag holds the expanded state
                        val card = it as MaterialCardView
                        card.isCheckable = !card.isCheckable
                        onExpand(it, card.isCheckable)
                    }
                    // This applies the title and listener bindings immediately rather than on the
                    // next frame, so the row is correct before it is measured.
                    executePendingBindings()
                }
            }
        }

        class ItemVH private constructor(val binding: ItemContentBinding) : ViewHolder(binding.root) {
            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = ItemContentBinding.inflate(layoutInflater, parent, false)
                    return ItemVH(binding)
                }
            }

            fun bind(
                data: TokenDataItem.TokenItem,
                onOptionClicked: (View, Int) -> Unit,
                activeToken: String?,
            ) {
                with(binding) {
                    token = data.token
                    // The option menu is shown only on the row whose token equals activeToken.
                    showOption = data.token.token == activeToken
                    optionMenu.setOnClickListener {
                        // The callback receives the token's id, not the adapter position, so it
                        // stays valid after the list is re-diffed.
                        onOptionClicked(it, data.token.id)
                    }
                    executePendingBindings()
                }
            }
        }

        class FooterVH private constructor(val binding: ItemFooterBinding) : ViewHolder(binding.root) {
            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = ItemFooterBinding.inflate(layoutInflater, parent, false)
                    return FooterVH(binding)
                }
            }

            fun bind(footer: TokenDataItem.Footer, footerClickListener: () -> Unit) {
                with(binding) {
                    title = App.getInstance().getString(R.string.sign_out_from_all_device_text)
                    cardView.setOnClickListener {
                        footerClickListener.invoke()
                    }
                    executePendingBindings()
                }
            }
        }
    }

    /**
     * The view-type values only need to be distinct from each other. The rotation constants are
     * public so callers can use the same angles.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 3
        const val IC_COLLAPSED_ROTATION_DEG = 180F
        const val IC_EXPANDED_ROTATION_DEG = 0F
    }
}
