/*
 * Robolectric tests that open rewritten screens the way their callers do and check what each shows
 * from the backend replacement. Each test first stores a session in AppPreferences through signIn,
 * or registers directly through AppRun.call, because the screens read the token from preferences
 * as they start. open builds the Intent with typed extras and hands it to AppRun.launch. shown
 * forces a layout pass before the visible texts are read. Actions go through submit, which waits
 * on AppRun.settle, so that toasts, backend state and isFinishing can be asserted right after. The
 * billing test builds its dependencies by hand from NetworkModule and collects its flows with
 * timeouts.
 */
package com.garravan.bayyinah

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.di.NetworkModule
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity
import com.garravan.bayyinah.ui.give_gift.GiveGiftActivity
import com.garravan.bayyinah.ui.home.fragments.CampaignActivity
import com.garravan.bayyinah.ui.livestream.LivestreamActivity
import com.garravan.bayyinah.ui.livestream.OpenLiveStreamUrlActivity
import com.garravan.bayyinah.ui.splash_screen.SplashScreenActivity
import com.garravan.bayyinah.ui.stripe.MyPaymentActivity
import com.garravan.bayyinah.ui.subcategory.SubcategoryActivity
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The screens written anew, each opened as its callers open it and showing what it loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * A getter rather than a stored value, so each call returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A signed-in account (subscribed when [plan] is given), as the app stores it after sign-in. */
    private fun signIn(name: String, plan: Int? = null): String {
        // The nanoTime suffix gives every call a fresh address, so repeated sign-ups never hit an
        // address that is already registered.
        val email = "$name-${System.nanoTime()}@example.org"
        val token = AppRun.signUp(email, "Secret123!")
        plan?.let { AppRun.backend.subscribe(email, it) }
        // These are the same fields the screens read at start. isSubscribed is true only when a
        // plan was passed, for example signIn("card") stores false.
        AppPreferences(app).apply { this.token = token; this.email = email; isSubscribed = plan != null }
        return email
    }

    /** Opens [cls] with the extras its callers put. */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>) = AppRun.launch(cls, Intent(app, cls).apply {
        // Int and Boolean values keep their types so getIntExtra and getBooleanExtra find them.
        // Any other value goes in as its string, so "theme" to "photo" becomes a String extra and
        // a Long 2L would become "2".
        extras.forEach { (k, v) -> when (v) { is Int -> putExtra(k, v); is Boolean -> putExtra(k, v); else -> putExtra(k, v.toString()) } }
    })

    /** The texts on [screen] once its lists are laid out. */
    private fun shown(screen: Activity): List<String> {
        // Measuring and laying out the whole window at 1080×1920 makes lists create their row
        // views, so their texts exist when visibleTexts walks the views.
        screen.window.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        return AppRun.visibleTexts(screen)
    }

    /**
     * The view type is inferred at the call site, as in view<Button>(id), so no cast is needed.
     */
    private fun <T : android.view.View> Activity.view(id: Int): T = findViewById(id)

    /**
     * Types into the field, clicks the button and lets pending work finish, so toasts, backend
     * state and isFinishing reflect the request once this returns.
     */
    private fun submit(screen: Activity, field: EditText, text: String, button: Int) {
        field.setText(text)
        screen.view<Button>(button).performClick()
        AppRun.settle()
    }

    /**
     * The shadow records the last URL passed to loadUrl, and it is null if the WebView loaded
     * nothing.
     */
    private fun loadedUrl(screen: Activity, webView: Int) = shadowOf(screen.view<WebView>(webView)).lastLoadedUrl

    @Test
    fun subcategoryListsItsSeries() {
        signIn("subcat", plan = 1)
        // As CategoryActivity opens a subcategory row: Tafsir's "Short Surahs", which has series, not subcategories.
        val screen = open(SubcategoryActivity::class.java, "subcategory_id" to 2, "subcategory_name" to "Short Surahs", "sub_title" to "Tafsir", "theme" to "photo")
        val texts = shown(screen)
        // The failure message is the full list of shown texts. The match ignores case.
        assertTrue(texts.toString(), texts.any { it.equals("Al-Ikhlas", ignoreCase = true) })
        assertTrue(texts.toString(), "Tafsir" in texts)

        // Tafsir itself allows subcategories: those are listed instead of its series.
        val parent = open(SubcategoryActivity::class.java, "subcategory_id" to 1, "subcategory_name" to "Tafsir", "sub_title" to "Quran", "theme" to "steps")
        val listed = shown(parent)
        assertTrue(listed.toString(), listed.any { it.equals("Short Surahs", ignoreCase = true) })
        // This is a series title under Tafsir, and it must not appear when the subcategories are
        // listed in place of the series.
        assertFalse(listed.toString(), listed.any { it.equals("Al-Fatiha", ignoreCase = true) })
    }

    @Test
    fun cardPaymentRefusesAnEmptyCard() {
        signIn("card")
        // As the payment screen opens it with the plan and the SetupIntent's secret; nothing is confirmed with Stripe.
        val screen = open(MyPaymentActivity::class.java, "id" to 1, "client_secret_stripe" to "seti_1_secret_1")
        screen.view<Button>(R.id.btn_pay).performClick()
        // The empty-field check raises this toast directly on the click, before any call to
        // Stripe.
        assertEquals(screen.getString(R.string.payment_fields_empty_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun verifyEmailCodeMarksAccountVerified() {
        val email = "verify-${System.nanoTime()}@example.org"
        // Registers through the API rather than signIn, so the account stays unverified and only
        // the token is stored for the screen.
        val token = AppRun.call("POST", "auth/register", mapOf("first_name" to "Amina", "last_name" to "Reader",
            "email" to email, "password" to "Secret123!", "password_confirmation" to "Secret123!"))
            .getAsJsonObject("data").get("token").asString
        AppPreferences(app).token = token
        val screen = open(VerifyEmailActivity::class.java, "verify_from" to "new_sign_up")
        val field = screen.view<android.view.View>(R.id.layout_confirmation_code).findViewById<EditText>(R.id.et_text_input)

        // A wrong code must leave the account unverified and keep the screen open.
        submit(screen, field, "000000", R.id.btn_verify)
        assertTrue(AppRun.call("GET", "auth/me", token = token).getAsJsonObject("data").get("verified").asBoolean.not())
        assertFalse(screen.isFinishing)

        // The backend replacement returns the code it issued for this address, so this submission
        // succeeds.
        submit(screen, field, AppRun.backend.verifyCode(email), R.id.btn_verify)
        assertTrue(AppRun.call("GET", "auth/me", token = token).getAsJsonObject("data").get("verified").asBoolean)
        assertEquals("Your e-mail address has been verified.", ShadowToast.getTextOfLatestToast())
        // After verification the next screen started is the splash screen.
        assertTrue(AppRun.next() is SplashScreenActivity)
    }

    @Test
    fun forgotPasswordShowsTheServersMessage() {
        val email = signIn("forgot")
        // Clearing the token makes the reset request run as a signed-out user. The address
        // returned by signIn is still used below.
        AppPreferences(app).token = null
        val screen = AppRun.launch(ForgotPasswordActivity::class.java)
        val field = screen.view<android.view.View>(R.id.email_viewholder).findViewById<EditText>(R.id.et_text_input)

        submit(screen, field, "nobody-${System.nanoTime()}@example.org", R.id.btn_submit)
        // The check uses contains, so the toast only has to include the server's message, and the
        // full toast text is the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().contains("We can't find a user with that e-mail address."))
        assertFalse(screen.isFinishing)

        submit(screen, field, email, R.id.btn_submit)
        assertEquals("We have e-mailed your password reset link.", ShadowToast.getTextOfLatestToast())
        // Only the successful request finishes the screen. The failed one above left it open.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun webPagesShowTheirUrl() {
        // Support Quran Learners, from the drawer's Membership entry: the campaign page with the user's token.
        AppRun.drawer(AppRun.startSignedIn(), "Membership", "Support Quran Learners")
        val dua = AppRun.next()!!
        // The expected URL is a fixed prefix followed by the stored token, so a token "abc" gives
        // ".../campaign/basic/details/abc".
        assertEquals("https://streaming.example/campaign/basic/details/" + AppPreferences(app).token, loadedUrl(dua, R.id.dua_web_view))

        // Reads data.campaign.button.url from the home intro response, the value the caller passes
        // as the redirect extra.
        val campaignUrl = AppRun.call("GET", "intro-video/home", token = AppPreferences(app).token)
            .getAsJsonObject("data").getAsJsonObject("campaign").getAsJsonObject("button").get("url").asString
        val campaign = open(CampaignActivity::class.java, "campaign_redirect_url" to campaignUrl)
        assertEquals(campaignUrl, loadedUrl(campaign, R.id.wv_campaign))

        val checkout = "https://paypal.example/checkoutnow?token=EC-1"
        val paypal = open(PaypalActivity::class.java, "token" to "EC-1", "redirect_url" to checkout, "isChangeInfoPaypal" to true)
        assertEquals(checkout, loadedUrl(paypal, R.id.wv_paypal))
        // Opening the PayPal screen stores the "token" extra in preferences as paypalToken.
        assertEquals("EC-1", AppPreferences(app).paypalToken)
    }

    @Test
    fun livestreamNotificationOpensTheRunningStream() {
        signIn("live", plan = 1)
        // The running stream has no embed code, so the screen hands it to the player screen.
        val screen = open(OpenLiveStreamUrlActivity::class.java, "notification_type" to "livestream")
        // The shadow application holds the Intent the screen started, or null if none, hence the
        // safe calls.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LivestreamActivity::class.java.name, next?.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun giveGiftListsCountriesWithApplicants() {
        signIn("applicant")
        // An empty-bodied application from a first account makes the applicant totals non-zero.
        // They are read from the guest endpoint before the sponsor signs in.
        AppRun.call("POST", "gift/apply", emptyMap(), token = AppPreferences(app).token)
        val meta = AppRun.call("GET", "guest/gift/applicants").getAsJsonObject("meta")
        // This overwrites the stored token, so the gift screen runs as the sponsor on plan 2.
        signIn("sponsor", plan = 2)

        val screen = AppRun.launch(GiveGiftActivity::class.java)
        val countries = screen.view<Spinner>(R.id.sp_countries).adapter
        assertTrue((0 until countries.count).map { countries.getItem(it) }.contains("United States"))
        // The screen shows each total exactly as the JSON value's string, for example "1".
        assertEquals(meta.get("total").asString, screen.view<TextView>(R.id.tv_applicants_number).text.toString())
        assertEquals(meta.get("total_received").asString, screen.view<TextView>(R.id.tv_gifted_applicants_number).text.toString())
    }

    @Test
    fun billingWithoutPlayStoreSellsNothing() = runBlocking {
        // Built as the app's Hilt modules build it.
        val api = NetworkModule.providePostApi(NetworkModule.provideRetrofitInterface(NetworkModule.provideOkHttpClient(app)))
        val billing = BillingDataSource(app, api, AppPreferences(app))
        // Gives the billing client's connection attempt time to finish before the flows are read.
        AppRun.settle(500)
        assertFalse(billing.billingAvailability.first())
        for (sku in BillingUtils.SUBSCRIPTION_SKUS) {
            assertFalse(billing.isPurchased(sku).first())
            assertFalse(billing.canPurchase(sku).first())
        }
        // UNDISPATCHED runs the collector up to its first suspension right away, so it is already
        // collecting when launchBillingFlow emits. If no error arrives within 5 s, withTimeout
        // throws and the test fails.
        val error = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { billing.errorPurchase.first() } }
        // withTimeoutOrNull turns "no purchase within 1 s" into null, which is what the last
        // assertion expects.
        val news = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(1_000) { billing.newPurchases.first() } }
        // Robolectric builds and sets up a plain Activity as the host the flow is launched from.
        billing.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), BillingUtils.SUBSCRIPTION_SKUS[0])
        assertEquals(app.getString(R.string.something_went_wrong), error.await())
        // After the failure the in-process flag is expected to be false again.
        assertFalse(billing.billingFlowInProcess.first())
        assertEquals(null, news.await())
    }
}
