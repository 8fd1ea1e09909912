/*
 * Base activity that other screens extend to share startup, connectivity and update handling.
 * onCreate applies the stored appearance mode, keeps the screen on, starts connectivity monitoring
 * and asks Play for update info. Connectivity changes arrive through onNetworkConnectionChange,
 * which drives one reusable no-internet dialog and posts tab bar show or hide events over
 * EventBus. The dialog, the Wi-Fi settings screen (request 1996) and onActivityResult work
 * together: when the user comes back connected, the dialog closes and RetryApiCallEvent is posted.
 * EventBus subscribers turn toast, settings, close and navigation events into UI actions, and
 * onSuccess decides between an immediate Play update and a restart prompt.
 */
package com.garravan.bayyinah.utils

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.CloseAppEvent
import com.garravan.bayyinah.events.CloseTabBarEvent
import com.garravan.bayyinah.events.OpenCompleteSubscribeActivityEvent
import com.garravan.bayyinah.events.OpenSettingsEvent
import com.garravan.bayyinah.events.RetryApiCallEvent
import com.garravan.bayyinah.events.ShowTabBarEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.events.ShowToastLongEvent
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogThreeOptions

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class ParentActivity : AppCompatActivity(),
    ConnectionLiveData.ConnectivityReceiverListener,
    OnSuccessListener<AppUpdateInfo> {

    /**
     * Assigned in onCreate; calling checkForWifiAndMobileInternet before that throws an
     * uninitialized-property error.
     */
    lateinit var connManager: ConnectivityManager

    /**
     * Created lazily by showConnectionDialog and then reused, so the button set picked at first
     * creation (with or without a download option) stays for this activity's lifetime.
     */
    var checkConnAlertDialog: Dialog? = null

    protected lateinit var connectionLiveData: ConnectionLiveData

    /**
     * Must be injected before this class's onCreate body runs, because checkForDarkMode reads it
     * right after super.onCreate.
     */
    @Inject
    lateinit var appPreferences: AppPreferences
    /**
     * Null until onCreate; the safe calls make update checks do nothing before then.
     */
    private var appUpdateManager: AppUpdateManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkForDarkMode()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        connManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectionLiveData = ConnectionLiveData(this)
        // Attaching an observer makes the LiveData active for this activity's lifecycle; the
        // emitted values themselves are ignored here.
        connectionLiveData.observe(this) {}
        println("parent activity OnCreate called ")

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The answer arrives in onSuccess; onResume repeats the request so a download that
        // finished in the background is noticed.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(this)
        // Opened from a notification: clears the notification posted with id 0.
        if (intent.getStringExtra("notification_type") != null) {
            val notificationMacager = NotificationManagerCompat.from(this)
            notificationMacager.cancel(0)
        }

    }

    /**
     * Applies the stored mode app-wide, then on API 23+ picks status bar icon style and colour;
     * failures are printed and recorded to Crashlytics without stopping onCreate.
     */
    fun checkForDarkMode() {
        val mode = appPreferences.appearanceMode
        Log.e("darkModeParent", appPreferences.appearanceMode.toString())
        try {
            AppCompatDelegate
                .setDefaultNightMode(mode)
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    val window = this.window
                    val currentNightMode =
                        (getSystemService(UI_MODE_SERVICE) as UiModeManager).nightMode

                    // LIGHT always gets dark status bar icons; SYSTEM gets them only when
                    // UiModeManager reports night mode off; every other mode leaves the flags
                    // untouched.
                    when (AppPreferences.NightMode.fromValue(appPreferences.appearanceMode)) {
                        AppPreferences.NightMode.SYSTEM -> {
                            if (currentNightMode == UiModeManager.MODE_NIGHT_NO) {
                                // Assignment replaces all existing system UI visibility flags with
                                // this one flag.
                                window.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        }
                        AppPreferences.NightMode.LIGHT -> {
                            window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                        else -> {
                        }
                    }
                    // This flag is needed for the statusBarColor set below to be drawn.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    window.statusBarColor =
                        ContextCompat.getColor(this, R.color.colorPrimaryDark)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onNetworkConnectionChange(isConnected: Boolean) {
        showConnectionDialog(isConnected)

        if (isConnected) {
            EventBus.getDefault().post(ShowTabBarEvent())
        } else {
            EventBus.getDefault().post(CloseTabBarEvent())
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A tap outside the focused EditText's on-screen bounds clears its focus and hides the
        // keyboard; raw coordinates are used because the rect is in screen coordinates.
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // Re-registers this activity as the app-wide connectivity listener on each resume, so the
        // foreground screen gets the callbacks.
        App.instance.setConnectivityListener(this)
        // Pending calls are retried only when online and a non-empty token exists.
        if (isConnected(this)) {
            if (!appPreferences.token.isNullOrEmpty()) EventBus.getDefault()
                .post(RetryApiCallEvent())
        }

        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(this)

    }

    private fun checkConnection() {
        showConnectionDialog(isConnected(this))
    }

    /**
     * Returns false and posts a toast for two cases. Example: Wi-Fi info present but disconnected
     * and mobile info null gives the no-SIM toast; both present and both disconnected gives the
     * no-internet toast. If Wi-Fi info is null, or either network is connected, it returns true.
     */
    fun checkForWifiAndMobileInternet(): Boolean {
        //check WiFi internet
        val wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        //check mobile internet
        val mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        if (mobileInfo == null && (wifiInfo != null && !wifiInfo.isConnected)) {
            EventBus.getDefault()
                .post(ShowToastEvent(getString(R.string.no_sim_text)))
            return false
        }
        if ((wifiInfo != null && !wifiInfo.isConnected) && (mobileInfo != null && !mobileInfo.isConnected)) {
            EventBus.getDefault()
                .post(ShowToastEvent(getString(R.string.no_internet_connection)))
            return false
        }
        return true
    }

    /**
     * Offline shows the shared non-cancelable dialog unless hideDialog is set; online dismisses it
     * only if it is currently showing, then posts RetryApiCallEvent.
     */
    private fun showConnectionDialog(isConnected: Boolean) {

        if (!isConnected) {

            if (appPreferences.hideDialog) {
                return
            }
            // Without a token the middle (download) option gets an empty label; with a token it
            // gets the download text.
            if (appPreferences.token.isNullOrEmpty()) {
                if (checkConnAlertDialog == null) {
                    checkConnAlertDialog = BayyinahDialogThreeOptions(
                        this,
                        getString(R.string.no_internet_connection),
                        getString(R.string.wifi_text),
                        "",
                        getString(R.string.close_app_text),
                        "internet_conn"
                    )
                }
            } else {
                if (checkConnAlertDialog == null) {
                    checkConnAlertDialog = BayyinahDialogThreeOptions(
                        this,
                        getString(R.string.no_internet_connection),
                        getString(R.string.wifi_text),
                        getString(R.string.download_text),
                        getString(R.string.close_app_text),
                        "internet_conn"
                    )
                }
            }
            // The isShowing check prevents stacking when several offline callbacks arrive;
            // setCancelable(false) keeps back presses from dismissing it.
            if (!checkConnAlertDialog!!.isShowing) {
                checkConnAlertDialog!!.setCancelable(false)
                checkConnAlertDialog!!.show()
                println("dialog1 created")
            }
        } else {
            // A dialog that was never shown or already closed causes no retry, so regaining
            // connectivity alone does not post RetryApiCallEvent.
            if (checkConnAlertDialog != null) {
                if (checkConnAlertDialog!!.isShowing) {
                    // back online: close the dialog and retry pending calls
                    println("dialog1 dismissed")
                    checkConnAlertDialog!!.dismiss()
                    EventBus.getDefault().post(RetryApiCallEvent())
                }
            }
        }
    }


    /**
     * Clears stored preferences, then starts sign-in as the root of a fresh task and finishes this
     * screen so back cannot return to it.
     */
    fun performLogout() {
        appPreferences.deletePrefs()
        val intent = Intent(this, SignInActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Check Connectivity
    ///////////////////////////////////////////////////////////////////////////

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1996 is the request code used when opening Wi-Fi settings; returning connected closes
        // the dialog and retries, mirroring showConnectionDialog.
        if (requestCode == 1996 && isConnected(this)) {
            if (checkConnAlertDialog != null) {
                if (checkConnAlertDialog!!.isShowing) {
                    checkConnAlertDialog!!.dismiss()
                    EventBus.getDefault().post(RetryApiCallEvent())
                }
            }
        }

        // 1234 is the update flow's request code; its result is only logged.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                Log.i("MainActivity", "Update flow completed! Result code: " + resultCode);
            } else {
                Log.e("MainActivity", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        appUpdateType: Int
    ) {
        Thread {
            try {
                // The flow's result comes back to onActivityResult under request code 1234.
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateType,
                    this,
                    1234
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }.start()
    }
    ///////////////////////////////////////////////////////////////////////////
    // Event Bus
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe
    fun event(showToastEvent: ShowToastEvent) {
        // Subscribers here receive events only while this instance is registered with EventBus.
        showToast(this, showToastEvent.message)
    }

    @Subscribe
    open fun event(event: ShowToastLongEvent) {
        showToastLong(this, event.message)
    }

    @Subscribe
    fun event(event: OpenSettingsEvent) {
        // The 1996 request code lets onActivityResult dismiss the offline dialog once the user
        // comes back connected.
        startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1996)
    }

    @Subscribe
    fun event(event: CloseAppEvent) {
        // Finishes this activity and all below it in the same task.
        finishAffinity()
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @Subscribe
    fun event(event: OpenCompleteSubscribeActivityEvent) {

        // The target screen is chosen by the runtime class of the activity carried in the event;
        // any other class is ignored.
        if (event.activity is SignUpNextPageActivity) {
            val intent = Intent(this, event.activity.javaClass)
            // Tells the sign-up continuation screen that the profile is not completed.
            intent.putExtra("type", "completed_false")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else if (event.activity is SubscriptionPlanActivity) {
            // The subscription screen is not reopened when the flag shows it was opened from the
            // no-subscription path.
            if (!appPreferences.openedFromNoSubsc) {
                val intent = Intent(this, event.activity.javaClass)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
        // Checks run in order: resume an update already in progress, then offer a restart for a
        // downloaded one, then start a new immediate update if one is available and allowed.
        if (appUpdateInfo != null && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
        } else if (appUpdateInfo != null && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            findViewById<View>(R.id.drawerLayout).showSnack(
                getString(R.string.update_just_been_downloaded_text),
                actionMessage = getString(R.string.restart_text,)
            ) {
                // completeUpdate installs the downloaded update and restarts the app.
                appUpdateManager?.completeUpdate()
            }
        } else if (appUpdateInfo != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
        }
    }
}
