/*
 * Shows a titleless dialog with one main button whose action depends on the type string. It
 * reports the user's choice by posting events on the default EventBus; it does not return a
 * result. The constructor only stores the texts and type and blocks closing by an outside touch.
 * onCreate inflates the layout, fills in the texts and wires both buttons. For any type other than
 * the three matched ones, the main button does nothing.
 */
package com.garravan.bayyinah.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.PlayVideoEvent
import com.garravan.bayyinah.events.SaveStateEvent
import org.greenrobot.eventbus.EventBus

class BayyinahDialogOneOption(context: Context, val message: String, val btnPositiveText: String,
                              val type: String, val clickListener: (() -> Unit)? = null) :
    Dialog(context) {

    init {
        // Touches outside the dialog do not close it, so only the buttons end it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_layout_one_option)

        val btnOk = findViewById<Button>(R.id.btn_ok_one)
        val tvMessage = findViewById<TextView>(R.id.tv_dialog_message_one)
        val btnCancel = findViewById<Button>(R.id.btn_cancel)

        btnOk.text = btnPositiveText
        tvMessage.text = message

        // Only the "video_end" dialog makes the "Cancel" button visible.
        when (type) {
            "video_end" -> {
                btnCancel.visibility = View.VISIBLE
            }
        }

        btnOk.setOnClickListener {
            when (type) {
                "gift_popup" -> {
                    // The callback is optional; without one this branch only dismisses.
                    clickListener?.invoke()
                    dismiss()
                }

                "video_end" -> {
                    EventBus.getDefault().post(PlayVideoEvent())
                    dismiss()
                }

                "info_help" -> {
                    dismiss()
                    // The close event is posted 500 ms after dismiss, so the dialog is gone before
                    // CloseActivityEvent is delivered.
                    val handler = Handler()
                    handler.postDelayed(
                        { EventBus.getDefault().post(CloseActivityEvent()) }, 500
                    )
                }
            }
        }

        // Cancel is made visible only for "video_end", but this listener is attached for every
        // type; it asks for "allow_video_popup" to be saved as "OFF".
        btnCancel.setOnClickListener {
            EventBus.getDefault().post(
                SaveStateEvent(
                    "allow_video_popup",
                    "OFF"
                )
            )
            dismiss()
        }
    }
}
