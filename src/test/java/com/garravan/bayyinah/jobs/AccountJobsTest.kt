package com.garravan.bayyinah.jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.RadioGroup
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.ui.deactivate.DeactivateActivity
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.ui.sign_up.SignUpActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogSpannable
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Account jobs: sign up, change password, answer a shared subscription, deactivate with the exit survey. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private fun email(tag: String) = "$tag-${System.nanoTime()}@example.org"
    private fun login(email: String, password: String) =
        AppRun.call("POST", "auth/login", mapOf("email" to email, "password" to password))

    /** Step 1 of sign-up: e-mail and password typed, Continue pressed. */
    private fun signUpStep1(email: String): SignUpActivity {
        val screen = AppRun.launch(SignUpActivity::class.java)
        screen.binding.lEmail.etTextInput.setText(email)
        screen.binding.lPassword.etTextInput.setText("Secret123!")
        screen.binding.lConfirmPassword.etTextInput.setText("Secret123!")
        screen.binding.btnContinue.performClick()
        AppRun.settle()
        return screen
    }

    /** Step 2 of sign-up with the profile filled in, but for the fields named in [skip]. */
    private fun signUpStep2(email: String, skip: String = ""): SignUpNextPageActivity {
        val screen = AppRun.launch(SignUpNextPageActivity::class.java, Intent().putExtra("type", "create")
            .putExtra("email", email).putExtra("password", "Secret123!").putExtra("confirm_password", "Secret123!"))
        val b = screen.binding
        if ("first" !in skip) b.lFirstName.etTextInput.setText("Amina")
        b.lLastName.etTextInput.setText("Reader")
        b.lAddress.etTextInput.setText("1 Nile St")
        b.lPostcode.etTextInput.setText("11511")
        b.lBirthday.etTextInput.setText("1990-01-01")
        val countries = b.lCountrySpinner.spinner
        countries.setSelection((0 until countries.adapter.count).first { countries.adapter.getItem(it) == "Egypt" })
        AppRun.frame()
        AppRun.settle()
        b.ivCheckboxTermsConditions.performClick()
        b.btnSignUp.performClick()
        AppRun.settle()
        return screen
    }

    @Test
    fun signUpRegistersTheAccount() {
        val email = email("signup")
        signUpStep1(email)
        val step2 = AppRun.next() as SignUpNextPageActivity
        assertEquals("create", step2.intent.getStringExtra("type"))

        signUpStep2(email)
        assertTrue(AppRun.next() is VerifyEmailActivity)
        assertEquals("Reader", login(email, "Secret123!").getAsJsonObject("data").getAsJsonObject("user").get("last_name").asString)
    }

    @Test
    fun takenEmailShowsTheDialogAndStaysOnStep1() {
        val email = email("taken")
        AppRun.signUp(email, "Secret123!")
        signUpStep1(email)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("$dialog ${AppRun.lastToast()}", dialog is BayyinahDialogSpannable && dialog.isShowing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun changePasswordIsAcceptedByTheBackend() {
        val email = email("chpsw")
        AppRun.signIn(email)
        val screen = AppRun.launch(SignUpActivity::class.java, Intent().putExtra("open_from_main", "change_psw"))
        screen.binding.lOldPassword.etTextInput.setText("Secret123!")
        screen.binding.lPassword.etTextInput.setText("Better456!")
        screen.binding.lConfirmPassword.etTextInput.setText("Better456!")
        screen.binding.btnContinue.performClick()
        AppRun.settle()
        assertEquals("Your password has been changed.", AppRun.lastToast())
        assertTrue(login(email, "Better456!").get("success").asBoolean)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun sharedSubscriptionInvitationAcceptedOrDenied() {
        val owner = email("owner")
        val ownerToken = AppRun.signUp(owner, "Secret123!")
        AppRun.backend.subscribe(owner, 2)
        for (accept in listOf(true, false)) {
            val invitee = email("invitee")
            AppRun.call("PUT", "subscription/share", mapOf("email" to invitee), ownerToken)
            val token = AppRun.signIn(invitee)
            val screen = AppRun.launch(SharedSubscResponseActivity::class.java)
            (if (accept) screen.binding.btnAccept else screen.binding.btnDeny).performClick()
            AppRun.settle()
            assertTrue(screen.isFinishing)
            assertEquals(accept, AppRun.call("GET", "auth/me", token = token).getAsJsonObject("data").get("subscribed").asBoolean)
        }
    }

    @Test
    fun deactivateWithSurveyDeletesTheAccount() {
        val email = email("leave")
        AppRun.signIn(email)
        val screen = AppRun.launch(DeactivateActivity::class.java, Intent().putExtra("type", "delete_account"))
        AppRun.frame()
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).contains("Why are you leaving? *"))
        screen.findViewById<RadioGroup>(R.id.rg_answers).check(0)
        screen.findViewById<EditText>(R.id.edit_answer).setText("Thanks")
        screen.binding.btnDeleteAccount.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()

        assertEquals(1003, login(email, "Secret123!").get("code").asInt)
        assertEquals(SignInActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    /** Rule: a form with an empty required field says so and sends nothing. */
    @Test
    fun emptyFirstNameIsRefusedWithoutARequest() {
        val email = email("noname")
        val screen = signUpStep2(email, skip = "first")
        assertEquals(screen.getString(R.string.fill_all_fields_text), AppRun.lastToast())
        assertEquals(1003, login(email, "Secret123!").get("code").asInt)
    }
}
