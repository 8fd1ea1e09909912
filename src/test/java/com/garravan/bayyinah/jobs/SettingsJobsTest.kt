package com.garravan.bayyinah.jobs

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.ui.help.HelpActivity
import com.garravan.bayyinah.ui.settings.SettingsActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogOneOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Settings and help jobs, opened as the drawer opens them (no extras), for a subscribed user; rows below the screen are scrolled to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsJobsTest {
    private lateinit var token: String

    @Before fun signIn() { token = AppRun.signedIn() }

    private fun data(path: String) = AppRun.call("GET", path, token = token).get("data")

    /** Scrolls the settings list until the row that shows [text] is on screen, and returns that text's view. */
    private fun reveal(screen: SettingsActivity, text: String): View {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        repeat(20) { find(screen.window.decorView)?.let { return it }; screen.binding.rvSettingsItemHolder.scrollBy(0, 300); AppRun.settle(50) }
        error("'$text' not shown: ${AppRun.visibleTexts(screen)}")
    }

    /** Taps the control a user taps for the row that shows [text]. */
    private fun tap(screen: SettingsActivity, text: String) {
        var v = reveal(screen, text)
        while (!v.hasOnClickListeners() && v !is android.widget.CompoundButton) v = v.parent as View
        v.performClick()
        AppRun.settle()
    }

    @Test
    fun muteModeSwitchIsStoredOnTheBackend() {
        val screen = AppRun.launch(SettingsActivity::class.java)
        val row = screen.binding.rvSettingsItemHolder.findViewHolderForAdapterPosition(2)!!.itemView   // mute mode
        row.findViewById<Switch>(R.id.item_switch).performClick()
        AppRun.settle()
        assertTrue(data("user/settings").asJsonObject.get("mute_mode").asBoolean)
    }

    @Test
    fun sessionsShowThisDeviceAndSignOutTheOthers() {
        val screen = AppRun.launch(SettingsActivity::class.java)
        tap(screen, screen.getString(R.string.logged_in_text))
        val list = screen.binding.rvSettingsItemHolder
        val rows = mutableMapOf<Int, Boolean>()   // session rows by list position → its menu is shown
        repeat(10) {
            for (i in 0 until list.childCount) list.getChildAt(i).let { row ->
                row.findViewById<View>(R.id.option_menu)?.let { rows[list.getChildAdapterPosition(row)] = it.isShown } }
            list.scrollBy(0, 300); AppRun.settle(50)
        }
        assertEquals("sign-up and sign-in sessions", 2, rows.size)
        assertEquals("only this device's row offers its menu", 1, rows.values.count { it })
        tap(screen, screen.getString(R.string.sign_out_from_all_device_text))
        assertEquals(listOf(token), data("auth/token").asJsonArray.map { it.asJsonObject.get("token").asString })
    }

    @Test
    fun mailingListChoiceIsSaved() {
        val screen = AppRun.launch(SettingsActivity::class.java)
        tap(screen, "Receive Emails")
        tap(screen, "New releases")
        tap(screen, "Save")
        val releases = data("auth/profile/mailing-lists").asJsonArray.map { it.asJsonObject }.first { it.get("name").asString == "releases" }
        assertTrue(releases.get("enabled").asBoolean)
    }

    @Test
    fun helpRequestShowsTheServersMessage() {
        val screen = AppRun.launch(HelpActivity::class.java)
        val spinner = screen.binding.lCategory.spinner
        assertEquals(listOf("Account", "Subscription", "Videos"), (1 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() })
        spinner.setSelection(2)
        AppRun.settle(200)
        screen.binding.etWriteNote.setText("My subscription does not show")
        screen.binding.btnSend.performClick()
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog() as BayyinahDialogOneOption
        assertTrue(dialog.isShowing)
        assertEquals("Your request has been sent. We will get back to you soon.", dialog.message)
    }
}
