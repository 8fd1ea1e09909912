package com.garravan.bayyinah

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.Backend
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Runs the app as its users do: the backend replacement on loopback, screens started the way Android starts them. */
object AppRun {
    val backend: Backend get() = Backend.start()

    private val http = OkHttpClient()

    /** Calls the backend as any client would; returns the parsed JSON body. */
    fun call(method: String, path: String, body: Map<String, Any?>? = null, token: String? = null): JsonObject {
        backend
        val request = Request.Builder().url(BuildConfig.BASE_URL + path)
            .method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) })
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Registers a complete, verified account with the backend and returns its bearer token. */
    fun signUp(email: String, password: String): String {
        val token = call("POST", "auth/register", mapOf("first_name" to "Amina", "last_name" to "Reader", "email" to email,
            "password" to password, "password_confirmation" to password, "address" to "1 Main St", "birthday" to "1990-01-01",
            "post_code" to "10001", "country" to "US", "state" to "New York"))
            .getAsJsonObject("data").get("token").asString
        call("PUT", "email/verify", mapOf("code" to backend.verifyCode(email)), token)
        return token
    }

    private val shown = mutableListOf<Activity>()
    private var current: ActivityController<out Activity>? = null
    private var providersOf: Application? = null

    /** Creates the manifest's content providers once per app, as Android does at process start (SDKs start from theirs). */
    private fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        if (providersOf === app) return
        providersOf = app
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { @Suppress("UNCHECKED_CAST") Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>) }
    }

    /**
     * Ends what [screen], of an earlier test's app, left in the process, as its process's end would: it and its fragments
     * leave the process-wide EventBus (a profile tab left open would answer the next test's events), it leaves AppCompat's
     * active screens (which a night-mode change recreates), and its view models' work ends (a declined gift's 4 s wait
     * would otherwise open the main screen in the next test's app).
     */
    private fun end(screen: Activity) {
        fun fragments(fm: FragmentManager): List<Any> =
            fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }
        val bus = EventBus.getDefault()
        (listOf(screen) + ((screen as? FragmentActivity)?.supportFragmentManager?.let(::fragments) ?: emptyList()))
            .filter(bus::isRegistered).forEach(bus::unregister)
        (screen as? AppCompatActivity)?.run { delegate.onDestroy(); viewModelStore.clear() }
    }

    /**
     * Creates and resumes [cls] (with [intent]'s extras) over the screen shown before, which is stopped as
     * Android stops it (and destroyed when it finished itself), and lets the new screen's first work finish.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        backend
        startProviders()
        // Screens of an earlier test's app are gone on a device, with its process.
        shown.removeAll { old -> (old.application !== RuntimeEnvironment.getApplication()).also { if (it) end(old) } }
        current?.takeIf { it.get().application === RuntimeEnvironment.getApplication() }?.let { if (!it.get().isDestroyed) { it.pause().stop(); if (it.get().isFinishing) it.destroy() } }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        current = controller
        shown += controller.get()
        settle()
        return controller.get()
    }

    /** The user leaves the app from the screen shown and comes back to it. */
    fun leaveAndReturn() {
        current!!.pause().stop().restart().resume()
        settle(300)
    }

    /** Runs the main looper while background calls to the backend come back, for [millis]. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits up to [millis] for the app to start another screen, and starts it as Android would. */
    fun next(millis: Long = 10_000): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = app.nextStartedActivity
            if (intent?.component != null) {
                @Suppress("UNCHECKED_CAST")
                return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            }
            Thread.sleep(20)
        }
        return null
    }

    /** Follows the screens the app opens by itself from [start] until it stays on one. */
    fun follow(start: Activity): Activity {
        var screen = start
        while (true) screen = next(6_000) ?: return screen
    }

    /** The texts a user sees on [activity]. */
    fun visibleTexts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /**
     * Signs up [email] (subscribed to [plan] through the test's own hook, when given) and signs it in on this
     * device, stored as the app stores a sign-in; returns the token.
     */
    fun signIn(email: String, password: String = "Secret123!", plan: Int? = null): String {
        signUp(email, password)
        plan?.let { backend.subscribe(email, it) }
        val data = call("POST", "auth/login", mapOf("email" to email, "password" to password)).getAsJsonObject("data")
        com.garravan.bayyinah.data.AppPreferences(RuntimeEnvironment.getApplication()).apply {
            this.password = password
            val signedIn = Gson().fromJson(data, com.garravan.bayyinah.model.sign_in.SignInDataResponse::class.java)
            setUserPrefs(signedIn)
            next_payment_at = signedIn.user?.subscription?.next_payment_at
            isSubscriptionActive = signedIn.user?.subscription?.active == true
            isSubscribed = plan != null
        }
        return data.get("token").asString
    }

    /** Starts the app from its launcher screen and follows it to the screen it stays on. */
    fun start(): Activity = follow(launch(com.garravan.bayyinah.ui.splash_screen.SplashScreenActivity::class.java))

    /**
     * Registers [email] (subscribed to [plan] through the test's own hook, when given), starts the app, types the
     * account into its sign-in screen and presses Sign in; returns the screen the app then stays on.
     */
    fun startSignedIn(email: String = "user-${System.nanoTime()}@example.org", password: String = "Secret123!", plan: Int? = 1): Activity {
        signUp(email, password)
        plan?.let { backend.subscribe(email, it) }
        val screen = start() as com.garravan.bayyinah.ui.sign_in.SignInActivity
        screen.binding.emailHolder.etTextInput.setText(email)
        screen.binding.passwordViewholder.etTextInput.setText(password)
        screen.binding.btnSignIn.performClick()
        settle()
        return follow(screen)
    }

    /** Taps the drawer row [label] of the main screen [main] (then its child row [child]), as a user opens the drawer's entries. */
    fun drawer(main: Activity, label: String, child: String? = null) {
        val menu = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.nav_menu_options)
        val row = (0 until menu.adapter!!.itemCount).firstNotNullOf { pos ->
            menu.scrollToPosition(pos); frame()
            menu.findViewHolderForAdapterPosition(pos)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tv_menu_options).text.toString() == label }
        }
        row.findViewById<View>(R.id.rl_nav_listview_item).performClick()
        if (child != null) {
            val children = row.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_menu_child)
            frame()
            (0 until children.childCount).map { children.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_child_item).text.toString() == child }
                .findViewById<View>(R.id.ll_holder).performClick()
        }
        settle(300)
    }

    /** The text of the last toast the app showed. */
    fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()

    /** Lets the main looper's clock run on for [millis], so pending layout passes (lists filling their rows) happen. */
    fun frame(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
}

