/*
 * Checks the main screen's bottom tabs, its links and its offline dialog, for a subscribed user
 * signed in before each test. The @Before stores the MainActivity and the token and lets the first
 * frame and loads settle, so every test starts on the home tab with data in place. tab taps an
 * icon and returns the texts then visible. assertShown matches any visible text that contains the
 * wanted one. Started activities are checked through the shadow application's recorded intents
 * rather than by running them.
 */
package com.garravan.bayyinah.jobs

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.ui.home.fragments.CampaignActivity
import com.garravan.bayyinah.ui.history.HistoryActivity
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogThreeOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/** The main screen's bottom tabs, opened as a signed-in subscribed user taps them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class MainTabsJobsTest {
    /**
     * A unique address per run, so notifications and shares on the backend belong only to this
     * test's user.
     */
    private val email = "user-${System.nanoTime()}@example.org"
    private lateinit var token: String
    private lateinit var screen: MainActivity

    @Before fun signIn() {
        screen = AppRun.startSignedIn(email) as MainActivity
        token = AppPreferences(RuntimeEnvironment.getApplication()).token!!
        // A frame and a settle let the home tab draw and load before any test reads it.
        AppRun.frame(); AppRun.settle()
    }

    private fun main() = screen

    /** Taps the bottom tab [icon] and returns the texts shown once its screen has loaded. */
    private fun tab(screen: MainActivity, icon: Int): List<String> {
        screen.findViewById<View>(icon).performClick()
        // The tab loads asynchronously; settling, drawing a frame and settling again makes its
        // texts visible.
        AppRun.settle(); AppRun.frame(); AppRun.settle(300)
        return AppRun.visibleTexts(screen)
    }

    /**
     * A wanted text counts as shown if any visible text contains it, so labels with extra words
     * still match.
     */
    private fun assertShown(texts: List<String>, vararg wanted: String) =
        wanted.forEach { assertTrue("'$it' not in $texts", texts.any { t -> t.contains(it) }) }

    @Test
    fun homeShowsTheBackendsSectionsAndItsLinks() {
        val texts = AppRun.visibleTexts(main())
        assertShown(texts, "Welcome", "Support the campaign", "Quran", "Arabic", "Dream Intensive day 1", "What is a sentence")
        // The shadow application records started activities, and nextStartedActivity takes the
        // oldest one not yet read.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        screen.findViewById<View>(R.id.tv_see_all).performClick(); AppRun.settle(300)
        assertEquals(HistoryActivity::class.java.name, started.nextStartedActivity?.component?.className)
        screen.findViewById<View>(R.id.btn_donate).performClick(); AppRun.settle(300)
        val campaign = started.nextStartedActivity!!
        assertEquals(CampaignActivity::class.java.name, campaign.component?.className)
        // The donate link hands the campaign page address to CampaignActivity as an extra.
        assertEquals("https://streaming.example/campaign/basic/details/", campaign.getStringExtra("campaign_redirect_url"))

        // The drawer's picture opens the profile; the Home tab then brings the home screen back.
        screen.findViewById<View>(R.id.circle_iv_profile).performClick(); AppRun.settle(); AppRun.frame()
        // The profile opened from the drawer's picture shows the signed-in address.
        assertShown(AppRun.visibleTexts(screen), email)
        assertShown(tab(screen, R.id.iv_home_icon), "Welcome")
    }

    @Test
    fun notificationsAreListedAndMarkedRead() {
        val sharer = "sharer-${System.nanoTime()}@example.org"
        // A second user signs up and subscribes, then shares the subscription with the test user;
        // this gives the test user the one notification listed.
        val sharerToken = AppRun.signUp(sharer, "Secret123!").also { AppRun.backend.subscribe(sharer, 1) }
        AppRun.call("PUT", "subscription/share", mapOf("email" to email), sharerToken)
        val texts = tab(main(), R.id.iv_notifications_icon)
        assertShown(texts, "shared a subscription with you")
        AppRun.start() // the main screen marks them read when it next starts
        val notes = AppRun.call("GET", "user/notification", token = token).getAsJsonArray("data")
        // The check needs exactly one notification, and read_at must be present and not JSON null;
        // a missing field makes the comparison false.
        assertTrue(notes.size() == 1 && notes[0].asJsonObject.get("read_at")?.isJsonNull == false)
    }

    @Test
    fun profileShowsNameAndPlanAndSharesTheSubscription() {
        val screen = main()
        assertShown(tab(screen, R.id.iv_profile_icon), "Amina", "Reader", email, "Monthly plan")
        // These steps open the shared-subscription view, the add form and the address field, then
        // submit the address.
        screen.findViewById<View>(R.id.tv_shared_subscription).performClick(); AppRun.settle()
        screen.findViewById<View>(R.id.iv_add_shared_subscription).performClick(); AppRun.settle(300)
        screen.findViewById<EditText>(R.id.et_add_email).setText("friend@example.org")
        screen.findViewById<View>(R.id.iv_add).performClick(); AppRun.settle(); AppRun.frame(); AppRun.settle(300)
        assertShown(AppRun.visibleTexts(screen), "friend@example.org")
        // The backend must list the shared address too, not only the screen.
        assertTrue(AppRun.call("GET", "subscription/shared", token = token).getAsJsonArray("data").toString().contains("friend@example.org"))

        // Signed in without a subscription, the app starts on the plans; their menu opens the profile alone: name,
        // e-mail and gift queue position.
        val applicant = "applicant-${System.nanoTime()}@example.org"
        // The applicant signs in without a subscription and applies for a gift, which puts them in
        // the queue the profile reports.
        AppRun.call("POST", "gift/apply", emptyMap(), AppRun.signIn(applicant))
        // With no subscription, a fresh start lands on the plans screen rather than the main
        // screen.
        val plans = AppRun.start() as SubscriptionPlanActivity
        plans.binding.ivMenuSubsc.performClick()
        plans.tvGoToProfile.performClick()
        val profile = AppRun.next() as MainActivity
        AppRun.frame(); AppRun.settle()
        assertShown(AppRun.visibleTexts(profile), "Amina", applicant, "Your position in the queue")
    }

    @Test
    fun downloadsShowTheEmptyStateWithoutDownloads() {
        val screen = main()
        // With no downloads saved, the tab must show its blank state and not the error view.
        tab(screen, R.id.iv_downloads_icon)
        val blank = screen.findViewById<View>(R.id.rl_downloads_list_blank)
        assertNotNull(blank)
        assertTrue(blank.isShown && !screen.findViewById<View>(R.id.rl_errors).isShown)
    }

    @Test
    fun offlineDialogClosesOnlineAndOpensDownloads() {
        val manager = screen.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        @Suppress("DEPRECATION") val online = manager.activeNetworkInfo
        // Switching the network sets the saved active network info, or null when down, and calls
        // every registered callback with a new network of id 1, the way a real change would reach
        // the app.
        fun network(up: Boolean) {
            connectivity.setActiveNetworkInfo(if (up) online else null)
            connectivity.networkCallbacks.forEach { if (up) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1)) }
            AppRun.settle(300)
        }
        // Losing the network shows the three-option dialog of type internet_conn.
        network(false)
        val dialog = ShadowDialog.getLatestDialog() as BayyinahDialogThreeOptions
        assertTrue(dialog.isShowing && dialog.type == "internet_conn")
        // The same dialog closes when the network comes back, without the user touching it.
        network(true)
        assertFalse(dialog.isShowing)
        network(false)
        // Its neutral button opens the Downloads tab, which is blank here, and hides the menu
        // button.
        dialog.findViewById<View>(R.id.btn_neutral).performClick(); AppRun.settle(300); AppRun.frame()
        assertTrue(screen.findViewById<View>(R.id.rl_downloads_list_blank).isShown)
        assertFalse(screen.findViewById<View>(R.id.iv_hamburger).isShown)
    }
}
