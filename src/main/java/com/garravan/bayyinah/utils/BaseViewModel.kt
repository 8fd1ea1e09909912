/*
 * Turns a failed call's Throwable into UI events posted on the default EventBus. The throwable's
 * message is expected to hold a JSON error body, which Gson parses into ErrorHandle. Its email
 * errors and its code then decide which toast, alert, logout or navigation event is posted. Any
 * parse failure or later exception ends in a crash report and a generic toast, so callers get no
 * exception back.
 */
package com.garravan.bayyinah.utils

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.garravan.bayyinah.R
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.LivestreamEndedEvent
import com.garravan.bayyinah.events.OpenCompleteSubscribeActivityEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.ShowAlertEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.events.ShowToastLongEvent
import com.garravan.bayyinah.model.handle_errors.ErrorHandle
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection

abstract class BaseViewModel: ViewModel() {
    fun errorHandle(error: Throwable?) {
        // A null error posts nothing.
        if (error == null) return
        try {
            var errorHandle: ErrorHandle? = null
            try {
                // Gson returns null for a null message, and then nothing at all is posted.
                errorHandle = Gson().fromJson(error.message, ErrorHandle::class.java)
            } catch (ex: Exception) {
                // On a parse failure the original error is recorded and a generic toast shown. The
                // placeholder below has an empty message and no code, so the null-code branch adds
                // nothing more.
                FirebaseCrashlytics.getInstance().recordException(error)
                EventBus.getDefault()
                    .post(ShowToastEvent(App.instance.getString(R.string.something_went_wrong)))
                errorHandle = ErrorHandle(message = "")
            }
            if (errorHandle != null) {
                val message = errorHandle.message
                val code = errorHandle.code

                // The first email validation error gets its own prefixed toast, and the code-based
                // branch below still runs too.
                errorHandle.errors?.email?.let {
                    if(it.isNotEmpty()) {
                        EventBus.getDefault().post(ShowToastLongEvent("${App.instance.getString(R.string.start_message)} ${it[0]}"))
                    }
                }

                // Matched against the app codes 1001 and 1002 and the HTTP codes 400, 401 and 403.
                // A body without a code goes to the null branch, and any other code goes to else.
                when (code) {
                    /**
                     * Sign up next page
                     */
                    1001 -> {
                        EventBus.getDefault()
                            .post(OpenCompleteSubscribeActivityEvent(SignUpNextPageActivity()))
                    }
                    /**
                     * Show the server message as an alert
                     */
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        EventBus.getDefault().post(ShowAlertEvent(message ?: ""))
                    }
                    /**
                     * Subscription Plan Activity
                     */
                    1002 -> {
                        EventBus.getDefault()
                            .post(OpenCompleteSubscribeActivityEvent(SubscriptionPlanActivity()))
                    }
                    /**
                     * Handle bad request
                     */
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        // The case-sensitive "Livestream" check posts the ended event before the
                        // toast, so both are sent.
                        if (!message.isNullOrEmpty() && message?.contains("Livestream") == true) {
                            EventBus.getDefault().post(LivestreamEndedEvent())
                        }
                        EventBus.getDefault().post(ShowToastEvent(message ?: ""))

                    }
                    /**
                     * User not authenticated(need login again)
                     */
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // Logout is posted first, and the toast shows a fixed string rather than
                        // the server's message.
                        EventBus.getDefault().post(PerformLogoutEvent())
                        EventBus.getDefault()
                            .post(ShowToastEvent(App.instance.getString(R.string.an_error_ocurred)))
                    }
                    null -> {
                        // Uses the same prefix as the email errors, and an empty message posts
                        // nothing.
                        if (!message.isNullOrEmpty())
                            EventBus.getDefault()
                                .post(ShowToastLongEvent("${App.instance.getString(R.string.start_message)} $message"))
                    }
                    /**
                     * show basic message from server
                     */
                    else -> {
                        if (!message.isNullOrEmpty()) {
                            EventBus.getDefault().post(ShowToastLongEvent(message.toString()))
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // This catches anything thrown above, including while posting events, so errorHandle
            // itself never throws.
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
            EventBus.getDefault()
                .post(ShowToastEvent(App.instance.getString(R.string.something_went_wrong)))
        }
    }
}
