package com.garravan.bayyinah.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.fcm.BayyinahFirebaseServiceMessaging
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.livestream.OpenLiveStreamUrlActivity
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogSpannable
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogTwoOptions
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Signing in with e-mail and password, logging out from the drawer, and a push that opens a video. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SignInJobsTest {
    /**
     * A getter, so each read builds a new AppPreferences and sees what the app stored since.
     */
    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication())

    /** Starts the app, types [email] and [password] into its sign-in screen and presses Sign in. */
    private fun signIn(email: String, password: String): SignInActivity {
        // The cast fails if the app opens anywhere other than sign-in.
        val screen = AppRun.start() as SignInActivity
        screen.binding.emailHolder.etTextInput.setText(email)
        screen.binding.passwordViewholder.etTextInput.setText(password)
        screen.binding.btnSignIn.performClick()
        AppRun.settle()
        return screen
    }

    @Test
    fun wrongPasswordShowsItsDialog() {
        // nanoTime makes the address new on each run, so sign-up never meets an existing account.
        val email = "wrongpw-${System.nanoTime()}@example.org"
        AppRun.signUp(email, "Secret123!")
        signIn(email, "Other456!")
        val dialog = ShadowDialog.getLatestDialog()
        // The message carries the dialog and the last toast, to show what appeared instead.
        assertTrue("$dialog ${AppRun.lastToast()}", dialog is BayyinahDialogSpannable && dialog.isShowing)
        assertEquals("wrong_password", (dialog as BayyinahDialogSpannable).type)
        // A failed sign-in stores no token.
        assertNull(prefs.token)
    }

    @Test
    fun subscribedAccountReachesTheMainScreen() {
        val email = "signin-${System.nanoTime()}@example.org"
        val end = AppRun.startSignedIn(email)
        assertTrue("$end", end is MainActivity)
        val token = prefs.token!!
        // The stored token must belong to the account that signed in.
        assertEquals(email, AppRun.call("GET", "auth/me", token = token).getAsJsonObject("data").get("email").asString)
    }

    @Test
    fun drawerLogoutEndsTheSession() {
        val main = AppRun.startSignedIn()
        val token = prefs.token!!
        AppRun.drawer(main, "Logout")
        val confirm = ShadowDialog.getLatestDialog() as BayyinahDialogTwoOptions
        assertEquals("logout", confirm.type)
        confirm.btnOk.performClick()
        AppRun.settle()
        assertTrue(AppRun.next() is SignInActivity)
        assertNull(prefs.token)
        // The old token is rejected by the backend too, not only forgotten on the device.
        assertEquals(401, AppRun.call("GET", "auth/me", token = token).get("code").asInt)
    }

    @Test
    fun videoPushOpensTheVideo() {
        val app = RuntimeEnvironment.getApplication()
        // The notification comes from the data map alone; only video_id and type are set.
        Robolectric.setupService(BayyinahFirebaseServiceMessaging::class.java).onMessageReceived(
            RemoteMessage.Builder("x").addData("video_id", "42").addData("type", "video").build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val opens = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(PlayVideoActivity::class.java.name, opens.component!!.className)
        // The string "42" arrives as an Int extra named "id"; the default 0 would mean it is
        // absent.
        assertEquals(42, opens.getIntExtra("id", 0))
    }

    @Test
    fun livestreamPushWatchOpensTheStream() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupService(BayyinahFirebaseServiceMessaging::class.java).onMessageReceived(
            RemoteMessage.Builder("x").addData("type", "livestream").addData("title", "We are live").build())
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val note = manager.allNotifications.single()
        assertEquals("We are live", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(listOf("Watch", "Dismiss"), note.actions.map { it.title.toString() })
        // Fires the Watch action as the system would.
        note.actions[0].actionIntent.send()
        AppRun.settle(300)
        assertEquals(OpenLiveStreamUrlActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Choosing Watch also removes the notification.
        assertTrue(manager.allNotifications.isEmpty())
    }
}
