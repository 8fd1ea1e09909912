/*
 * Shows a titleless dialog with three buttons. The negative button always dismisses and closes the
 * app. The neutral and positive buttons act only when the type is "internet_conn". All actions are
 * reported by posting events on the default EventBus. A caller gets a two-button layout by passing
 * an empty neutral text.
 */
package com.garravan.bayyinah.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.CloseAppEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.OpenDownloadsFromHomeEvent
import com.garravan.bayyinah.events.OpenSettingsEvent
import org.greenrobot.eventbus.EventBus

class BayyinahDialogThreeOptions(context: Context, val message: String,
                                 val btnPositiveText: String,
                                 val btnNeutralText: String,
                                 val btnNegativeText: String,
                                 val type: String) :
    Dialog(context) {

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_layout_three_options)

        val btnNegative = findViewById<Button>(R.id.btn_negative)
        val btnNeutral = findViewById<Button>(R.id.btn_neutral)
        val btnPositive = findViewById<Button>(R.id.btn_positive)
        val tvMessage = findViewById<TextView>(R.id.tv_dialog_message)

        btnNegative.text = btnNegativeText

        // Only an exactly empty string hides the button, and GONE means it takes no space. A blank
        // text such as " " still shows it.
        if (btnNeutralText.isEmpty()) {
            btnNeutral.visibility = View.GONE
        } else {
            btnNeutral.visibility = View.VISIBLE
            btnNeutral.text = btnNeutralText
        }

        btnPositive.text = btnPositiveText
        tvMessage.text = message

        btnNegative.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(CloseAppEvent())
        }

        btnNeutral.setOnClickListener {
            when (type) {
                "internet_conn" -> {
                    // Two events are posted in order, the home-specific one first, and then the
                    // dialog closes.
                    EventBus.getDefault().post(
                        OpenDownloadsFromHomeEvent()
                    )
                    EventBus.getDefault().post(OpenDownloadsEvent())
                    dismiss()
                }
            }
        }

        btnPositive.setOnClickListener {
            when (type) {
                "internet_conn" -> {
                    // This branch does not dismiss, so the dialog is still showing when the user
                    // returns from settings.
                    EventBus.getDefault().post(OpenSettingsEvent())
                }
            }
        }
    }
}
