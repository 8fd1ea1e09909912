package com.garravan.bayyinah.jobs

import android.content.Intent
import android.widget.Button
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftActivity
import com.garravan.bayyinah.ui.give_gift.GiveGiftActivity
import com.garravan.bayyinah.ui.give_gift.fragments.GiveGiftEmailFragment
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardActivity
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Plans, payments (declined by the payment service), subscription history and gifts. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private val declined = "The payment service declined the request."
    private fun email(tag: String) = "$tag-${System.nanoTime()}@example.org"
    private fun me(token: String) = AppRun.call("GET", "auth/me", token = token).getAsJsonObject("data")

    /** Types a card and submits it on the card screen. */
    private fun payByCard(screen: PayCreditCardActivity) {
        ShadowToast.reset()
        screen.binding.lCardNumber.etTextInput.setText("4111 1111 1111 1111")
        screen.binding.lCardHolderName.etTextInput.setText("Amina Reader")
        screen.binding.lCvv.etTextInput.setText("123")
        screen.binding.lExp.etTextInput.setText("12/30")
        screen.binding.btnSubmitPayment.performClick()
        AppRun.settle(2500)
    }

    @Test
    fun planScreenListsThePlans() {
        AppRun.signIn(email("plans"))
        val screen = AppRun.launch(SubscriptionPlanActivity::class.java, Intent().putExtra("extra", "hide_back"))
        assertEquals(2, screen.binding.vpContainer.adapter?.count)
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).any { it.contains("Monthly") })
    }

    @Test
    fun cardPaymentForAPlanIsDeclinedAndUserStaysUnsubscribed() {
        val token = AppRun.signIn(email("card"))
        AppRun.launch(PaymentsActivity::class.java, Intent().putExtra("id", 1)).binding.btnStripe.performClick()
        AppRun.settle()
        assertEquals(declined, AppRun.lastToast())
        payByCard(AppRun.launch(PayCreditCardActivity::class.java, Intent().putExtra("id", 1)))
        assertEquals(declined, AppRun.lastToast())
        assertFalse(me(token).get("subscribed").asBoolean)
    }

    @Test
    fun historyShowsTheSubscription() {
        val email = email("history")
        AppRun.signIn(email)
        AppRun.backend.subscribe(email, 2)
        val screen = AppRun.launch(SubscriptionHistoryActivity::class.java)
        AppRun.frame()
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).any { it.contains("Yearly plan") })
    }

    @Test
    fun applyForGiftQueuesOnceThenSaysAlreadyApplied() {
        val token = AppRun.signIn(email("apply"))
        repeat(2) {
            val screen = AppRun.launch(ApplyForGiftActivity::class.java)
            screen.binding.btnApplyForGift.performClick()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok).performClick()
            AppRun.settle()
            val expected = if (it == 0) screen.getString(R.string.applied_success_message) else "You have already applied for a gift."
            assertEquals(expected, screen.binding.tvMessageGift.text.toString())
        }
        assertTrue(AppRun.call("GET", "gift/applicant-position", token = token).getAsJsonObject("data").get("queue_number").asInt >= 1)
    }

    @Test
    fun giftByEmailPaidByCardIsDeclined() {
        AppRun.signIn(email("giver"))
        val screen = AppRun.launch(GiveGiftActivity::class.java)
        screen.binding.tvGiveGiftEmail.performClick()
        AppRun.settle(300)
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<GiveGiftEmailFragment>().single()
        tab.binding.layoutEmail.etTextInput.setText("friend@example.org")
        tab.binding.btnSendGiftEmail.performClick()
        val payments = AppRun.next() as PaymentsActivity
        assertEquals("friend@example.org", payments.intent.getStringExtra("give_gift_email"))
        payments.binding.btnCreditCard.performClick()
        payByCard(AppRun.next() as PayCreditCardActivity)
        assertEquals(declined, AppRun.lastToast())
    }

    /** Rule: server codes route the user — 1001 (profile incomplete) to complete-profile, 1002 (no subscription) to the plans. */
    @Test
    fun errorCodesRouteToCompleteProfileOrPlans() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app).token = AppRun.call("POST", "auth/register", mapOf("first_name" to "Amina", "last_name" to "Reader",
            "email" to email("incomplete"), "password" to "Secret123!", "password_confirmation" to "Secret123!"))
            .getAsJsonObject("data").get("token").asString
        AppRun.launch(PlayVideoActivity::class.java, Intent().putExtra("id", 2))
        val complete = shadowOf(app).nextStartedActivity
        assertEquals(SignUpNextPageActivity::class.java.name, complete?.component?.className)
        assertEquals("completed_false", complete.getStringExtra("type"))

        AppRun.signIn(email("unsubscribed"))
        AppRun.launch(PlayVideoActivity::class.java, Intent().putExtra("id", 2))
        assertEquals(SubscriptionPlanActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
