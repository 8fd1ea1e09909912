/*
 * Hosts the app's main screen: a drawer menu of topics, a bottom tab bar that swaps four fragments
 * into one holder, and a profile options popup. Launch extras decide the first fragment and
 * whether the screen starts in a reduced mode with the tab bar and drawer locked away. The
 * activity is driven largely by EventBus events posted from elsewhere, which open other activities
 * with extras built from state kept here (topicId, videoId, PayPal values). A shared view model
 * supplies topics, the profile picture, the auth state and a video cookie. When a cookie is valid,
 * it is stored process-wide and the download service is started.
 */
package com.garravan.bayyinah.ui.home

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.offline.DownloadService
import com.google.firebase.iid.FirebaseInstanceId
import com.garravan.bayyinah.DownloadVideoService
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.menu.MenuListAdapter
import com.garravan.bayyinah.events.CloseActivityEvent
import com.garravan.bayyinah.events.CloseDialogEvent
import com.garravan.bayyinah.events.CloseTabBarEvent
import com.garravan.bayyinah.events.NotifyProfilePictureChangedEvent
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.OpenDownloadsFromHomeEvent
import com.garravan.bayyinah.events.OpenFragmentEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.PlayVideoOfflineEvent
import com.garravan.bayyinah.events.SendDataEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.events.ShowTabBarEvent
import com.garravan.bayyinah.model.all_topics.AllTopics
import com.garravan.bayyinah.ui.downloads.DownloadsFragment
import com.garravan.bayyinah.ui.dua_webview.DuaWebViewActivity
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity
import com.garravan.bayyinah.ui.home.fragments.HomeFragment
import com.garravan.bayyinah.ui.navigation_menu_drawer.NavigationMenuDrawerViewModel
import com.garravan.bayyinah.ui.notifications.NotificationsFragment
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.profile.ProfileFragment
import com.garravan.bayyinah.ui.search.SearchActivity
import com.garravan.bayyinah.ui.sign_up.SignUpActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity
import com.garravan.bayyinah.utils.isConnected
import com.garravan.bayyinah.utils.showImage
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.background_audio.services.OnClearFromRecentService

import dagger.hilt.android.AndroidEntryPoint

import de.hdodenhof.circleimageview.CircleImageView

