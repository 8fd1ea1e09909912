/*
 * Shows a titleless dialog whose message holds tappable, bold white links, with the set of links
 * chosen by the type string. Each case wraps the message in a SpannableString and attaches
 * ClickableSpans at fixed character offsets. It then sets LinkMovementMethod so that taps on the
 * TextView reach the spans. A link tap posts an event on the default EventBus to close the current
 * activity or open another one. The offsets assume a fixed message layout, so the caller's text
 * must match them. An unmatched type leaves the TextView with the text from its layout.
 */
package com.garravan.bayyinah.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.TextView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity
import com.garravan.bayyinah.ui.sign_up.SignUpActivity
import org.greenrobot.eventbus.EventBus

class BayyinahDialogSpannable(context: Context, val message: String, val emailLength: Int, val type: String) :
    Dialog(context) {
    init {
        // Unlike the other dialogs here, a touch outside closes this one.
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bayyinah_dialog_spannable)
        val tvMessage = findViewById<TextView>(R.id.tv_dialog_message_spannable)
        var spannableString: SpannableString

        when (type) {
            "email_taken" -> {
                spannableString = SpannableString(message)

                val close = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        EventBus.getDefault().post(CloseActivityEvent())
                    }

                    // Calling super first keeps the standard link drawing, including the
                    // underline; then the link color is replaced with white and fake bold is
                    // turned on.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.resources.getColor(R.color.colorWhite)
                        ds.isFakeBoldText = true
                    }
                }

                val spannable = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Unlike the links in the other two cases, this one does not dismiss the
                        // dialog.
                        EventBus.getDefault().post(OpenActivityEvent(ForgotPasswordActivity()))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.resources.getColor(R.color.colorWhite)
                        ds.isFakeBoldText = true
                    }
                }

                // Span ends are exclusive, so this link covers characters 7 to 11, five characters
                // in all.
                spannableString.setSpan(close, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // This link comes after the email, so its range shifts by emailLength. With
                // emailLength 20 it covers characters 52 to 65. The message must be at least 46 +
                // emailLength long, or setSpan throws IndexOutOfBoundsException.
                spannableString.setSpan(spannable, 32 + emailLength, 46 + emailLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvMessage.text = spannableString
                // Without LinkMovementMethod, the spans would be drawn but taps would never reach
                // their onClick.
                tvMessage.movementMethod = LinkMovementMethod.getInstance()
            }

            "wrong_password" -> {
                spannableString = SpannableString(message)

                val spannable = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        EventBus.getDefault().post(OpenActivityEvent(ForgotPasswordActivity()))
                        dismiss()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.resources.getColor(R.color.colorWhite)
                        ds.isFakeBoldText = true
                    }
                }

                // Covers characters 76 to 79, so the message needs at least 80 characters.
                spannableString.setSpan(spannable, 76, 80, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvMessage.text = spannableString
                tvMessage.movementMethod = LinkMovementMethod.getInstance()
            }

            "wrong_email" -> {
                spannableString = SpannableString(message)

                val spannable = object : ClickableSpan() {
                    override fun onClick(widget: View) {

                        // This link opens sign-up, not password reset.
                        EventBus.getDefault().post(OpenActivityEvent(SignUpActivity()))
                        dismiss()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.resources.getColor(R.color.colorWhite)
                        ds.isFakeBoldText = true
                    }
                }

                // Covers characters 102 to 105, so the message needs at least 106 characters.
                spannableString.setSpan(spannable, 102, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvMessage.text = spannableString
                tvMessage.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
