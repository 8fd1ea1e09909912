/*
 * Shows a threaded comment list in a RecyclerView as one flat list, where each row's level sets
 * how far it is indented. Assigning currentlyDisplayed flattens the comment tree depth-first, and
 * expandOrCollapse then removes or reinserts a comment's descendants in place by reading the
 * levels of the rows that follow it. getItemViewType picks the row layout from the item's class.
 * DiscussionItem rows bind the author, time, reply count and pin/mute/more controls, each gated on
 * preferences.userPermissions, while EmptyState rows show only a title. Every tap is forwarded to
 * DiscussionItemListener with a string tag naming the control.
 */
package com.garravan.bayyinah.adapters.livestream

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.livestream.DiscussionUIModel.DiscussionItem
import com.garravan.bayyinah.model.livestream.DiscussionUIModel.EmptyState
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import kotlinx.android.synthetic.main.view_discussion_item.view.*
import kotlinx.android.synthetic.main.view_empty_state.view.*
import java.util.Date
import java.util.TimeZone

class DiscussionAdapter(
    private val context: Context,
    private val preferences: AppPreferences,
    private val clickListener: DiscussionItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mutable backing list that expandOrCollapse edits in place; binding and item counts read it
     * through the currentlyDisplayed getter.
     */
    var _currentlyDisplayed: MutableList<DiscussionUIModel>

    var currentlyDisplayed: List<DiscussionUIModel> = mutableListOf()
        get() = _currentlyDisplayed
        set(value) {
            // Depth-first flattening, e.g. A with replies B (which has reply C) and D becomes [A,
            // B, C, D], so every thread starts fully expanded.
            _currentlyDisplayed = linearizeComments(value).toMutableList()
            // The getter returns _currentlyDisplayed, not field, so later in-place edits stay
            // visible through currentlyDisplayed.
            field = _currentlyDisplayed
            notifyDataSetChanged()
        }

    init {
        _currentlyDisplayed = mutableListOf<DiscussionUIModel>()
    }

    /**
     * A row counts as expanded when the row right after it has a greater level, meaning its first
     * reply is shown beneath it; the last row never counts as expanded.
     */
    private fun isCellExpanded(indexPath: Int): Boolean {

        val comment = _currentlyDisplayed[indexPath]
        val levelRepresentation = comment.level
        if (_currentlyDisplayed.size > indexPath+1) {
            val nextCommentLevel = _currentlyDisplayed[indexPath + 1].level
            if (nextCommentLevel > levelRepresentation) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when the item is not currently shown (indexOf returns -1) or when it has no
     * replies.
     */
    fun expandOrCollapse(item: DiscussionItem) {
        val comment = item
        val indexPath = currentlyDisplayed.indexOf(comment)
        if (indexPath == -1) {
            return
        }
        // If cell has no replies, we can't expand
        val replies = comment.replies
        if (replies.isNullOrEmpty()) {
            return
        }
        if (isCellExpanded(indexPath)) {
            // If the cell is expanded we have to remove the rows
            val cellLevelRepresentation = comment.level
            // Counts the rows below the comment that belong to its subtree. Trace for [A0, B1, C2,
            // D1, E0] collapsing A at index 0: counter 1 checks C (2 > 0), counter 2 checks D (1 >
            // 0), counter 3 checks E (0 <= 0) and breaks, so rows 1..3 (B, C, D) are removed.
            var counter = 0
            // Starting from the indexPath we search for the next cell with <= levelRepresentation
            // Given the IndexPath, search comments below it until one has <= levelRepresentation
            while (true) {
                counter += 1
                // An expanded comment is guaranteed to have another comment after
                // Loop breaks when there's no more comments below or when we find a comment
                // with <= levelRepresentation
                if (_currentlyDisplayed.size <= indexPath + counter + 1 || _currentlyDisplayed[indexPath + counter + 1].level <= cellLevelRepresentation) {
                    break
                }
            }
            // Clearing a subList view removes those rows from the backing list itself.
            _currentlyDisplayed.subList(indexPath + 1, indexPath + counter + 1).clear()

            notifyDataSetChanged()
        } else {
            // Cell is collapsed, we add replies after this
            val replies = linearizeComments(comment.replies ?: emptyList())

            _currentlyDisplayed.addAll(indexPath + 1, replies)

            notifyDataSetChanged()
        }
    }

    /**
     * Pre-order recursion in which only DiscussionItem nodes contribute replies; EmptyState
     * entries are copied as they are.
     */
    private fun linearizeComments( comments: List<DiscussionUIModel>): List<DiscussionUIModel> {
        val mutableList = mutableListOf<DiscussionUIModel>()

        comments.forEach { comment ->
            mutableList.add(comment)

            if (comment is DiscussionItem && !comment.replies.isNullOrEmpty()) {
                mutableList.addAll(linearizeComments(comment.replies?: emptyList()))
            }
        }


        return mutableList
    }
    /**
     * Any unknown view type falls back to the discussion row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM -> DiscussionViewHolder.from(parent)
            EMPTY_STATE_ITEM -> EmptyStateViewHolder.from(parent)
            else -> DiscussionViewHolder.from(parent)
        }
    }

    /**
     * The cast matches the holder because getItemViewType chose the holder from this same item's
     * class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentlyDisplayed[position]
        when (holder) {
            is EmptyStateViewHolder -> holder.bind(context, item as EmptyState)
            is DiscussionViewHolder -> holder.bind(context, clickListener, preferences, item as DiscussionItem)
        }
    }

    override fun getItemCount(): Int {
        return currentlyDisplayed.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentlyDisplayed[position]
        return when (item) {
            is DiscussionItem -> ITEM
            is EmptyState -> EMPTY_STATE_ITEM
            else -> ITEM
        }
    }
    class DiscussionViewHolder private constructor(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Start indent for each level, so a level-2 reply is indented by twice size_76.
         */
        private val baseMargin = view.resources.getDimension(R.dimen.size_76).toInt()

        /**
         * Set by checkStatus and read when txtReply is tapped; because holders are reused, each
         * bind resets it through checkStatus.
         */
        private var disableReply: Boolean = false
        fun bind(
            context: Context,
            clickListener: DiscussionItemListener,
            preferences: AppPreferences,
            item: DiscussionItem
        ) {
            // The margin is set on every bind, since a recycled view still carries the previous
            // item's indent.
            val layoutParams = view.clItem.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(item.level * baseMargin, 0, 0, 0)
            view.clItem.layoutParams = layoutParams
            // Top-level rows show the pin icon and hide the level divider, and replies do the
            // opposite; the pin visibility may be changed again below.
            if (item.level == 0) {
                view.viewLevelDivider.visibility = View.GONE
                view.imgPinned.visibility = View.VISIBLE
            } else {
                view.viewLevelDivider.visibility = View.VISIBLE
                view.imgPinned.visibility = View.GONE
            }
            Glide.with(view.context).load(item.user.avatar).into(view.imgImage)
            if (context is PlayVideoActivity) {
                view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }else{
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorViewHolder))
            }
            view.txtTitle.text = item.user.full_name
            view.txtSubTitle.text = if (item.edited == true) "${item.created_at} - Edited" else item.created_at
            view.txtComment.text = item.subTitle

            view.imgPinned.setImageResource(if (item.pinned) R.drawable.ic_pinned else R.drawable.ic_unpinned)
            // The pin icon is clickable only when the user holds the permission for the action a
            // tap would perform: pin-comment for an unpinned comment, unpin-comment for a pinned
            // one.
            view.imgPinned.isEnabled =
                (!item.pinned && preferences.userPermissions.contains("pin-comment")) || (item.pinned && preferences.userPermissions.contains(
                    "unpin-comment"
                ))
            // For an unpinned top-level comment, the pin icon is hidden entirely unless the user
            // may pin.
            if (!item.pinned && item.level == 0)
                view.imgPinned.visibility = if (preferences.userPermissions.contains("pin-comment")) View.VISIBLE else View.GONE

            // The mute icon is hidden on the user's own comments and whenever the user holds
            // neither the mute nor the unmute permission.
            if (item.user.id == preferences.userId) {
                view.imgMuted.visibility = View.GONE
            } else if (!preferences.userPermissions.contains("mute-user-for-comment") && !preferences.userPermissions.contains(
                    "unmute-user-for-comment"
                )
            ) {
                view.imgMuted.visibility = View.GONE
            } else {
                view.imgMuted.visibility = View.VISIBLE
            }

            // The more menu appears when the user wrote the comment (can edit) or may delete other
            // users' comments.
            val disableDelete =
                item.user.id != preferences.userId && !preferences.userPermissions.contains("comment-delete")
            val disableEdit = item.user.id != preferences.userId
            view.imgMore.visibility = if (disableDelete && disableEdit) View.GONE else View.VISIBLE


            // A null block end compares as 0 and shows ic_un_mute; ic_mute appears only when the
            // block end lies after now. The time zone comes from preferences, or the device
            // default.
            view.imgMuted.setImageResource(
                if ((item.user.blockCommentUntil(preferences.setTimeZone ?: TimeZone.getDefault().id)?.compareTo(Date())
                        ?: 0) <= 0
                )
                    R.drawable.ic_un_mute
                else
                    R.drawable.ic_mute
            )

            if (!item.replies.isNullOrEmpty()){
                view.txtReplyNumber.visibility = View.VISIBLE
                // Label reads the replie_text string, a space, then the reply count, e.g. "<text>
                // 3".
                view.txtReplyNumber.text = App.getInstance().getString(R.string.replie_text) + " " +item.replies!!.size
            }else{
                view.txtReplyNumber.visibility = View.GONE
            }
            // Reply is offered only on level 0 and 1 rows, so threads stop at depth 2; checkStatus
            // may override this.
            if (item.level >= 2){
                view.txtReply.visibility = View.GONE
            }else{
                view.txtReply.visibility = View.VISIBLE
            }
            // Tags passed to the listener are "item", "reply", "reply_number", "more", "pinned"
            // and "muted".
            view.clItem.setOnClickListener { clickListener.onClick(item, "item") }
            view.txtReply.setOnClickListener {
                if (!disableReply)
                    clickListener.onClick(item, "reply")
            }
            view.txtReplyNumber.setOnClickListener {
                clickListener.onClick(item, "reply_number")
            }
            view.imgMore.setOnClickListener { clickListener.onClick(item, "more") }
            view.imgPinned.setOnClickListener { clickListener.onClick(item, "pinned") }
            view.imgMuted.setOnClickListener { clickListener.onClick(item, "muted") }
            // Runs last, so the approval state overrides the reply text and visibility set above.
            checkStatus(item, view, preferences)
        }

        /**
         * Status 0 blocks replying and shows in-review text to the "User" role (hiding it for
         * others). Status 2 blocks replying and hides the button. Status 1, null or any other
         * value restores normal reply text under the level rule.
         */
        private fun checkStatus(item: DiscussionItem, view: View, preferences: AppPreferences) {
            // Alpha for the row content: 1 normally, 0.5 for statuses 0 and 2.
            var value = 1f
            when(item.approval_state?.status){
                0 -> {
                    disableReply = true
                    // The button stays enabled, but disableReply keeps its tap from reaching the
                    // listener.
                    view.txtReply.isEnabled = true
                    if (preferences.roles == "User") {
                        view.txtReply.visibility = View.VISIBLE
                        view.txtReply.text = App.getInstance().getString(R.string.in_review_text)
                    } else {
                        view.txtReply.visibility = View.GONE
                    }
                    value = 0.5f
                }
                1 -> {
                    disableReply = false
                    view.txtReply.text = App.getInstance().getString(R.string.reply_text)
                    if (item.level >= 2){
                        view.txtReply.visibility = View.GONE
                    }else{
                        view.txtReply.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    disableReply = true
                    view.txtReply.visibility = View.GONE
                    val reason = item.approval_state?.reason
                    value = 0.5f
                }
                else -> {
                    disableReply = false
                    view.txtReply.text = App.getInstance().getString(R.string.reply_text)
                    if (item.level >= 2){
                        view.txtReply.visibility = View.GONE
                    }else{
                        view.txtReply.visibility = View.VISIBLE
                    }
                }
            }
            // Only the avatar and text fields are dimmed; the pin, mute and more controls keep
            // full alpha.
            view.imgImage.alpha = value
            view.txtTitle.alpha = value
            view.txtSubTitle.alpha = value
            view.txtComment.alpha = value
        }


        companion object {

            fun from(parent: ViewGroup): DiscussionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view = layoutInflater.inflate(R.layout.view_discussion_item, parent, false)
                return DiscussionViewHolder(
                    view
                )
            }
        }
    }

    class EmptyStateViewHolder private constructor(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Only the title is bound; context is not used.
         */
        fun bind(context: Context, item: EmptyState) {
            view.txt_state.text = item.title
        }


        companion object {

            fun from(parent: ViewGroup): EmptyStateViewHolder {

                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.view_empty_state, parent, false)

                return EmptyStateViewHolder(view)
            }
        }
    }

    /**
     * Id of the last top-level row in display order, or null when none is shown.
     */
    fun getLastParentItem(): Int? {
        return currentlyDisplayed.findLast { it.level == 0 }?.id
    }

    /**
     * Collapsing removes only replies, so this count is unaffected by expandOrCollapse.
     */
    fun totalParentsCount(): Int {
        return currentlyDisplayed.count { it.level == 0 }
    }

    companion object {
        private const val ITEM = 1
        private const val EMPTY_STATE_ITEM = 2
    }
}
