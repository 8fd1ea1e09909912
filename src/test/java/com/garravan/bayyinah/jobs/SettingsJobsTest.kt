/*
 * Drives the settings and help screens for a signed-in user through their real controls, then
 * reads the result back from the backend, from preferences or from the views. The tall qualifier
 * gives the list room, reveal scrolls rows that are still off screen into view, and tap climbs
 * from a text to the control that handles clicks. token must be set by each test before data is
 * called. The night mode set process-wide by the dark test is reset after every test.
 */
package com.garravan.bayyinah.jobs

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.settings.DownloadsDeleteState
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.databinding.ItemContentBinding
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.ui.help.HelpActivity
import com.garravan.bayyinah.ui.settings.SettingsActivity
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogOneOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Settings and help jobs for a subscribed user, walked from the drawer or opened as it opens them; rows below the screen are scrolled to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsJobsTest {
    /**
     * lateinit, so calling data before a test assigns it throws.
     */
    private lateinit var token: String

    /**
     * Returns only the "data" element of the backend's answer, read with the current user's token.
     */
    private fun data(path: String) = AppRun.call("GET", path, token = token).get("data")

    /** Scrolls the settings list until the row that shows [text] is on screen, and returns that text's view. */
    private fun reveal(screen: SettingsActivity, text: String): View {
        // A depth-first search for a shown TextView whose text matches exactly. It returns the
        // first match in child order, or null.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Up to 20 tries, scrolling 300 px each time (6000 px at most). The return inside repeat
        // leaves reveal as soon as the text is found.
        repeat(20) { find(screen.window.decorView)?.let { return it }; screen.binding.rvSettingsItemHolder.scrollBy(0, 300); AppRun.settle(50) }
        // Reached only when every try failed. The message lists what was visible.
        error("'$text' not shown: ${AppRun.visibleTexts(screen)}")
    }

    /** Taps the control a user taps for the row that shows [text]. */
    private fun tap(screen: SettingsActivity, text: String) {
        var v = reveal(screen, text)
        // Walks up from the text to the nearest ancestor that has a click listener, or to a switch
        // or checkbox, which handle their own clicks.
        while (!v.hasOnClickListeners() && v !is android.widget.CompoundButton) v = v.parent as View
        v.performClick()
        AppRun.settle()
    }

    @Test
    fun muteModeSwitchFromTheDrawerIsStoredOnTheBackend() {
        val main = AppRun.startSignedIn()
        token = AppPreferences(main).token!!
        AppRun.drawer(main, "Settings")
        val screen = AppRun.next() as SettingsActivity
        // Position 2 of the settings list is the mute mode row.
        row(screen, 2).findViewById<Switch>(R.id.item_switch).performClick()   // mute mode
        AppRun.settle()
        assertTrue(data("user/settings").asJsonObject.get("mute_mode").asBoolean)
    }

    /**
     * Throws if no view holder is bound at that position, for example when the row is not laid
     * out.
     */
    private fun row(screen: SettingsActivity, pos: Int) = screen.binding.rvSettingsItemHolder.findViewHolderForAdapterPosition(pos)!!.itemView

    /**
     * setDefaultNightMode is process-wide, so without this reset the dark mode set by one test
     * would carry into the next.
     */
    @After fun dayNightBack() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun timeZoneTurnedToManualAndPickedFromTheListIsSaved() {
        token = AppRun.signedIn()
        val screen = AppRun.launch(SettingsActivity::class.java)
        // Position 5 is the time zone row. Turning automatic off is saved first and is what
        // enables the zone card.
        row(screen, 5).findViewById<Switch>(R.id.item_timezone_switch).performClick()   // automatic → off
        AppRun.settle()
        assertFalse(data("user/settings").asJsonObject.get("set_tz_automatically").asBoolean)
        val card = row(screen, 5).findViewById<View>(R.id.item_selected_cv)
        assertTrue("the zone card opens once automatic is off", card.isEnabled)
        card.performClick()
        AppRun.settle()
        // Runs a frame so the zone list in the opened picker has laid out its rows.
        AppRun.frame()
        val zones = screen.findViewById<RecyclerView>(R.id.rcvTimeZones)
        (0 until zones.childCount).map { zones.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_title).text == "(UTC+03:00) Istanbul" }.performClick()
        AppRun.settle()
        // Picking the label makes the backend store its zone id, "Europe/Istanbul".
        assertEquals("Europe/Istanbul", data("auth/me").asJsonObject.get("timezone").asString)
        assertEquals("(UTC+03:00) Istanbul", row(screen, 5).findViewById<TextView>(R.id.item_selected_title).text.toString())
    }

    @Test
    fun darkAppearanceIsStoredAndRestartsTheScreen() {
        token = AppRun.signedIn()
        val screen = AppRun.launch(SettingsActivity::class.java)
        row(screen, 1).findViewById<View>(R.id.btnDarkTheme).performClick()
        AppRun.settle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppPreferences(screen).appearanceMode)
        assertEquals("dark", data("user/settings").asJsonObject.get("theme").asString)
        // Applying the mode recreates the screen, so the original instance is destroyed.
        assertTrue("the screen is recreated in the dark theme", screen.isDestroyed)
    }

    @Test
    fun deleteDownloadsAfterIsKeptOnThisDevice() {
        token = AppRun.signedIn()
        val screen = AppRun.launch(SettingsActivity::class.java)
        row(screen, 6).findViewById<View>(R.id.icExpand).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's listener through the shadow with the 7-day item, as a tap on that item
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.state_7_days))
        AppRun.frame()
        // Preferences keep the state's uniqueName, while the row shows its value.
        assertEquals(DownloadsDeleteState.SEVEN_DAYS.uniqueName, AppPreferences(screen).downloadDeleteSettings)
        assertEquals(DownloadsDeleteState.SEVEN_DAYS.value, row(screen, 6).findViewById<TextView>(R.id.tv_settings_item_state).text.toString())
    }

    @Test
    fun sessionsShowThisDeviceAndSignOutTheOthers() {
        token = AppRun.signedIn()
        val screen = AppRun.launch(SettingsActivity::class.java)
        tap(screen, screen.getString(R.string.logged_in_text))
        val list = screen.binding.rvSettingsItemHolder
        // Keyed by adapter position, so a row seen again after a scroll is counted once. The value
        // is null when the row's menu is hidden.
        val rows = mutableMapOf<Int, String?>()   // session rows by list position → its token, where its menu is shown
        // Ten passes of 300 px each cover rows below the first screen.
        repeat(10) {
            for (i in 0 until list.childCount) list.getChildAt(i).let { row ->
                row.findViewById<View>(R.id.option_menu)?.let { rows[list.getChildAdapterPosition(row)] =
                    if (it.isShown) DataBindingUtil.getBinding<ItemContentBinding>(row)!!.token!!.token else null } }
            list.scrollBy(0, 300); AppRun.settle(50)
        }
        // One session comes from the sign-up and one from the sign-in.
        assertEquals("sign-up and sign-in sessions", 2, rows.size)
        assertEquals("only this device's row offers its menu", listOf(token), rows.values.filterNotNull())
        tap(screen, screen.getString(R.string.sign_out_from_all_device_text))
        // After signing out the other devices, the backend lists only this device's token.
        assertEquals(listOf(token), data("auth/token").asJsonArray.map { it.asJsonObject.get("token").asString })
    }

    @Test
    fun mailingListChoiceIsSaved() {
        token = AppRun.signedIn()
        val screen = AppRun.launch(SettingsActivity::class.java)
        tap(screen, "Receive Emails")
        tap(screen, "New releases")
        tap(screen, "Save")
        // first throws if the backend has no list named "releases".
        val releases = data("auth/profile/mailing-lists").asJsonArray.map { it.asJsonObject }.first { it.get("name").asString == "releases" }
        assertTrue(releases.get("enabled").asBoolean)
    }

    @Test
    fun helpRequestFromTheDrawerShowsTheServersMessage() {
        val main = AppRun.startSignedIn()
        AppRun.drawer(main, "Help")
        val screen = AppRun.next() as HelpActivity
        val spinner = screen.binding.lCategory.spinner
        // The first adapter item is skipped, so only the real categories are compared.
        assertEquals(listOf("Account", "Subscription", "Videos"), (1 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() })
        // Position 2 is "Subscription", given the list asserted above.
        spinner.setSelection(2)
        AppRun.settle(200)
        screen.binding.etWriteNote.setText("My subscription does not show")
        screen.binding.btnSend.performClick()
        AppRun.settle()
        // The cast fails if the latest dialog is any other kind.
        val dialog = ShadowDialog.getLatestDialog() as BayyinahDialogOneOption
        assertTrue(dialog.isShowing)
        assertEquals("Your request has been sent. We will get back to you soon.", dialog.message)
    }
}
