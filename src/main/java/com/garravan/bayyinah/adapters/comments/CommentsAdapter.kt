/*
 * Shows a list of video comments, and each row holds its own nested list of replies, a show/hide
 * toggle and a field for typing a reply. setData replaces the rows, and onBindViewHolder hands
 * each comment to ViewHolder.bind. bind makes a new RepliedCommentsAdapter, fills it from the
 * comment's replies and wires the row's listeners. Sending a reply only posts a ReplyCommentEvent
 * on the default EventBus. The reply is added later through setReplyCommentData, which finds the
 * comment by id and rebinds all rows. The model flag isRepliesShowed keeps each row's expanded
 * state across rebinds, and repliedAdapter and repliedArrList are shared by all rows, so bind
 * overwrites both.
 */
package com.garravan.bayyinah.adapters.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.ReplyCommentEvent
import com.garravan.bayyinah.model.videos.VideoDataCommentsResponse
import com.garravan.bayyinah.model.videos.VideoDataRepliedCommentsResponse
import com.garravan.bayyinah.utils.clearImage
import com.garravan.bayyinah.utils.showImage
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Objects
import org.greenrobot.eventbus.EventBus

/**
 * commentsArrList is stored as given and changed in place by setData, so the caller's list changes
 * with it.
 */
class CommentsAdapter(
    var context: Context,
    var commentsArrList: ArrayList<VideoDataCommentsResponse>

) : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {
    lateinit var repliedComment: VideoDataRepliedCommentsResponse
    /**
     * Reassigned on every bind, so it points at the nested adapter of the most recently bound row.
     * Calling setReplyCommentData before any row is bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repliedAdapter: RepliedCommentsAdapter
    lateinit var replyCommentObj: VideoDataRepliedCommentsResponse
    /**
     * One pool shared by every nested reply list, so reply item views can be reused from one
     * comment row to another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Scratch list reused by every bind: it is cleared and refilled with the bound comment's
     * replies each time.
     */
    var repliedArrList = ArrayList<VideoDataRepliedCommentsResponse>()

    fun setData(
        newComments: List<VideoDataCommentsResponse>
    ) {
        // newComments must be a different list from commentsArrList, because clearing first would
        // empty both before the copy.
        commentsArrList.clear()
        commentsArrList.addAll(newComments)
        notifyDataSetChanged()
    }


    /**
     * Looks for every comment whose id equals commentId. The loop does not stop at the first
     * match, so duplicate ids each get the reply.
     */
    fun setReplyCommentData(commentId: Int, replyComment: VideoDataRepliedCommentsResponse) {
        repliedComment = replyComment

        replyCommentObj = replyComment

        if (repliedComment != null) {
            for (i in 0 until commentsArrList.size) {
                if (commentId == commentsArrList[i].id) {

                    // Index 0 puts the newest reply first: replies [r1, r2] plus r3 becomes [r3,
                    // r1, r2], and the label on rebind counts 3. A comment whose replies list is
                    // null throws here.
                    commentsArrList[i].replies!!.add(0, repliedComment)


                    repliedAdapter.setData(commentsArrList[i].replies!!)

                    // The full rebind rebuilds every row's nested adapter from the updated replies
                    // list. The rows are not rebound until the next layout pass, so the flag set
                    // just after is already in place by then.
                    notifyDataSetChanged()


                    commentsArrList[i].isRepliesShowed = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recyclerview_comment_item, parent, false)

        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return commentsArrList.size
    }

    /**
     * Rows are recycled, so bind must set every view's text, visibility and listeners again for
     * the new item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(commentsArrList[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commenterImage: ImageView =
            itemView.findViewById<CircleImageView>(R.id.iv_commenter_image)
        var commenterName: TextView = itemView.findViewById(R.id.tv_commenter_full_name)
        var commentTime: TextView = itemView.findViewById(R.id.tv_comment_time)
        var commentContent: TextView = itemView.findViewById(R.id.tv_comment_content)
        var rvReplyComments: RecyclerView = itemView.findViewById(R.id.rv_reply_comment)
        var hideShowReplies: TextView = itemView.findViewById(R.id.tv_show_hide_replies)
        var replyCommentHolder: LinearLayout =
            itemView.findViewById(R.id.ll_reply_comment)
        var etReplyComment: EditText = itemView.findViewById(R.id.et_reply)
        var ivAddReply: ImageView = itemView.findViewById(R.id.iv_add_reply)
        var tvReply: TextView = itemView.findViewById(R.id.tv_reply)
        /**
         * Builds the row from scratch: header text, then the nested reply list, then the toggle
         * label, then the listeners, and last the reply list's visibility taken from the model
         * flag.
         */
        fun bind(commentItem: VideoDataCommentsResponse, position: Int) {

            // A user with no avatar gets an empty picture, as there is no placeholder for a
            // missing picture.
            val avatar = commentItem.user!!.avatar
            if (avatar != null) showImage(context, avatar, commenterImage, null)
            else clearImage(commenterImage)
            commenterName.text = commentItem.user!!.full_name
            commentTime.text = commentItem.created_at
            commentContent.text = commentItem.message
            val repliedCommentsLayoutManager = LinearLayoutManager(rvReplyComments.context)
            // Each bind makes a new nested adapter rather than reusing the one left by the
            // recycled row.
            repliedAdapter = RepliedCommentsAdapter(
                context,
                ArrayList()
            )

            repliedArrList.clear()
            repliedArrList.addAll(commentItem.replies!!)

            println("repliedArrayList sizeee: ${repliedArrList.size}")

            // Sets the toggle label before any click, wording it from the current isRepliesShowed
            // value.
            setRepliedCommentsIterator(commentItem)


            with(rvReplyComments) {
                layoutManager = repliedCommentsLayoutManager
                adapter = repliedAdapter
                setRecycledViewPool(viewPool)
            }
            repliedAdapter.setData(repliedArrList)
            // With no replies there is nothing to toggle, so the show/hide label is removed.
            if (repliedArrList.isEmpty()) {
                hideShowReplies.visibility = View.GONE
            } else {
                hideShowReplies.visibility = View.VISIBLE
            }

            // The label is built as the action word, then the count, then "reply" or "replies":
            // exactly 1 takes the singular and any other count the plural. Hiding also closes the
            // reply input.
            hideShowReplies.setOnClickListener {
                if (!commentItem.isRepliesShowed) {

                    rvReplyComments.visibility = View.VISIBLE
                    if (commentItem.replies!!.size == 1) {
                        hideShowReplies.text = context.getString(
                            R.string.replied_comments_iterator,
                            context.getString(R.string.hide_text),
                            commentItem.replies!!.size.toString(),
                            context.getString(R.string.reply_text)
                        )
                    } else {
                        hideShowReplies.text = context.getString(
                            R.string.replied_comments_iterator,
                            context.getString(R.string.hide_text),
                            commentItem.replies!!.size.toString(),
                            context.getString(R.string.replies_text)
                        )
                    }

                    commentItem.isRepliesShowed = true
                } else {
                    rvReplyComments.visibility = View.GONE
                    replyCommentHolder.visibility = View.GONE
                    commentItem.isRepliesShowed = false

                    setRepliedCommentsIterator(commentItem)
                }
            }

            // Opens the input and the reply list, and switches the label to its "hide" form. It
            // leaves the label's visibility unchanged, so a comment with no replies keeps its
            // label hidden.
            tvReply.setOnClickListener {
                replyCommentHolder.visibility = View.VISIBLE
                etReplyComment.visibility = View.VISIBLE
                rvReplyComments.visibility = View.VISIBLE

                if (commentItem.replies!!.size == 1) {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.hide_text),
                        commentItem.replies!!.size.toString(),
                        context.getString(R.string.reply_text)
                    )
                } else {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.hide_text),
                        commentItem.replies!!.size.toString(),
                        context.getString(R.string.replies_text)
                    )
                }



                commentItem.isRepliesShowed = true
            }

            // The hint is blank while the field has focus and comes back when focus leaves.
            etReplyComment.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                if (b) {
                    etReplyComment.hint = ""
                } else {
                    etReplyComment.hint = context.getString(R.string.reply_text_dot)
                }
            }

            // Returning false lets the default IME handling run after focus is cleared on Done.
            etReplyComment.setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> v!!.clearFocus()
                }
                false
            }

            // An empty field only dismisses the keyboard. Otherwise the id and text go out as an
            // event, and nothing is added to replies here.
            ivAddReply.setOnClickListener {
                if (etReplyComment.text.isNotEmpty()) {

                    EventBus.getDefault()
                        .post(ReplyCommentEvent(commentItem.id!!, etReplyComment.text.toString()))
                    etReplyComment.setText("")
                    etReplyComment.clearFocus()
                    hideKeyboard(etReplyComment)
                    rvReplyComments.visibility = View.VISIBLE
                    hideShowReplies.visibility = View.VISIBLE
                    // Marking the row expanded first makes the next call pick the "hide" wording.
                    commentItem.isRepliesShowed = true

                    // The count shows the pending reply: 2 replies show as 3 with the plural noun.
                    setRepliedCommentsIteratorPlusOne(commentItem)

                } else {
                    hideKeyboard(etReplyComment)
                    etReplyComment.clearFocus()
                }
            }


            // Recycled rows keep the previous item's visibility, so it is reset from the flag on
            // every bind.
            if (commentItem.isRepliesShowed) {
                rvReplyComments.visibility = View.VISIBLE
            } else {
                rvReplyComments.visibility = View.GONE
            }
        }

        /**
         * Chooses "show" or "hide" from isRepliesShowed and the singular noun only for exactly 1
         * reply. A null replies list throws.
         */
        fun setRepliedCommentsIterator(commentItem: VideoDataCommentsResponse) {
            if (commentItem.isRepliesShowed) {
                if (commentItem.replies!!.size == 1) {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.hide_text),
                        commentItem.replies!!.size.toString(),
                        context.getString(R.string.reply_text)
                    )
                } else {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.hide_text),
                        commentItem.replies!!.size.toString(),
                        context.getString(R.string.replies_text)
                    )
                }
            } else {
                if (commentItem.replies!!.size == 1) {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.show_text),
                        commentItem.replies!!.size.toString(),
                        context.getString(R.string.reply_text)
                    )
                } else {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.show_text),
                        commentItem.replies!!.size.toString(),
                        context.getString(R.string.replies_text)
                    )
                }

            }
        }

        // Counts the reply just posted, which is not yet in the item's reply list.
        fun setRepliedCommentsIteratorPlusOne(commentItem: VideoDataCommentsResponse) {
            if (commentItem.isRepliesShowed) {
                // size + 1 equals 1 only when the list is empty, so the first reply gets the
                // singular noun.
                if (commentItem.replies!!.size + 1 == 1) {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.hide_text),
                        (commentItem.replies!!.size + 1).toString(),
                        context.getString(R.string.reply_text)
                    )
                } else {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.hide_text),
                        (commentItem.replies!!.size + 1).toString(),
                        context.getString(R.string.replies_text)
                    )
                }
            } else {
                if (commentItem.replies!!.size + 1 == 1) {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.show_text),
                        (commentItem.replies!!.size + 1).toString(),
                        context.getString(R.string.reply_text)
                    )
                } else {
                    hideShowReplies.text = context.getString(
                        R.string.replied_comments_iterator,
                        context.getString(R.string.show_text),
                        (commentItem.replies!!.size + 1).toString(),
                        context.getString(R.string.replies_text)
                    )
                }

            }
        }

        fun hideKeyboard(editText: EditText) {
            // requireNonNull throws a NullPointerException with this message if no input method
            // service is returned.
            val imm: InputMethodManager =
                Objects.requireNonNull(
                    context.getSystemService(Context.INPUT_METHOD_SERVICE),
                    "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
                ) as InputMethodManager
            // Uses the EditText's window token, and flags 0 asks for no special hide behaviour.
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

}
