package com.garravan.bayyinah.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.databinding.CustomTextInputBinding
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftActivity
import com.garravan.bayyinah.ui.deactivate.DeactivateActivity
import com.garravan.bayyinah.ui.give_gift.GiveGiftActivity
import com.garravan.bayyinah.ui.give_gift.fragments.GiveGiftEmailFragment
import com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students.GiveGiftToDreamStudentsActivity
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.stripe.MyPaymentActivity
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardActivity
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalActivity
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalDetailsActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Plans, payments (declined or left unpaid by the payment services), managing a subscription from the Profile tab,
 * and gifts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SubscriptionJobsTest {
    /**
     * Each payment path below ends with this toast.
     */
    private val declined = "The payment service declined the request."
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the currently stored token on every use; !! throws once it is cleared.
     */
    private val token get() = AppPreferences(app).token!!
    /**
     * nanoTime makes each address new, so registration never meets an existing account.
     */
    private fun email(tag: String) = "$tag-${System.nanoTime()}@example.org"
    private fun me(token: String = this.token) = AppRun.call("GET", "auth/me", token = token).getAsJsonObject("data")

    /** Types a card into the four card fields and presses [submit]. */
    private fun payByCard(number: CustomTextInputBinding, holder: CustomTextInputBinding, cvv: CustomTextInputBinding,
                          exp: CustomTextInputBinding, submit: View) {
        // Clears earlier toasts, so the toast checked afterwards comes from this payment.
        ShadowToast.reset()
        listOf(number to "4111 1111 1111 1111", holder to "Amina Reader", cvv to "123", exp to "12/30")
            .forEach { (field, text) -> field.etTextInput.setText(text) }
        submit.performClick()
        // A longer wait than other steps before the toast is read.
        AppRun.settle(2500)
    }

    private fun payByCard(screen: PayCreditCardActivity) = with(screen.binding) { payByCard(lCardNumber, lCardHolderName, lCvv, lExp, btnSubmitPayment) }

    /** A new account without a subscription signs in, picks plan [page] and presses Continue. */
    private fun paymentsForPlan(page: Int = 0): PaymentsActivity {
        // plan = null gives an account with no subscription, which lands on the plans screen.
        val plans = AppRun.startSignedIn(plan = null) as SubscriptionPlanActivity
        // Pages count from 0. Page 1 is plan id 2, "Yearly" at 99.99; page 0 is the 11.99 plan.
        plans.binding.vpContainer.currentItem = page
        plans.binding.btnContinue.performClick()
        return AppRun.next() as PaymentsActivity
    }

    /** Signs in [email] (registered by the test) on the sign-in screen and follows the app to where it stays. */
    private fun startAs(email: String): Activity {
        val screen = AppRun.start() as SignInActivity
        screen.binding.emailHolder.etTextInput.setText(email)
        screen.binding.passwordViewholder.etTextInput.setText("Secret123!")
        screen.binding.btnSignIn.performClick()
        AppRun.settle()
        // Returns the screen the app ends on after sign-in.
        return AppRun.follow(screen)
    }

    /** Opens the Profile tab of [main]. */
    private fun profile(main: Activity): MainActivity {
        main.findViewById<View>(R.id.iv_profile_icon).performClick()
        AppRun.settle(); AppRun.frame(); AppRun.settle(300)
        return main as MainActivity
    }

    /** Taps the button [id] of [screen], which the user must see. */
    private fun tap(screen: Activity, id: Int) = screen.findViewById<View>(id).let { assertTrue(screen.resources.getResourceEntryName(id), it.isShown); it.performClick() }

    /** Presses Submit on the PayPal details screen: the payment service declines, and the app says so. */
    private fun submitIsDeclined(details: PaypalDetailsActivity) {
        ShadowToast.reset()
        details.binding.btnSubmitPayment.performClick()
        AppRun.settle()
        assertEquals(declined, AppRun.lastToast())
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as BayyinahDialogTwoOptions).btnOk.performClick()
        AppRun.settle()
    }

    @Test
    fun choosingAPlanOpensItsPaymentScreen() {
        val screen = paymentsForPlan(page = 1)
        assertEquals(2, screen.intent.getIntExtra("id", -1))
        val texts = AppRun.visibleTexts(screen)
        assertTrue(texts.toString(), "Yearly" in texts && texts.any { it.contains("99.99") })
        // The Play Store button must stay gone.
        assertEquals("Play billing is unavailable here", View.GONE, screen.binding.btnPlayStore.visibility)
    }

    @Test
    fun stripeCardScreenGetsTheSetupIntent() {
        paymentsForPlan().binding.btnStripe.performClick()
        val card = AppRun.next() as MyPaymentActivity
        // Stripe's own service confirms the card and can't be had here: the walk stops at the card screen.
        assertTrue(card.intent.getStringExtra("client_secret_stripe")!!.startsWith("seti_"))
        assertTrue(card.binding.cardInputWidget.isShown)
        // Reaching the card screen subscribes no one.
        assertFalse(me().get("subscribed").asBoolean)
    }

    @Test
    fun googlePayIsLeftUnpaid() {
        val screen = paymentsForPlan()
        screen.binding.gPayBtn.performClick()
        AppRun.settle()
        // The loader stays up, no screen opens, and the account stays unsubscribed.
        assertEquals(View.VISIBLE, screen.binding.rlLoader.visibility)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertFalse(me().get("subscribed").asBoolean)
    }

    @Test
    fun paypalShowsThePayerThenThePaymentIsDeclined() {
        paymentsForPlan().binding.btnPaypal.performClick()
        val paypal = AppRun.next() as PaypalActivity
        val page = shadowOf(paypal.binding.wvPaypal)
        // The loaded page carries the PayPal token the app stored.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.endsWith("token=" + AppPreferences(app).paypalToken))
        // PayPal's page sends the payer back to the app's return link.
        val back = object : WebResourceRequest {
            // The return link with PayPal's token and PayerID query, as a redirect in the main
            // frame.
            override fun getUrl() = Uri.parse(paypal.getString(R.string.paypal_return_link) + "?token=x&PayerID=P1")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the app takes the link itself instead of loading it, and opens the details
        // screen.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(paypal.binding.wvPaypal, back))
        val details = AppRun.next() as PaypalDetailsActivity
        assertEquals(me().get("email").asString, details.aeEmail.text.toString())
        assertEquals("11.99", details.aeAmount.text.toString())
        submitIsDeclined(details)
        assertFalse(me().get("subscribed").asBoolean)
    }

    @Test
    fun paypalGiftByEmailIsDeclined() {
        AppRun.signedIn()
        // Preferences are set directly so the details screen opens in gift-by-email mode without
        // walking there.
        AppPreferences(app).apply { paypalToken = "EC-1"; isGiftEmail = true; giftedEmail = "friend@example.org" }
        submitIsDeclined(AppRun.launch(PaypalDetailsActivity::class.java))
    }

    @Test
    fun historyShowsTheSubscription() {
        val email = email("history")
        AppRun.signIn(email)
        // Plan 2 is shown as "Yearly plan".
        AppRun.backend.subscribe(email, 2)
        val screen = AppRun.launch(SubscriptionHistoryActivity::class.java)
        AppRun.frame()
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).any { it.contains("Yearly plan") })
    }

    @Test
    fun changingThePlanFromTheProfileIsDeclined() {
        val main = profile(AppRun.startSignedIn())
        tap(main, R.id.btnChangeSubscription)
        ShadowToast.reset()
        confirm()
        assertEquals(declined, AppRun.lastToast())
        // The plan stays id 1, the one startSignedIn subscribed to.
        assertEquals(1, me().getAsJsonObject("subscription").getAsJsonObject("plan").get("id").asInt)
    }

    @Test
    fun cancellingFromTheProfileAfterTheSurveyEndsTheSubscription() {
        val main = profile(AppRun.startSignedIn())
        tap(main, R.id.btnCancelSubscription)
        val survey = AppRun.next() as DeactivateActivity
        AppRun.frame()
        survey.findViewById<RadioGroup>(R.id.rg_answers).check(0)
        survey.binding.btnDeleteAccount.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        assertEquals(survey.getString(R.string.plan_success_canceled), AppRun.lastToast())
        assertTrue(survey.isFinishing)
        // The subscription remains on the account but is marked cancelled.
        assertTrue(me().getAsJsonObject("subscription").get("subscription_canceled").asBoolean)
    }

    @Test
    fun changingPaymentInformationByCardIsDeclined() {
        val main = profile(AppRun.startSignedIn())
        tap(main, R.id.btnChangePaymentInformation)
        // The change must be confirmed before the card screen opens.
        confirm()
        val screen = AppRun.next() as ChangePaymentInformationWithCCActivity
        with(screen.binding) { payByCard(lCardNumber, lCardHolderName, lCvv, lExp, btnSubmitPayment) }
        assertEquals(declined, AppRun.lastToast())
    }

    @Test
    fun stripeSubscriberOpensTheBillingPortal() {
        val email = email("stripe")
        AppRun.signUp(email, "Secret123!")
        // A subscription through "stripe" shows btnCancelStripe, which opens the billing portal in
        // a browser.
        AppRun.backend.subscribe(email, 1, "stripe")
        val main = profile(startAs(email))
        tap(main, R.id.btnCancelStripe)
        AppRun.settle()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertTrue(browser.dataString!!.contains("stripe/portal"))
    }

    @Test
    fun inviteeLeavesTheSharedSubscription() {
        val owner = email("owner")
        val ownerToken = AppRun.signUp(owner, "Secret123!").also { AppRun.backend.subscribe(owner, 1) }
        val invitee = email("invitee")
        // The owner shares by e-mail before the invitee exists.
        AppRun.call("PUT", "subscription/share", mapOf("email" to invitee), ownerToken)
        // The invitee signs up inside the call and approves with its own token.
        AppRun.call("PUT", "subscription/shared/approve", mapOf("status" to true), AppRun.signUp(invitee, "Secret123!"))
        val main = profile(startAs(invitee))
        tap(main, R.id.btnCustomized)
        confirm()
        assertEquals(main.getString(R.string.active_subscription_text), AppRun.lastToast())
        assertTrue(AppRun.next() is SubscriptionPlanActivity)
        // Leaving removes the invitee from the owner's shared list.
        assertEquals(0, AppRun.call("GET", "subscription/shared", token = ownerToken).getAsJsonArray("data").size())
    }

    @Test
    fun applyForGiftQueuesOnceThenSaysAlreadyApplied() {
        val token = AppRun.signIn(email("apply"))
        // The first pass applies, and the second gets the backend's already-applied message.
        repeat(2) {
            val screen = AppRun.launch(ApplyForGiftActivity::class.java)
            screen.binding.btnApplyForGift.performClick()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok).performClick()
            AppRun.settle()
            val expected = if (it == 0) screen.getString(R.string.applied_success_message) else "You have already applied for a gift."
            assertEquals(expected, screen.binding.tvMessageGift.text.toString())
        }
        // The application holds a place in the queue, numbered from 1.
        assertTrue(AppRun.call("GET", "gift/applicant-position", token = token).getAsJsonObject("data").get("queue_number").asInt >= 1)
    }

    /** Two learners of the United States apply; on the gift screen's country tab [gift] the user chooses two gifts for them and sends them. */
    private fun giveTwoToTheUnitedStates(gift: GiveGiftActivity): PaymentsActivity {
        AppRun.settle()
        val countries = gift.findViewById<Spinner>(R.id.sp_countries)
        // first() throws if the spinner has no "United States".
        countries.setSelection((0 until countries.adapter.count).first { countries.adapter.getItem(it) == "United States" })
        gift.findViewById<View>(R.id.btn_add_country).performClick()
        AppRun.frame()
        // Raises the count for the added country from 1 to 2: 2 × 99.99 = 199.98.
        gift.findViewById<RecyclerView>(R.id.rv_bulk_gifts).getChildAt(0).findViewById<View>(R.id.iv_arrow_up).performClick()
        gift.findViewById<View>(R.id.btn_send_gift_country).performClick()
        val payments = AppRun.next() as PaymentsActivity
        assertEquals("United States (2 gift/s)", payments.binding.tvBulkCountries.text.toString())
        assertTrue(AppRun.visibleTexts(payments).toString(), AppRun.visibleTexts(payments).any { it.contains("199.98") })
        payments.binding.btnCreditCard.performClick()
        return payments
    }

    /**
     * Each applicant signs up and applies with its own token, so the United States has two
     * applicants.
     */
    private fun twoApplicants() = repeat(2) { AppRun.call("POST", "gift/apply", emptyMap(), AppRun.signUp(email("applicant"), "Secret123!")) }

    @Test
    fun giftsToACountryPaidByCardAreDeclined() {
        twoApplicants()
        val main = AppRun.startSignedIn()
        AppRun.drawer(main, "Membership", "Give a gift")
        giveTwoToTheUnitedStates(AppRun.next() as GiveGiftActivity)
        payByCard(AppRun.next() as PayCreditCardActivity)
        assertEquals(declined, AppRun.lastToast())
    }

    @Test
    fun guestGiftsToACountryFromTheSignInScreenAreDeclined() {
        twoApplicants()
        val signIn = AppRun.start() as SignInActivity
        signIn.binding.ivGiveGiftOutside.performClick()
        // The dialog from the outside gift icon is dismissed before the gift link is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok_one).performClick()
        signIn.tvGiveGift.performClick()
        // Started from sign-in, the gift flow marks the payment screen as such.
        assertTrue(giveTwoToTheUnitedStates(AppRun.next() as GiveGiftActivity).isFromSignIn)
        payByCard(AppRun.next() as PayCreditCardActivity)
        assertEquals(declined, AppRun.lastToast())
    }

    @Test
    fun giftByEmailPaidByCardIsDeclined() {
        AppRun.signedIn()
        val screen = AppRun.launch(GiveGiftActivity::class.java)
        screen.binding.tvGiveGiftEmail.performClick()
        AppRun.settle(300)
        // single() fails unless exactly one e-mail tab fragment is attached.
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<GiveGiftEmailFragment>().single()
        tab.binding.layoutEmail.etTextInput.setText("friend@example.org")
        tab.binding.btnSendGiftEmail.performClick()
        val payments = AppRun.next() as PaymentsActivity
        assertEquals("friend@example.org", payments.intent.getStringExtra("give_gift_email"))
        payments.binding.btnCreditCard.performClick()
        payByCard(AppRun.next() as PayCreditCardActivity)
        assertEquals(declined, AppRun.lastToast())
    }

    @Test
    fun giftToDreamStudentsPaidByCardIsDeclined() {
        AppRun.signedIn()
        AppRun.launch(GiveGiftToDreamStudentsActivity::class.java).binding.btnGiveAGiftToDreamStudents.performClick()
        val payments = AppRun.next() as PaymentsActivity
        assertEquals("give_a_gift_to_dream_students", payments.intent.getStringExtra("gift_type"))
        payments.binding.btnCreditCard.performClick()
        payByCard(AppRun.next() as PayCreditCardActivity)
        assertEquals(declined, AppRun.lastToast())
    }

    /** Rule: server codes route the user — 1001 (profile incomplete) to complete-profile, 1002 (no subscription) to the plans. */
    @Test
    fun errorCodesRouteToCompleteProfileOrPlans() {
        // Registering without the rest of the profile gives the 1001 case. The token is stored
        // directly, skipping sign-in.
        AppPreferences(app).token = AppRun.call("POST", "auth/register", mapOf("first_name" to "Amina", "last_name" to "Reader",
            "email" to email("incomplete"), "password" to "Secret123!", "password_confirmation" to "Secret123!"))
            .getAsJsonObject("data").get("token").asString
        AppRun.launch(PlayVideoActivity::class.java, Intent().putExtra("id", 2))
        val complete = shadowOf(app).nextStartedActivity
        assertEquals(SignUpNextPageActivity::class.java.name, complete?.component?.className)
        // complete-profile is told why it was opened.
        assertEquals("completed_false", complete.getStringExtra("type"))

        // A signed-in account with no subscription gives the 1002 case.
        AppRun.signIn(email("unsubscribed"))
        AppRun.launch(PlayVideoActivity::class.java, Intent().putExtra("id", 2))
        assertEquals(SubscriptionPlanActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