import java.net.HttpCookie

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Also takes EasyPermissions callbacks, so the result of the notification permission request
 * started in onCreate comes back to onPermissionsGranted and onPermissionsDenied.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Scoped to this activity. Every drawer data request and every LiveData observed here goes
     * through this one instance.
     */
    private val navViewModelMenu: NavigationMenuDrawerViewModel by viewModels()
    /**
     * Holds a fresh instance of the tab that was last opened, not the instance in the holder. It
     * is only read through `is` checks, to tell which tab is active.
     */
    lateinit var currentFragment: Fragment
    /**
     * Built in setPopupWindow, which onClickListener calls from onCreate, so onBackPressed and the
     * click handlers can use it afterwards.
     */
    lateinit var popupWindow: PopupWindow
    lateinit var tvEditProfile: TextView
    lateinit var tvChangePsw: TextView
    lateinit var tvChangeEmail: TextView
    /**
     * Copied from the view model's isUnauthorized LiveData. When true, the logout handler skips
     * the logout API call.
     */
    var isUnauthorized = false
    private lateinit var menuListAdapter: MenuListAdapter
    /**
     * -1 means no topic chosen. It is set by a SendIdEvent of any type other than the three video
     * types, and sent as "topic_id" by OpenActivityExtraEvent.
     */
    var topicId: Int = -1
    /**
     * -1 means no pending video. The PlayVideoActivity branch of the OpenActivityEvent handler
     * consumes it and resets it to -1.
     */
    var videoId: Int = -1
    /**
     * The last topic list received from the view model. ShowTabBarEvent treats an empty list as a
     * sign that the drawer was never loaded.
     */
    var menuItemsArrList = arrayListOf<AllTopics>()
    /**
     * Both PayPal values arrive through SendDataEvent and are forwarded as extras when
     * PaypalActivity is opened.
     */
    var paypalToken = ""
    var paypalRedirectUrl = ""
    /**
     * Set from the "no_subsc" launch extra in getExtras. While true, the topic, FCM token and
     * notification requests are skipped, account options are hidden, and Back always finishes.
     */
    var openedFromNoSubsc = false

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance in the process. It is set only
         * while the observed cookie is non-null and unexpired, and cleared otherwise.
         */
        var httpCookie: HttpCookie? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The adapter must exist before the RecyclerView is bound below and before
        // observeViewModel can call setData on it.
        menuListAdapter = MenuListAdapter(this, appPreferences, ArrayList())
        changeIconsTint()
        // Must run before the openedFromNoSubsc checks that follow, and before onClickListener,
        // because it sets that flag.
        getExtras()
        try {
            // SDK 33 and up, where POST_NOTIFICATIONS is a runtime permission. Request code 123
            // comes back through onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT > 32) {
                if (!EasyPermissions.hasPermissions(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.notification_permission_text), 123,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        } catch (_: Exception) {

        }
        if (!openedFromNoSubsc) {
            navViewModelMenu.getTopics()
        }

        val rvNavMenuOptions: RecyclerView = findViewById(R.id.nav_menu_options)
        val layoutManagerNavMenu = LinearLayoutManager(rvNavMenuOptions.context)
        rvNavMenuOptions.layoutManager = layoutManagerNavMenu
        rvNavMenuOptions.adapter = menuListAdapter
        navViewModelMenu.getProfilePicture()
        // The observers are registered only if the device is online at creation. The
        // ShowTabBarEvent handler can register them later if the menu list is still empty.
        if (isConnected(this)) {
            observeViewModel()
        }
        onClickListener()
        // Fetches the Firebase instance token asynchronously. The listener is bound to this
        // activity, so it is not called after the activity stops.
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener(this) { instanceIdResult ->
                val newToken = instanceIdResult.token
                println("fcm token: $newToken")
                if (!openedFromNoSubsc) {
                    navViewModelMenu.sendFcmToken(newToken)
                }

            }
        if (!openedFromNoSubsc) {
            navViewModelMenu.readNotifications()
        }

        // Example: an expired cookie takes the else branch. It requests a new one through
        // getVideoCookie and clears the shared copy. When the fresh, valid cookie is posted, this
        // observer runs again and starts the download service.
        navViewModelMenu.httpCookie.observe(this) {
            if (it != null && !it.hasExpired()) {
                httpCookie = it
                try {
                    // If the platform refuses a plain service start with IllegalStateException,
                    // the catch retries it as a foreground service start.
                    DownloadService.start(
                        this,
                        DownloadVideoService::class.java
                    )
                } catch (_: IllegalStateException) {
                    DownloadService.startForeground(
                        this,
                        DownloadVideoService::class.java
                    )
                }
            } else {
                navViewModelMenu.getVideoCookie()
                httpCookie = null
            }
        }
    }

    /**
     * Applies the same theme color to the header icons and the drawer's close icon, so they match
     * whichever palette that color resolves to.
     */
    private fun changeIconsTint() {
        findViewById<ImageView>(R.id.iv_hamburger).imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
        findViewById<ImageView>(R.id.iv_search).imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
        findViewById<ImageView>(R.id.iv_profile_options).imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
        findViewById<View>(R.id.l_navigation_menu).findViewById<ImageView>(R.id.iv_close_icon).imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
    }

    /**
     * Replaces whatever is in the holder without adding to the back stack. Back navigation between
     * tabs is handled by hand in onBackPressed.
     */
    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.rl_fragment_holder, fragment)
        transaction.commit()
    }

    /**
     * Builds the popup first, because the visibility rules and click handlers below use
     * tvChangePsw, tvChangeEmail and popupWindow, which setPopupWindow assigns.
     */
    private fun onClickListener() {
        setPopupWindow()
        // Password and email changes are hidden for social logins. The reduced no-subscription
        // mode below hides them as well, whatever the login type.
        if (appPreferences.isSocialLogin) {
            tvChangePsw.visibility = View.GONE
            tvChangeEmail.visibility = View.GONE
        } else {
            tvChangePsw.visibility = View.VISIBLE
            tvChangeEmail.visibility = View.VISIBLE
        }
        if (openedFromNoSubsc) {
            tvChangePsw.visibility = View.GONE
            tvChangeEmail.visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_hamburger).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
            // The drawer header is filled on demand only while the subscription text is still
            // empty. onResume also calls fetchUserData.
            if (findViewById<View>(R.id.l_navigation_menu).findViewById<TextView>(R.id.tv_subscription_method).text.isNullOrEmpty()) {
                fetchUserData()
            }
        }

        findViewById<View>(R.id.l_navigation_menu).findViewById<ImageView>(R.id.iv_close_icon).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        // The four tab handlers share one pattern: a tap on the active tab does nothing, otherwise
        // the tab's fragment is opened, its icon is highlighted and currentFragment is updated.
        findViewById<ImageView>(R.id.iv_home_icon).setOnClickListener {
            if (currentFragment is HomeFragment) {
                return@setOnClickListener
            } else {
                openFragment(HomeFragment())
                changeUIOfTabs("home")
                currentFragment = HomeFragment()
            }
        }

        findViewById<ImageView>(R.id.iv_downloads_icon).setOnClickListener {
            if (currentFragment is DownloadsFragment) {
                return@setOnClickListener
            } else {
                openFragment(DownloadsFragment())
                changeUIOfTabs("downloads")
                currentFragment = DownloadsFragment()
            }
        }

        findViewById<ImageView>(R.id.iv_notifications_icon).setOnClickListener {
            if (currentFragment is NotificationsFragment) {
                return@setOnClickListener
            } else {
                openFragment(NotificationsFragment())
                changeUIOfTabs("notifications")
                currentFragment = NotificationsFragment()
            }
        }

        findViewById<ImageView>(R.id.iv_profile_icon).setOnClickListener {
            if (currentFragment is ProfileFragment) {
                return@setOnClickListener
            } else {
                openFragment(ProfileFragment())
                changeUIOfTabs("profile")
                currentFragment = ProfileFragment()
            }
        }

        // The normal header button and the no-subscription button open the same popup, so both
        // rely on its dismiss listener to hide the dark shade again.
        findViewById<ImageView>(R.id.iv_profile_options).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_dark_shade).visibility = View.VISIBLE
            // The popup hangs below the tapped icon, shifted 5 px to the left.
            popupWindow.showAsDropDown(it, -5, 0)
        }

        findViewById<ImageView>(R.id.iv_profile_options_nosubsc).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_dark_shade).visibility = View.VISIBLE
            popupWindow.showAsDropDown(it, -5, 0)
        }

        // Tapping the popup's background closes it.
        popupWindow.contentView.setOnClickListener {
            popupWindow.dismiss()
        }
        // Each menu entry posts an OpenActivityEvent instead of starting the activity here, so the
        // OpenActivityEvent handler adds the extras for that target.
        tvEditProfile.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(SignUpNextPageActivity()))
            popupWindow.dismiss()
        }
        tvChangePsw.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(SignUpActivity()))
            popupWindow.dismiss()
        }
        tvChangeEmail.setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(ForgotPasswordActivity()))
        }
        popupWindow.setOnDismissListener {
            findViewById<RelativeLayout>(R.id.rl_dark_shade).visibility = View.GONE
        }
        // The profile picture in the drawer opens the profile tab directly, without the
        // already-active check the tab icons use.
        findViewById<View>(R.id.l_navigation_menu).findViewById<CircleImageView>(R.id.circle_iv_profile)
            .setOnClickListener {
                openFragment(ProfileFragment())
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
                changeUIOfTabs("profile")
                currentFragment = ProfileFragment()
            }

        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            EventBus.getDefault().post(OpenActivityEvent(SearchActivity()))
        }
    }

    /**
     * Reads the name and subscription type from the view model's preferences into the drawer
     * header. Null values show as empty text, which makes the hamburger handler try again on the
     * next open.
     */
    private fun fetchUserData() {
        val fullName = navViewModelMenu.appPreferences.fullName
        val subscType = navViewModelMenu.appPreferences.subscType

        findViewById<View>(R.id.l_navigation_menu).findViewById<TextView>(R.id.tv_name).text =
            fullName
        findViewById<View>(R.id.l_navigation_menu).findViewById<TextView>(R.id.tv_subscription_method).text =
            subscType
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: with the drawer closed, no popup showing and the Notifications tab active, Back
        // opens Home. A second Back then finishes the activity. In no-subscription mode, Back
        // always finishes at once.
        if (!openedFromNoSubsc) {
            if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)) {
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
            } else if (currentFragment is DownloadsFragment && !isConnected(this)) {
                finish()
            } else {
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                } else {
                    if (currentFragment is HomeFragment) {
                        finish()
                    } else {
                        openFragment(HomeFragment())
                        changeUIOfTabs("home")
                        currentFragment = HomeFragment()
                    }
                }
            }
        } else {
            finish()
        }
    }

    /**
     * The popup layout is inflated with no parent, so its three entries can be looked up and
     * stored in fields before the window is created.
     */
    private fun setPopupWindow() {
        val inflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.customize_popup_menu, null)
        popupView.apply {
            tvEditProfile = findViewById(R.id.tv_edit_profile)
            tvChangePsw = findViewById(R.id.tv_change_password)
            tvChangeEmail = findViewById(R.id.tv_change_email)
        }

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup takes key and outside-touch events, so Back or a tap outside dismisses
        // it and triggers the dismiss listener.
        val focusable = true
        popupWindow = PopupWindow(popupView, width, height, focusable)
    }

    /**
     * Every tab is first reset to its "off" icon and grey tint, then the chosen one is
     * highlighted. A string other than the four handled ones leaves all tabs off and the header
     * unchanged.
     */
    private fun changeUIOfTabs(clickedTab: String) {
        findViewById<ImageView>(R.id.iv_home_icon).setImageResource(R.mipmap.home_off_icon)
        findViewById<ImageView>(R.id.iv_downloads_icon).setImageResource(R.mipmap.download_off_icon)
        findViewById<ImageView>(R.id.iv_notifications_icon).setImageResource(R.mipmap.notification_off_icon)
        findViewById<ImageView>(R.id.iv_profile_icon).setImageResource(R.mipmap.profile_off_icon)
        findViewById<ImageView>(R.id.iv_home_icon).imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorLightGreyToGray))
        findViewById<ImageView>(R.id.iv_profile_icon).imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorLightGreyToGray))
        findViewById<ImageView>(R.id.iv_downloads_icon).imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorLightGreyToGray))
        findViewById<ImageView>(R.id.iv_notifications_icon).imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorLightGreyToGray))
        when (clickedTab) {
            "profile" -> {
                findViewById<ImageView>(R.id.iv_profile_icon).setImageResource(R.mipmap.profile_on_icon)
                findViewById<ImageView>(R.id.iv_profile_icon).imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
                findViewById<ImageView>(R.id.iv_search).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_profile_options).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_home).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_downloads).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_notifications).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_profile).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_header).setBackgroundColor(
                    resources.getColor(
                        R.color.colorBackgroundChild
                    )
                )
            }

            "home" -> {
                findViewById<ImageView>(R.id.iv_home_icon).setImageResource(R.mipmap.home_on_icon)
                findViewById<ImageView>(R.id.iv_home_icon).imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
                findViewById<ImageView>(R.id.iv_search).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_profile_options).visibility = View.GONE
                findViewById<TextView>(R.id.tv_home).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_downloads).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_notifications).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_profile).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cl_header).setBackgroundColor(
                    resources.getColor(
                        R.color.colorPrimaryDark
                    )
                )

            }

            "notifications" -> {
                findViewById<ImageView>(R.id.iv_notifications_icon).setImageResource(R.mipmap.notification_on_icon)
                findViewById<ImageView>(R.id.iv_notifications_icon).imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
                findViewById<ImageView>(R.id.iv_search).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_profile_options).visibility = View.GONE
                findViewById<TextView>(R.id.tv_home).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_downloads).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_notifications).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_profile).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cl_header).setBackgroundColor(
                    resources.getColor(
                        R.color.colorPrimaryDark
                    )
                )
            }

            "downloads" -> {
                findViewById<ImageView>(R.id.iv_downloads_icon).setImageResource(R.mipmap.download_on_icon)
                findViewById<ImageView>(R.id.iv_downloads_icon).imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorDarkRedWhite))
                findViewById<ImageView>(R.id.iv_search).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_profile_options).visibility = View.GONE
                findViewById<TextView>(R.id.tv_home).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_downloads).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_notifications).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_profile).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cl_header).setBackgroundColor(
                    resources.getColor(
                        R.color.colorPrimaryDark
                    )
                )
            }
        }
    }

    /**
     * Each call registers new observers tied to this activity's lifecycle. They run only while the
     * activity is at least started.
     */
    fun observeViewModel() {
        navViewModelMenu.loading.observe(this) {
            // A null value is ignored, so the loader keeps its last visibility.
            if (it != null) {
                if (it) {
                    findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
                }
            }
        }


        navViewModelMenu.imagePath.observe(this) {
            if (it != null) {
                showImage(
                    this,
                    it,
                    findViewById<View>(R.id.l_navigation_menu).findViewById<CircleImageView>(R.id.circle_iv_profile),
                    null
                )
            }
        }

        // Null values are ignored, so the field keeps its last known value.
        navViewModelMenu.isUnauthorized.observe(this) {
            if (it != null) {
                isUnauthorized = it
            }
        }

        // The list is copied into menuItemsArrList, replacing its contents. The view model's
        // fetchData then turns that list into the adapter's data.
        navViewModelMenu.menuOptionsFirstChildList.observe(this) { list ->
            if (list != null) {
                menuItemsArrList.clear()
                menuItemsArrList.addAll(list)
                println("size menu list topics "+menuItemsArrList.size)
                var menu = navViewModelMenu.fetchData(menuItemsArrList)
                menuListAdapter.setData(menu)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //set user info view in a drawer menu
        fetchUserData()

        // The openDownload preference is a one-time request. It opens Downloads with the tab bar
        // collapsed and the drawer locked, then is reset to false so the next resume skips this
        // branch.
        if (navViewModelMenu.appPreferences.openDownload == true) {
            openFragment(DownloadsFragment())
            changeUIOfTabs("downloads")
            currentFragment = DownloadsFragment()
            // Pushing the guideline to 1 (the full extent of its parent) while hiding the icon
            // holder collapses the tab bar area. ShowTabBarEvent restores it to 0.915.
            findViewById<Guideline>(R.id.gl_tab_container).setGuidelinePercent(1f)
            findViewById<RelativeLayout>(R.id.rl_icon_holder).visibility =
                View.GONE
            findViewById<ImageView>(R.id.iv_hamburger).visibility =
                View.GONE
            findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
            navViewModelMenu.appPreferences.hideDialog = true
            navViewModelMenu.appPreferences.openDownload = false
        } else {
            // Otherwise hideDialog is cleared 100 ms after resuming, on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                navViewModelMenu.appPreferences.hideDialog = false
            }, 100)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the drawer whenever the activity leaves the foreground, so it is not left open on
        // return.
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }

    override fun onStart() {
        super.onStart()
        // Registration is guarded against double registration. Events are received only between
        // onStart and onStop, and sticky SendIdEvents are delivered again on each registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Sets up the first fragment. Every path assigns currentFragment, either at once or through
     * the delayed "open_downloads" runnable.
     */
    private fun getExtras() {
        val extras = intent.extras
        if (extras != null) {
            val value: String? = extras.getString("extra")
            openedFromNoSubsc = extras.getBoolean("no_subsc")

            // Example: with extra "open_downloads" and no_subsc false, Home is opened at once by
            // the else branch below. 100 ms later the posted runnable replaces it with Downloads
            // and collapses the tab bar.
            if (value.equals("open_downloads")) {
                Handler(Looper.getMainLooper()).postDelayed({
                    openFragment(DownloadsFragment())
                    changeUIOfTabs("downloads")
                    currentFragment = DownloadsFragment()
                    findViewById<Guideline>(R.id.gl_tab_container).setGuidelinePercent(1f)
                    findViewById<RelativeLayout>(R.id.rl_icon_holder).visibility =
                        View.GONE
                    findViewById<ImageView>(R.id.iv_hamburger).visibility =
                        View.GONE
                    findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    )
                }, 100)
                navViewModelMenu.appPreferences.hideDialog = true
            }
            // The no-subscription mode shows only the profile tab, with its own options holder.
            // The tab bar and drawer are locked away, and the flag is saved to the preferences.
            if (openedFromNoSubsc) {
                openFragment(ProfileFragment())
                changeUIOfTabs("profile")
                currentFragment = ProfileFragment()
                findViewById<Guideline>(R.id.gl_tab_container).setGuidelinePercent(1f)
                findViewById<RelativeLayout>(R.id.rl_icon_holder).visibility =
                    View.GONE
                findViewById<RelativeLayout>(R.id.rl_profile_nosubsc).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.iv_hamburger).visibility =
                    View.GONE
                findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
                appPreferences.openedFromNoSubsc = openedFromNoSubsc
            } else {
                openFragment(HomeFragment())
                changeUIOfTabs("home")
                currentFragment = HomeFragment()
            }
        } else {
            openFragment(HomeFragment())
            changeUIOfTabs("home")
            currentFragment = HomeFragment()
        }
    }

    /**
     * Subscribed with the default thread mode, so it runs on the posting thread. Each branch
     * builds an Intent from the class of the passed activity instance and adds the extras that
     * target expects.
     */
    @Subscribe
    fun event(event: OpenActivityEvent) {
        if (event.activity is SignUpNextPageActivity) {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("type", "edit_profile")
            startActivity(intent)
        } else if (event.activity is SignUpActivity) {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("open_from_main", "change_psw")
            startActivity(intent)
        } else if (event.activity is PlayVideoActivity) {
            // Example: after a SendIdEvent sets videoId to 42, this branch sends "from" =
            // "home_screen" and "id" = 42, then resets videoId to -1. The next launch without a
            // new id goes without extras.
            if (videoId == -1) {
                val intent = Intent(this, event.activity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, event.activity::class.java)
                intent.putExtra("from", "home_screen")
                intent.putExtra("id", videoId)
                videoId = -1
                startActivity(intent)
            }
        } else if (event.activity is PaypalActivity) {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("token", paypalToken)
            intent.putExtra("redirect_url", paypalRedirectUrl)
            intent.putExtra("isChangeInfoPaypal", true)
            startActivity(intent)
        } else if (event.activity is ForgotPasswordActivity) {
            val intent = Intent(this@MainActivity, event.activity::class.java)
            intent.putExtra("functionality_type", "change_email")
            startActivity(intent)
        } else if (event.activity is SubscriptionPlanActivity) {
            // The three flags start the plan screen as a fresh task in place of the current one,
            // and this activity also finishes itself.
            val intent = Intent(this, event.activity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            intent.putExtra("extra", "hide_back")
            startActivity(intent)
            finish()
        } else if (event.activity is DuaWebViewActivity) {
            // The URL is a fixed prefix plus the stored token. The user id is passed as a string
            // under "USER_ID".
            val bundle = Bundle()
            bundle.putString(
                "url",
                "https://streaming.example/campaign/basic/details/" + appPreferences.token
            )
            bundle.putString("USER_ID", appPreferences.userId.toString())
            val duaWebView = Intent(this, DuaWebViewActivity::class.java)
            duaWebView.putExtras(bundle)
            startActivity(duaWebView)
        } else {
            val intent = Intent(this, event.activity::class.java)
            startActivity(intent)
        }
    }

    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun event(event: OpenFragmentEvent) {
        // Only DownloadsFragment is handled. Simulating the tab click reuses the tab logic, so
        // nothing happens if Downloads is already active.
        if (event.fragment is DownloadsFragment) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
            findViewById<ImageView>(R.id.iv_downloads_icon).callOnClick()
        }
    }

    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun event(event: CloseActivityEvent) {
        finish()
    }

    @Subscribe
    fun event(event: NotifyProfilePictureChangedEvent) {
        navViewModelMenu.getProfilePicture()
    }

    /**
     * Skips the logout API when the server already reported the session as unauthorized. The
     * background audio services are stopped before performLogout when audio playback in the
     * background is enabled.
     */
    @Subscribe
    fun event(event: PerformLogoutEvent) {
        if (!isUnauthorized) {
            navViewModelMenu.logoutApi()
        }
        if (appPreferences.isAudioOnBackground) {
            stopService(Intent(this, BackgroundSoundService::class.java))
            stopService(Intent(this, BackgroundVideoExoSoundService::class.java))
            val intent = Intent(baseContext, OnClearFromRecentService::class.java)
            stopService(intent)
        }
        performLogout()
    }

    @Subscribe
    fun event(event: OpenActivityExtraEvent) {
        // The two session extras are passed as "type". Any other extra is passed as "topic_type"
        // along with the stored topicId, which stays -1 if no topic id was ever received.
        if (event.extra == "pastSession") {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("type", event.extra)
            startActivity(intent)
        } else if (event.extra == "pastDreamSession") {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("type", event.extra)
            startActivity(intent)
        } else {
            val intent = Intent(this, event.activity::class.java)
            intent.putExtra("topic_type", event.extra)
            intent.putExtra("topic_id", topicId)
            startActivity(intent)
        }
    }

    /**
     * Sticky events on the main thread: the most recently posted SendIdEvent is delivered again on
     * each onStart registration. The three video types set videoId, and any other type sets
     * topicId.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(event: SendIdEvent) {
        if (event.type == "id_recently_viewed") {
            videoId = event.id
        } else if (event.type == "id_newest_releases") {
            videoId = event.id
        } else if (event.type == "id_intro_video") {
            videoId = event.id
        } else {
            topicId = event.id
        }
    }

    @Subscribe
    fun event(event: PlayVideoOfflineEvent) {
        val intent = Intent(this, event.activity::class.java)
        intent.putExtra("video_offline_url", event.videoUrl)
        intent.putExtra("file_name", event.videoTitle)
        intent.putExtra("video_desc", event.videoDescription)
        startActivity(intent)
    }

    /**
     * Opens Downloads in the same collapsed, locked layout as the "open_downloads" launch extra,
     * and sets hideDialog.
     */
    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun event(event: OpenDownloadsFromHomeEvent) {
        openFragment(DownloadsFragment())
        changeUIOfTabs("downloads")
        currentFragment = DownloadsFragment()
        findViewById<Guideline>(R.id.gl_tab_container).setGuidelinePercent(1f)
        findViewById<RelativeLayout>(R.id.rl_icon_holder).visibility =
            View.GONE
        findViewById<ImageView>(R.id.iv_hamburger).visibility =
            View.GONE
        navViewModelMenu.appPreferences.hideDialog = true
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun event(event: ShowTabBarEvent) {
        // This Handler uses the looper of the thread that delivers the event. After 3 s it
        // restores the tab bar and unlocks the drawer, unless the screen is in no-subscription
        // mode.
        Handler().postDelayed(Runnable {
            if (!openedFromNoSubsc) {
                findViewById<Guideline>(R.id.gl_tab_container).setGuidelinePercent(0.915f)
                findViewById<RelativeLayout>(R.id.rl_icon_holder).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.iv_hamburger).visibility =
                    View.VISIBLE
                navViewModelMenu.appPreferences.hideDialog = false
                findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                // An empty topic list means the drawer was never populated, for example when the
                // device was offline in onCreate. The adapter is rebound, the data requested again
                // and the observers registered.
                if (menuItemsArrList.isEmpty()) {
                    navViewModelMenu.getTopics()
                    val rvNavMenuOptions: RecyclerView = findViewById(R.id.nav_menu_options)
                    val layoutManagerNavMenu = LinearLayoutManager(rvNavMenuOptions.context)
                    rvNavMenuOptions.layoutManager = layoutManagerNavMenu
                    rvNavMenuOptions.adapter = menuListAdapter
                    navViewModelMenu.getProfilePicture()
                    observeViewModel()
                }
            }
        }, 3000)
    }

    @Subscribe
    fun event(event: CloseDialogEvent) {
        // After 1 s, the connection alert dialog is dismissed if it exists and is showing.
        Handler().postDelayed(Runnable {
            checkConnAlertDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }, 1000)
    }

    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun event(event: CloseTabBarEvent) {
        // currentFragment is lateinit, so it is checked for initialization before the type check,
        // which would otherwise throw if it was not yet assigned.
        if (::currentFragment.isInitialized) {
            // The tab bar collapses only while Downloads is the active tab. Other tabs ignore this
            // event.
            if (currentFragment is DownloadsFragment) {
                findViewById<Guideline>(R.id.gl_tab_container).setGuidelinePercent(1f)
                findViewById<RelativeLayout>(R.id.rl_icon_holder).visibility =
                    View.GONE
                findViewById<ImageView>(R.id.iv_hamburger).visibility =
                    View.GONE
                findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    /**
     * Stores the PayPal token and redirect URL, which the PaypalActivity branch of the
     * OpenActivityEvent handler sends later.
     */
    @Subscribe
    fun event(event: SendDataEvent) {
        paypalToken = event.param1
        paypalRedirectUrl = event.param2
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    /**
     * The Settings dialog is shown only when the user has permanently denied a permission, because
     * the system would no longer show the request prompt.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
