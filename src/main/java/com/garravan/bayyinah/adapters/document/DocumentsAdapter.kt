/*
 * Shows a list of documents by name. A tap on a row's download icon becomes a
 * DownloadDocumentEvent on the default EventBus, and whichever subscriber handles that event does
 * the download. Binding a row also sends an analytics event that joins the document with user and
 * video details from PlayVideoActivity.instace, so that instance must be set up before the list is
 * bound.
 */
package com.garravan.bayyinah.adapters.document

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.DownloadDocumentEvent
import com.garravan.bayyinah.model.videos.DocumentData
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import org.greenrobot.eventbus.EventBus

class DocumentsAdapter(
    var context: Context, var documentsList: ArrayList<DocumentData>
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    /**
     * Clears and refills the same list object passed to the constructor, so the caller's list
     * changes too. Any earlier contents are dropped, and an empty input leaves zero rows.
     */
    fun setData(newDocumentList: List<DocumentData>) {
        documentsList.clear()
        documentsList.addAll(newDocumentList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.document_cell, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return documentsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(documentsList[position], position)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var fileName: TextView
        var ivDownload: ImageView

        init {
            fileName = v.findViewById(R.id.tvFileName)
            ivDownload = v.findViewById(R.id.iv_download_file)
        }

        fun bindView(item: DocumentData, position: Int) {
            // Runs on every bind, not on a tap, so a row scrolled back into view is logged again.
            // item.id and item.name pass through toString(), so null values are sent as the text
            // "null".
            FirebaseEventsHelper.logDocumentVideoClickEvent(
                userId = PlayVideoActivity.instace.appPreferences.userId.toString(),
                documentId = item.id.toString(),
                documentTitle = item.name.toString(),
                videoId = PlayVideoActivity.instace.videoId.toString(),
                videoTitle = PlayVideoActivity.instace.videoFileTitle
            )

            fileName.text = item.name
            ivDownload.setOnClickListener {
                val file = item.file
                val name = item.name
                // A row that lacks a file or a name still shows the icon, but tapping it posts
                // nothing.
                if (file != null && name != null) {
                    val eventBus = EventBus.getDefault()
                    eventBus.post(DownloadDocumentEvent(item.file!!, item.name!!))
                    println("fileeee: " + item.file!! + " filenameee: " + item.name!!)
                }
            }
        }
    }
}
