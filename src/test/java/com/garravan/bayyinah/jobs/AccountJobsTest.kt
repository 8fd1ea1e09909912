/*
 * Robolectric tests that walk the account flows through the real screens. Each test makes fresh
 * addresses with email(), fills views, steps to the screen the app opens with AppRun.next or
 * AppRun.follow, and checks the result in two places: on the device, by the last toast and whether
 * the screen is finishing, and on the backend, through auth/login and auth/me. The shared helpers
 * cover the sign-up step, the profile form, the profile popup and code entry, so each test shows
 * only its own rule.
 */
package com.garravan.bayyinah.jobs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.ui.deactivate.DeactivateActivity
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubscResponseActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.ui.sign_up.SignUpActivity
import com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageActivity
import com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogSpannable
import com.garravan.bayyinah.utils.permissions
import com.garravan.bayyinah.ui.verify_email.VerifyEmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Account jobs: sign up, forgot password, edit profile, change e-mail and password, avatar, complete profile, shared subscription, deactivate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AccountJobsTest {
    /**
     * This is a getter, so each use builds a new AppPreferences on the application.
     */
    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication())
    private fun email(tag: String) = "$tag-${System.nanoTime()}@example.org"
    private fun login(email: String, password: String) =
        AppRun.call("POST", "auth/login", mapOf("email" to email, "password" to password))
    /**
     * The default token is read from preferences at call time, and the double-bang throws when no
     * one is signed in.
     */
    private fun me(token: String = prefs.token!!) = AppRun.call("GET", "auth/me", token = token).getAsJsonObject("data")

    /** Step 1 of sign-up: e-mail and password typed, Continue pressed. */
    private fun signUpStep1(email: String, screen: SignUpActivity = AppRun.launch(SignUpActivity::class.java)) {
        screen.binding.lEmail.etTextInput.setText(email)
        // The password and its confirmation match, and the tests later sign in with the same
        // "Secret123!".
        screen.binding.lPassword.etTextInput.setText("Secret123!")
        screen.binding.lConfirmPassword.etTextInput.setText("Secret123!")
        screen.binding.btnContinue.performClick()
        AppRun.settle()
    }

    /** The profile form filled in (but for the fields named in [skip]), terms ticked, the save button pressed. */
    private fun fillProfile(screen: SignUpNextPageActivity, skip: String = "") {
        val b = screen.binding
        // skip is tested as a substring, so passing "first" leaves only the first name empty;
        // every other field is always filled.
        b.lFirstName.etTextInput.setText(if ("first" in skip) "" else "Amina")
        b.lLastName.etTextInput.setText("Reader")
        b.lAddress.etTextInput.setText("1 Nile St")
        b.lPostcode.etTextInput.setText("11511")
        b.lBirthday.etTextInput.setText("1990-01-01")
        val countries = b.lCountrySpinner.spinner
        // first throws if the country list has no "Egypt".
        countries.setSelection((0 until countries.adapter.count).first { countries.adapter.getItem(it) == "Egypt" })
        // The country choice is laid out and settled before the terms are ticked and the form is
        // sent.
        AppRun.frame()
        AppRun.settle()
        b.ivCheckboxTermsConditions.performClick()
        b.btnSignUp.performClick()
        AppRun.settle()
    }

    /** Opens the main screen's profile popup and taps its row [row]; returns the screen that row opens. */
    private fun popup(main: Activity, row: Int): Activity? {
        main.findViewById<View>(R.id.iv_profile_options).performClick()
        (main as MainActivity).popupWindow.contentView.findViewById<View>(row).performClick()
        // Returns whatever screen the row started, or null when none was started.
        return AppRun.next()
    }

    /** Types the code the backend mailed to [email] into the code screen and presses Verify. */
    private fun verify(screen: VerifyEmailActivity, email: String) {
        // The code is taken from the backend's record for that address, just as the user would
        // read it from the mail.
        screen.binding.layoutConfirmationCode.etTextInput.setText(AppRun.backend.verifyCode(email))
        screen.binding.btnVerify.performClick()
        AppRun.settle()
    }

    @Test
    fun createAccountFromTheSignInScreen() {
        val email = email("signup")
        (AppRun.start() as SignInActivity).binding.tvCreateNewAccount.performClick()
        signUpStep1(email, AppRun.next() as SignUpActivity)
        val step2 = AppRun.next() as SignUpNextPageActivity
        assertEquals("create", step2.intent.getStringExtra("type"))

        // Rule: a form with an empty required field says so and sends nothing.
        fillProfile(step2, skip = "first")
        assertEquals(step2.getString(R.string.fill_all_fields_text), AppRun.lastToast())
        // Login still gives the same 1003 code as before any sign-up, which shows the refused form
        // created no account.
        assertEquals(1003, login(email, "Secret123!").get("code").asInt)

        // Rule: a short name is refused, also where the country has no states.
        step2.binding.lFirstName.etTextInput.setText("Am")
        // There is no settle after this click: the toast has to appear at once, before any request
        // is made.
        step2.binding.btnSignUp.performClick()
        assertEquals(step2.getString(R.string.first_name_contain_text), AppRun.lastToast())
        assertEquals(1003, login(email, "Secret123!").get("code").asInt)
        // Rule: a partly typed birthday, tapped, says its format.
        step2.binding.lBirthday.etTextInput.setText("1990-01")
        // Tapping a birthday in the partial form "1990-01" shows its expected format.
        step2.binding.lBirthday.etTextInput.performClick()
        assertEquals(step2.getString(R.string.dtb_format_text), AppRun.lastToast())

        step2.binding.lBirthday.etTextInput.setText("1990-01-01")
        step2.binding.lFirstName.etTextInput.setText("Amina")
        step2.binding.btnSignUp.performClick()
        AppRun.settle()
        val code = AppRun.next() as VerifyEmailActivity
        verify(code, email)
        // After the code is verified, the app goes on to the subscription plans.
        assertTrue(AppRun.follow(code) is SubscriptionPlanActivity)
        val user = me()
        assertEquals("Reader", user.get("last_name").asString)
        assertTrue(user.get("verified").asBoolean)
    }

    @Test
    fun takenEmailShowsTheDialogAndStaysOnStep1() {
        val email = email("taken")
        AppRun.signUp(email, "Secret123!")
        signUpStep1(email)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("$dialog ${AppRun.lastToast()}", dialog is BayyinahDialogSpannable && dialog.isShowing)
        // No activity was started, so the flow stayed on step 1.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun forgotPasswordFromTheSignInScreen() {
        val email = email("forgot")
        AppRun.signUp(email, "Secret123!")
        (AppRun.start() as SignInActivity).binding.tvForgotPassword.performClick()
        val screen = AppRun.next() as ForgotPasswordActivity
        // A local helper that captures the screen, so both the unknown and the known address are
        // sent through the same form.
        fun submit(typed: String) {
            screen.binding.emailViewholder.etTextInput.setText(typed)
            screen.binding.btnSubmit.performClick()
            AppRun.settle()
        }
        submit("nobody-${System.nanoTime()}@example.org")
        // contains is used instead of equals, so the toast may carry more text around the
        // backend's message.
        assertTrue("${AppRun.lastToast()}", AppRun.lastToast()!!.contains("We can't find a user with that e-mail address."))
        // An unknown address keeps the form open, while the known one below finishes it.
        assertFalse(screen.isFinishing)
        submit(email)
        assertEquals("We have e-mailed your password reset link.", AppRun.lastToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editProfileSavesTheChangeOnTheBackend() {
        val main = AppRun.startSignedIn()
        // Edit profile reuses the sign-up form class, marked with type edit_profile.
        val screen = popup(main, R.id.tv_edit_profile) as SignUpNextPageActivity
        assertEquals("edit_profile", screen.intent.getStringExtra("type"))
        // The form is given time to settle before one field is changed, so only the last name
        // differs from what is stored.
        AppRun.frame(); AppRun.settle(300)
        screen.binding.lLastName.etTextInput.setText("Scholar")
        screen.binding.btnSignUp.performClick()
        AppRun.settle()
        assertEquals(screen.getString(R.string.update_succes_text), AppRun.lastToast())
        assertTrue(screen.isFinishing)
        assertEquals("Scholar", me().get("last_name").asString)
        // The change must appear both on the backend and in the stored preferences.
        assertEquals("Scholar", prefs.lastName)
    }

    /** Rule: saving an unchanged profile sends nothing and says so. */
    @Test
    fun editProfileWithoutChangesSendsNothing() {
        AppRun.signedIn()
        val screen = AppRun.launch(SignUpNextPageActivity::class.java, Intent().putExtra("type", "edit_profile"))
        AppRun.frame(); AppRun.settle(300)
        screen.binding.btnSignUp.performClick()
        // There is no settle here: the no-changes toast has to come without any request.
        assertEquals(screen.getString(R.string.no_changes_text), AppRun.lastToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun changeEmailFromTheProfilePopup() {
        val main = AppRun.startSignedIn()
        // The token is taken before the change, and the same token is used for the final read.
        val token = prefs.token!!
        val screen = popup(main, R.id.tv_change_email) as ForgotPasswordActivity
        assertEquals("change_email", screen.intent.getStringExtra("functionality_type"))
        val newEmail = email("moved")
        screen.binding.emailViewholder.etTextInput.setText(newEmail)
        screen.binding.btnSubmit.performClick()
        AppRun.settle()
        // A validated new address leads to the code screen rather than to a finished form.
        val code = AppRun.next() as VerifyEmailActivity
        verify(code, newEmail)
        assertTrue(code.isFinishing)
        assertEquals(newEmail, me(token).get("email").asString)
    }

    @Test
    fun changePasswordFromTheProfilePopup() {
        val email = email("chpsw")
        val main = AppRun.startSignedIn(email)
        val screen = popup(main, R.id.tv_change_password) as SignUpActivity
        screen.binding.lOldPassword.etTextInput.setText("Secret123!")
        screen.binding.lPassword.etTextInput.setText("Better456!")
        screen.binding.lConfirmPassword.etTextInput.setText("Better456!")
        screen.binding.btnContinue.performClick()
        AppRun.settle()
        assertEquals("Your password has been changed.", AppRun.lastToast())
        // Signing in with the new password has to succeed.
        assertTrue(login(email, "Better456!").get("success").asBoolean)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun profileTabAvatarUploadsThePickedPicture() {
        val main = AppRun.startSignedIn()
        val app = RuntimeEnvironment.getApplication()
        // The listed permissions are granted together with CAMERA before the profile image is
        // tapped.
        shadowOf(app).grantPermissions(*(permissions() + Manifest.permission.CAMERA))
        main.findViewById<View>(R.id.iv_profile_icon).performClick()
        AppRun.settle(); AppRun.frame(); AppRun.settle(300)
        main.findViewById<View>(R.id.civ_user_profile_image).performClick()
        // The picker is started for a result with ACTION_GET_CONTENT, and that same intent is used
        // to return the picture.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)

        // A 40 by 30 PNG is written to the cache directory, and its file URI is returned as the
        // picker's result.
        val picture = File(app.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppRun.settle()
        assertEquals(main.getString(R.string.image_uploaded_text), AppRun.lastToast())
        assertTrue(me().get("avatar").asString.contains("media/avatar/"))
    }

    @Test
    fun incompleteAccountCompletesItsProfileAfterSignIn() {
        val email = email("incomplete")
        // The account is registered and verified through the API without the profile form, so
        // signing in opens the form with type completed_false.
        val token = AppRun.call("POST", "auth/register", mapOf("first_name" to "Amina", "last_name" to "Reader", "email" to email,
            "password" to "Secret123!", "password_confirmation" to "Secret123!")).getAsJsonObject("data").get("token").asString
        AppRun.call("PUT", "email/verify", mapOf("code" to AppRun.backend.verifyCode(email)), token)
        val signIn = AppRun.start() as SignInActivity
        signIn.binding.emailHolder.etTextInput.setText(email)
        signIn.binding.passwordViewholder.etTextInput.setText("Secret123!")
        signIn.binding.btnSignIn.performClick()
        AppRun.settle()
        val form = AppRun.follow(signIn) as SignUpNextPageActivity
        assertEquals("completed_false", form.intent.getStringExtra("type"))

        fillProfile(form)
        // Once the profile is complete, the app moves on to the subscription plans.
        assertTrue(AppRun.next() is SubscriptionPlanActivity)
        assertTrue(me(token).get("completed").asBoolean)
    }

    @Test
    fun sharedSubscriptionInvitationAcceptedOrDenied() {
        val owner = email("owner")
        val ownerToken = AppRun.signUp(owner, "Secret123!")
        AppRun.backend.subscribe(owner, 2)
        // There are two passes, each with a new invitee: accept, then deny. In each pass the
        // invitee's subscribed flag must equal the button pressed.
        for (accept in listOf(true, false)) {
            val invitee = email("invitee")
            // The owner sends the invitation before the invitee signs in and opens the response
            // screen.
            AppRun.call("PUT", "subscription/share", mapOf("email" to invitee), ownerToken)
            val token = AppRun.signIn(invitee)
            val screen = AppRun.launch(SharedSubscResponseActivity::class.java)
            (if (accept) screen.binding.btnAccept else screen.binding.btnDeny).performClick()
            AppRun.settle()
            assertTrue(screen.isFinishing)
            assertEquals(accept, me(token).get("subscribed").asBoolean)
        }
    }

    @Test
    fun deactivateWithSurveyDeletesTheAccount() {
        val email = email("leave")
        AppRun.signIn(email)
        val screen = AppRun.launch(DeactivateActivity::class.java, Intent().putExtra("type", "delete_account"))
        AppRun.frame()
        // The survey question is shown before anything is answered.
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).contains("Why are you leaving? *"))
        screen.findViewById<RadioGroup>(R.id.rg_answers).check(0)
        screen.findViewById<EditText>(R.id.edit_answer).setText("Thanks")
        screen.binding.btnDeleteAccount.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()

        // Signing in now gives the same 1003 code as an address that never signed up.
        assertEquals(1003, login(email, "Secret123!").get("code").asInt)
        // After deletion the app starts the sign-in screen.
        assertEquals(SignInActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }
}
