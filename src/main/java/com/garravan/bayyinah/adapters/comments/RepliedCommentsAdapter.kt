/*
 * Shows a read-only list of replies, reusing the comment row layout with its reply and hide
 * controls removed. setData replaces the list contents in place and redraws all rows. Each bind
 * loads the replier's avatar with showImage, or resets the picture when there is none, then fills
 * in the name, time and message as plain text.
 */
package com.garravan.bayyinah.adapters.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.model.videos.VideoDataRepliedCommentsResponse
import com.garravan.bayyinah.utils.clearImage
import com.garravan.bayyinah.utils.showImage
import de.hdodenhof.circleimageview.CircleImageView

class RepliedCommentsAdapter(
    var context: Context,
    var repliedCommentsList: ArrayList<VideoDataRepliedCommentsResponse>
) : RecyclerView.Adapter<RepliedCommentsAdapter.ViewHolder>() {


    /**
     * Refills the existing list instead of assigning a new one. Assigning repliedCommentsList
     * directly would change the data without calling notifyDataSetChanged, so the shown rows would
     * be stale.
     */
    fun setData(newReplies : List<VideoDataRepliedCommentsResponse>){
        repliedCommentsList.clear()
        repliedCommentsList.addAll(newReplies)
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_comment_item, parent, false)

        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return repliedCommentsList.size
    }


    override fun onBindViewHolder(holder: RepliedCommentsAdapter.ViewHolder, position: Int) {

        val repliedcomment = repliedCommentsList[position]
        holder.bind(repliedcomment, position)
    }



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var llReplyHideComments: LinearLayout = itemView.findViewById(R.id.ll_reply_or_hide_holder)
        /**
         * The view is looked up as a CircleImageView but stored as a plain ImageView, which is all
         * showImage and clearImage need here.
         */
        var commenterImage: ImageView = itemView.findViewById<CircleImageView>(R.id.iv_commenter_image)
        var commenterName: TextView = itemView.findViewById(R.id.tv_commenter_full_name)
        var commentTime: TextView = itemView.findViewById(R.id.tv_comment_time)
        var commentContent: TextView = itemView.findViewById(R.id.tv_comment_content)


        fun bind(commentItem: VideoDataRepliedCommentsResponse, position: Int) {

            // Replies cannot be replied to or hidden
            llReplyHideComments.visibility = View.GONE

            // Throws if the reply has no user; a user with no avatar gets an empty picture, as
            // there is no placeholder for a missing picture.
            val avatar = commentItem.user!!.avatar
            // Holders are reused, so the picture is set in both branches. Otherwise a row whose
            // user has no avatar could keep the avatar of the row bound before it.
            if (avatar != null) {
                showImage(
                    context,
                    avatar,
                    commenterImage,
                    null
                )
            } else {
                clearImage(commenterImage)
            }

            commenterName.text = commentItem.user!!.full_name
            // created_at is shown exactly as received, with no date formatting.
            commentTime.text = commentItem.created_at
            commentContent.text = commentItem.message

        }




    }


}
