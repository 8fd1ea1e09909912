/*
 * Shows a titleless two-button confirmation dialog whose button actions are chosen by the type
 * string. The types cover deleting items, choosing a download, payment, subscriptions and logout.
 * Most actions post an event, or a MakeApiCallEvent naming a server call, on the default EventBus
 * and then dismiss. The "changePaymentInformation" confirm starts an activity directly, and
 * "logout" signs out of Facebook, Google and Firebase instance ID. onCreate must bind the lateinit
 * buttons before setupUIBasedOnType restyles them. A type with no matching branch leaves that
 * button doing nothing.
 */
package com.garravan.bayyinah.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.DeleteDownloadedItem
import com.garravan.bayyinah.events.DeleteSharedSubscItem
import com.garravan.bayyinah.events.DownloadTypeEvent
import com.garravan.bayyinah.events.MakeApiCallEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity
import com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCActivity
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class BayyinahDialogTwoOptions(context: Context, val message: String,
                               val btnPositiveText: String,
                               val btnNegativeText: String,
                               val type: String, private val clickListener: ((String) -> Unit)? = null) :
    Dialog(context) {

    /**
     * Both are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnCancel: Button
    lateinit var btnOk: Button

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_layout)

        btnCancel = findViewById(R.id.btn_cancel)
        btnOk = findViewById(R.id.btn_ok)
        val tvMessage = findViewById<TextView>(R.id.tv_dialog_message)

        btnCancel.text = btnNegativeText
        btnOk.text = btnPositiveText
        tvMessage.text = message

        // The Google client is built on every onCreate, but only the "logout" branch uses it.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()

        val gAuth = GoogleSignIn.getClient(context, gso)

        // This call must come after the findViewById calls above, because it reads the lateinit
        // buttons.
        setupUIBasedOnType()

        btnCancel.setOnClickListener {
            // Cancel always dismisses first, whatever the type, and then may post a follow-up
            // event. For "changePaymentInformation", cancel requests the express checkout call,
            // while confirm opens the card screen.
            dismiss()
            when(type) {
                "email_taken" -> {
                    EventBus.getDefault().post(OpenActivityEvent(ForgotPasswordActivity()))
                }

                "retry_failed_internet_conn" -> EventBus.getDefault().post(CloseActivityEvent())

                "changePaymentInformation" -> {
                    // Request the express checkout change-info API call.
                    EventBus.getDefault().post(MakeApiCallEvent("setExpressCheckoutChangeInfo"))
                }
            }
        }

        btnOk.setOnClickListener {
            when(type) {
                "delete_shared_subsc" -> {
                    EventBus.getDefault().post(DeleteSharedSubscItem())
                    dismiss()
                }

                "delete_downloads_item" -> {
                    EventBus.getDefault().post(DeleteDownloadedItem())
                    dismiss()
                }

                "download_audio_video" -> {
                    EventBus.getDefault().post(DownloadTypeEvent("audio_video"))
                    dismiss()
                }

                "email_taken" -> {
                    EventBus.getDefault().post(CloseActivityEvent())
                    dismiss()
                }

                "changePaymentInformation" -> {
                    // Unlike the other branches, this one starts the screen itself from the
                    // dialog's context and posts no event.
                    val intent = Intent(context, ChangePaymentInformationWithCCActivity::class.java)
                    context.startActivity(intent)
                    dismiss()
                }

                "logout" -> {
                    // Both social sign-ins are ended before the app's own logout event is posted.
                    LoginManager.getInstance().logOut()
                    gAuth.signOut()

                    // deleteInstanceId does blocking network work, so it runs on a new thread and
                    // an IOException is only printed. The logout event below is posted without
                    // waiting for this thread to finish.
                    val thread = Thread {
                        try {
                            FirebaseInstanceId.getInstance().deleteInstanceId()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    thread.start()

                    EventBus.getDefault().post(PerformLogoutEvent())
                    dismiss()
                }

                "play_video_screen" -> {
                    // The type string is passed back to the caller's lambda; this is the only
                    // branch that uses clickListener.
                    clickListener?.invoke(type)
                    dismiss()
                }

                "apply_for_gift" -> {
                    // Call apply for gift API from server.
                    EventBus.getDefault().post(MakeApiCallEvent("apply_for_gift_api_call"))
                    dismiss()
                }

                "cancel_subscription" -> {
                    // Call cancel subscription API from server.
                    EventBus.getDefault().post(MakeApiCallEvent("cancel_subscription_api_call"))
                    dismiss()
                }

                "change_subscription" -> {
                    // Call change subscription API from server.
                    EventBus.getDefault().post(MakeApiCallEvent("change_subscription_api_call"))
                    dismiss()
                }
            }
        }
    }

    fun setupUIBasedOnType()
    {
        // Only "changePaymentInformation" restyles the buttons; every other type keeps the
        // layout's styling.
        when(type) {
            "changePaymentInformation" -> {
                btnOk.setBackgroundResource(R.drawable.button_rounded_red)
                btnCancel.setBackgroundResource(R.drawable.button_rounded_red)

                btnOk.setTextColor(Color.parseColor("#ffffff"))
                btnCancel.setTextColor(Color.parseColor("#ffffff"))

                // Both buttons get the red background and white text, but only cancel gets the
                // bold font.
                val typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
                btnCancel.typeface = typeface
            }
        }
    }
}