/** A verified account subscribed to plan 1 and signed in on this device as sign-in stores it; returns its token. */
fun AppRun.signedIn(email: String = "user-${System.nanoTime()}@example.org", password: String = "Secret123!") =
    signIn(email, password, plan = 1)

/** Swipes row [pos] of [list] to the left until its buttons show, and taps the first one, as ItemSwipeHelper expects. */
fun AppRun.swipeAndTap(list: androidx.recyclerview.widget.RecyclerView, pos: Int) {
    val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
        .filterIsInstance<androidx.recyclerview.widget.ItemTouchHelper>().first()
    val swipe = androidx.recyclerview.widget.ItemTouchHelper::class.java.getDeclaredField("mCallback")
        .apply { isAccessible = true }.get(helper) as androidx.recyclerview.widget.ItemTouchHelper.Callback
    val row = list.findViewHolderForAdapterPosition(pos)!!
    val item = row.itemView
    swipe.onChildDraw(android.graphics.Canvas(), list, row, -item.width.toFloat(), 0f, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE, true)
    swipe.onSwiped(row, androidx.recyclerview.widget.ItemTouchHelper.LEFT)
    val at = IntArray(2).also { list.getLocationOnScreen(it) }
    val x = item.right - 5f; val y = (item.top + item.bottom) / 2f
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        val e = android.view.MotionEvent.obtain(0, 0, action, x + at[0], y + at[1], 0).apply { offsetLocation(-at[0].toFloat(), -at[1].toFloat()) }
        shadowOf(list).onTouchListener.onTouch(list, e)
    }
    settle()
}
