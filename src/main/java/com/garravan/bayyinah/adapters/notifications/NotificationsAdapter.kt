/*
 * Shows notifications as rows in a RecyclerView and acts on taps. getItemViewType sorts each row
 * by its data type into a document code or a video code, and the holder reads that code back to
 * choose the icon and background. A tap opens the live stream screen, opens the video player with
 * the video id, or shows a dialog with the title and body, depending on which fields are set.
 * setData refills the list passed to the constructor and redraws every row.
 */
package com.garravan.bayyinah.adapters.notifications

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.model.notification.NotificationsMainDataResponse
import com.garravan.bayyinah.ui.livestream.OpenLiveStreamUrlActivity
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity

class NotificationsAdapter:RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImg: ImageView = itemView.findViewById(R.id.iv_item_icon)
        var itemName: TextView = itemView.findViewById(R.id.tv_item_name)
        val itemHolder: LinearLayout = itemView.findViewById(R.id.ll_item_for_file_holdeer)
        fun bindSponsorshipItems(notificationItem: NotificationsMainDataResponse, position: Int) {
            // itemViewType holds what getItemViewType returned for this row. Both branches throw
            // if data is null.
            if (itemViewType == PDF_TYPE) {
                this.itemHolder.setBackgroundResource(R.drawable.background_rounded_corners_gray)
                this.itemImg.setImageResource(R.mipmap.doc_icon)
                this.itemName.text = notificationItem.data!!.body
            } else {
                this.itemImg.setImageResource(R.mipmap.play_red_icon)
                this.itemName.text = notificationItem.data!!.body
                // The drawable is resolved through the adapter's constructor context, not the row
                // view's own context.
                this.itemHolder.background =
                    context.getDrawable(R.drawable.rounded_corners_stroke)
            }

            itemHolder.setOnClickListener {
                // The checks run in order. A livestream type wins even when a video_id is present.
                // Otherwise any video_id opens the player. Without a video_id, a null or empty
                // title does nothing. A null data matches no branch.
                if (notificationItem.data != null && notificationItem.data !!.type!=null&&notificationItem.data!!.type=="livestream"){
                    val intent = Intent(context, OpenLiveStreamUrlActivity::class.java)
                    intent.putExtra("notification_type","livestream")
                    context.startActivity(intent)
                }else if (notificationItem.data != null && notificationItem.data!!.video_id!=null){
                    val intent = Intent(context,PlayVideoActivity::class.java)
                    // The player receives the id as an Int extra under the key "id".
                    intent.putExtra("id",notificationItem.data!!.video_id!!.toInt())
                    context.startActivity(intent)
                }else if (notificationItem.data!=null && notificationItem.data!!.video_id==null
                    && notificationItem.data?.title.isNullOrEmpty()){
                    //do nothing
                }else if ((notificationItem.data!=null && notificationItem.data!!.video_id==null)){
                    // Reaching this point means the title is not empty, so only an empty or null
                    // body can still stop the dialog.
                    if(!notificationItem.data?.title.isNullOrEmpty() && !notificationItem.data?.body.isNullOrEmpty()){
                        val dialog = AlertDialog.Builder(context)
                        dialog.setTitle(notificationItem.data?.title)
                        dialog.setMessage(notificationItem.data?.body)
                        dialog.setNegativeButton(dialog.context.resources.getString(R.string.dialog_dismiss_text)){
                                dialogInterface, _ ->  dialogInterface.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    var context: Context
    var notificationsArrList: ArrayList<NotificationsMainDataResponse>
    /**
     * PDF_TYPE is 0 and VIDEO_TYPE is 1. These are the only two values getItemViewType returns.
     */
    var PDF_TYPE = 0
        private set
    val VIDEO_TYPE = 1

    /**
     * Replaces all rows at once. notifyDataSetChanged signals no finer change, so every visible
     * row is bound again.
     */
    fun setData(newNotificationsList: List<NotificationsMainDataResponse>) {
        notificationsArrList.clear()
        notificationsArrList.addAll(newNotificationsList)
        notifyDataSetChanged()
    }

    /**
     * The list is kept by reference, so setData clears and refills the caller's own list.
     */
    constructor(context: Context, notificationsArrList:ArrayList<NotificationsMainDataResponse>) {
        this.context = context
        this.notificationsArrList = notificationsArrList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_item_with_icon, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return notificationsArrList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sponsorshipItem = notificationsArrList[position]
        holder.bindSponsorshipItems(sponsorshipItem, position)
    }

    override fun getItemViewType(position: Int): Int {
        val sponsorshipDataResponse = notificationsArrList[position]
        val data = sponsorshipDataResponse.data!!
        // The match is case-sensitive. "Document" or a null type gives VIDEO_TYPE, and a null data
        // throws here before the row is bound.
        return if (data.type.equals("document", ignoreCase = false)) {
            PDF_TYPE
        } else {
            VIDEO_TYPE
        }
    }

}
