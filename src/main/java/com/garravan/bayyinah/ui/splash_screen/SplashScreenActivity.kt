/*
 * Runs the launch screen: it starts crash and analytics reporting, logs device details, animates a
 * progress bar and routes to the next screen. With no stored token, a timer fills the bar and then
 * posts a sign-in event. With a token, a subscribed user triggers a settings fetch and the view
 * model's loading state drives the bar. Navigation arrives as EventBus events, received only
 * between onStart and onStop. Notification extras can bypass this by opening the video or
 * livestream screen directly.
 */
package com.garravan.bayyinah.ui.splash_screen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.SplashScreenActivityBinding
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.OpenDownloadsFromHomeEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.RetryApiCallEvent
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.livestream.OpenLiveStreamUrlActivity
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import com.garravan.bayyinah.utils.FirebaseEventsHelper

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    lateinit var binding: SplashScreenActivityBinding
    private val viewModel: SplashScreenViewModel by viewModels()
    lateinit var handler: Handler
    /**
     * Set when a notification video id is found. After that, OpenActivityEvent opens only the
     * three screens it names explicitly.
     */
    var hasExtras = false
    var videoId = -1
    /**
     * Tick count shared by every timer this activity schedules. It is never reset, so a restarted
     * timer resumes from the current count and, once the count is past 100, cancels itself on its
     * next tick.
     */
    var i = 0
    /**
     * Limits checkUser to one call per activity instance, however many retry events arrive.
     */
    var isRetryApiCalled = false
    lateinit var timer: Timer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.splash_screen_activity)
        binding.viewModel = viewModel

        AppCenter.start(
            application,
            "<APP_CENTER_SECRET>", Analytics::class.java,
            Crashes::class.java
        )

        if (binding.viewModel!!.appPreferences.token.isNullOrEmpty()) {
            // No token: fill the progress bar, then move on to sign in
            handler = Handler()
            binding.pbSplashScreen.progress = 0
            binding.pbSplashScreen.max = 100
            timer = Timer()

            // The first tick runs after 300 ms, then one every 20 ms. Ticks 1 to 100 fill the bar,
            // and tick 101, at 300 + 100 × 20 = 2300 ms, navigates.
            timer.schedule(object : TimerTask() {

                @Synchronized
                override fun run() {

                    i += 1

                    // The handler was created on the main thread, so the bar is updated there. The
                    // block reads i when it runs, not at the moment of the increment.
                    handler.post {

                        if (i <= 100) {

                            binding.pbSplashScreen.progress = i

                        } else {
                            timer.cancel()
                            if (checkConnAlertDialog != null && checkConnAlertDialog!!.isShowing) checkConnAlertDialog!!.dismiss()
                            // Handled by event(OpenActivityEvent) below, and only while this
                            // activity is registered.
                            EventBus.getDefault().post(OpenActivityEvent(SignInActivity()))
                        }
                    }
                }
            }, 300, 20)
        } else {
            // With a token, only subscribed users fetch settings here; the bar then follows
            // loading in observeViewModel.
            if (binding.viewModel!!.appPreferences.isSubscribed) {
                binding.viewModel!!.getSettings()
            }
        }

        getExtras()
        observeViewModel()

        val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val userAgent = System.getProperty("http.agent")
        val userId = appPreferences.userId.toString()
        FirebaseEventsHelper.logDeviceInfoEvent(userId,
            osVersion, "Android", "smartphone", deviceModel, "Android", userAgent ?: "")

        appPreferences.migrateUserData()
    }

    fun getExtras() {
        val extras = intent.extras
        if (extras != null) {
            val vId = extras["video_id"]
            val name = extras["type"]
            if (vId != null) {
                // The extra is read untyped; toString().toInt() accepts any value whose text is an
                // integer, such as "42", and throws NumberFormatException otherwise.
                videoId = vId.toString().toInt()
                hasExtras = true

                val intent = Intent(this, PlayVideoActivity::class.java)
                intent.putExtra("id", videoId)
                intent.putExtra("opened_from_notifications", true)
                intent.putExtra("notifications_background", true)
                startActivity(intent)
                // finish() leads to onStop and onDestroy, which unregister from EventBus and
                // cancel the timer.
                finish()
            }
            if (name != null && name == "livestream") {
                val intent = Intent(this, OpenLiveStreamUrlActivity::class.java)
                intent.putExtra("notification_type", "livestream")
                startActivity(intent)
                finish()
            }
        }
    }

    private fun observeViewModel() {
        binding.viewModel!!.loading.observe(this) { isLoading ->
            isLoading?.let {
                // This also cancels the no-token timer from onCreate, so its sign-in navigation
                // never fires once loading reports a value.
                if (::timer.isInitialized) timer.cancel()
                // Every non-null change, true or false, rebuilds the handler and timer and resets
                // the bar to 0.
                handler = Handler()
                binding.pbSplashScreen.progress = 0
                binding.pbSplashScreen.max = 100
                timer = Timer()

                if (isLoading) {
                    // Uses the same 300 ms and 20 ms schedule as onCreate, but tick 101 only stops
                    // the timer and does not navigate.
                    timer.schedule(object : TimerTask() {

                        @Synchronized
                        override fun run() {

                            i += 1

                            handler.post {

                                if (i <= 100) {
                                    binding.pbSplashScreen.progress = i
                                } else {
                                    timer.cancel()
                                }
                            }
                        }
                    }, 300, 20)
                } else {
                    // Only the newest timer is cancelled here; one started earlier was cancelled
                    // when a later change replaced it.
                    timer.cancel()
                    binding.pbSplashScreen.progress = 100
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The check avoids EventBus's exception for registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        if (checkConnAlertDialog != null && checkConnAlertDialog!!.isShowing)
            checkConnAlertDialog!!.dismiss()

        // timer is lateinit and set only on the no-token path or by a loading change, so it may
        // still be uninitialized here.
        if (::timer.isInitialized) timer.cancel()
        super.onDestroy()
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        if (event.activity is SubscriptionPlanActivity) {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("extra", "hide_back")
            startActivity(intent)
            finish()
        } else if (event.activity is VerifyEmailActivity) {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("verify_from", "new_sign_up")
            startActivity(intent)
            finish()
        } else if (event.activity is SharedSubscResponseActivity) {
            startActivity(Intent(this, event.activity::class.java))
            finish()
        } else if (!hasExtras) {
            startActivity(Intent(this, event.activity::class.java))
            finish()
        }
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        // Clears stored preferences, then starts sign-in in a new task with the old task cleared,
        // so Back cannot return to earlier screens.
        appPreferences.deletePrefs()
        val intent = Intent(this, SignInActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    @Subscribe
    fun event(event: RetryApiCallEvent) {
        if (!isRetryApiCalled) {
            binding.viewModel!!.checkUser()
            isRetryApiCalled = true
        }
    }

    @Subscribe
    fun event(event: CloseActivityEvent) {
        finish()
    }

    @Subscribe
    fun event(event: OpenDownloadsFromHomeEvent) {
        // Reposted to this class's OpenActivityExtraEvent handler, which opens MainActivity with
        // the downloads extra.
        EventBus.getDefault().post(OpenActivityExtraEvent("main_activity", MainActivity()))
    }

    @Subscribe
    fun event(event: OpenActivityExtraEvent) {
        if (event.activity is MainActivity) {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("extra", "open_downloads")
            startActivity(intent)
            finish()
        } else if (event.activity is SignUpNextPageActivity) {
            val intent = Intent(this, SignUpNextPageActivity::class.java)
            intent.putExtra("not_completed", event.extra)
            intent.putExtra("type", "completed_false")
            startActivity(intent)
            finish()
        }
    }
}
