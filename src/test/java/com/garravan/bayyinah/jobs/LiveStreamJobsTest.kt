/*
 * Tests the livestream screen against the loopback backend. It is reached from the main screen's
 * drawer after startSignedIn, or launched directly after signIn. Comments are read back through a
 * separate, newly registered account. Pusher events are delivered through the view model's channel
 * as an InternalChannel. Dialogs and popup menus are read through Robolectric shadows.
 */
package com.garravan.bayyinah.jobs

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.bayyinah_livestream.LiveStreamFragment
import com.garravan.bayyinah.ui.category.CategoryActivity
import com.garravan.bayyinah.ui.livestream.LivestreamActivity
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.impl.InternalChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The live stream, its discussion, study materials and past sessions (the IVS player can't play here: asserted up to it). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LiveStreamJobsTest {
    /**
     * nanoTime keeps each address new, so registering never meets an account an earlier test made
     * on the same backend.
     */
    private fun email(tag: String) = "$tag-${System.nanoTime()}@example.org"
    /**
     * Each call registers a new reader, so the discussion is read as a user with no part in the
     * test.
     */
    private fun comments() = AppRun.call("GET", "livestream/1/comment", token = AppRun.signUp(email("reader"), "Secret123!"))
        .getAsJsonArray("data").map { it.asJsonObject.get("message").asString }

    private fun send(screen: LivestreamActivity, text: String) {
        screen.binding.edSend.setText(text)
        screen.binding.fabSend.performClick()
        AppRun.settle()
    }

    @Test
    fun liveNowFromTheDrawerShowsThePlayerAndTheDiscussion() {
        // Posted by another account before the app starts, so it is in the screen's first list.
        AppRun.call("POST", "livestream/1/comment", mapOf("message" to "Salaam everyone"), AppRun.signUp(email("viewer"), "Secret123!"))
        val main = AppRun.startSignedIn()
        AppRun.drawer(main, "Live Stream", "Live Now")
        // next waits for the screen the drawer's child row starts, and launches it as Android
        // would.
        val screen = AppRun.next() as LivestreamActivity
        AppRun.frame()
        // The stream is hosted in a LiveStreamFragment; the IVS player itself can't play here.
        assertTrue(screen.supportFragmentManager.fragments.any { it is LiveStreamFragment })
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).contains("Salaam everyone"))
    }

    @Test
    fun pastSessionsFromTheDrawerShowTheRecordedSeries() {
        val main = AppRun.startSignedIn()
        AppRun.drawer(main, "Live Stream", "Past Sessions")
        val screen = AppRun.next() as CategoryActivity
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).contains("Live Q&A 2026"))
    }

    @Test
    fun postedCommentReachesTheBackend() {
        AppRun.signIn(email("poster"))
        send(AppRun.launch(LivestreamActivity::class.java), "What a clear lesson")
        assertTrue(comments().contains("What a clear lesson"))
    }

    /** Rule: a 403 answer is shown as an alert carrying the server's message. */
    @Test
    fun mutedUserSeesTheForbiddenAlert() {
        val muted = email("muted")
        AppRun.signIn(muted)
        val moderator = email("moderator")
        val modToken = AppRun.signUp(moderator, "Secret123!")
        AppRun.backend.moderator(moderator)
        // The mute endpoint needs the user's id, read from a login response.
        val mutedId = AppRun.call("POST", "auth/login", mapOf("email" to muted, "password" to "Secret123!"))
            .getAsJsonObject("data").getAsJsonObject("user").get("id").asInt
        // The moderator mutes the viewer through the admin endpoint before the screen opens.
        AppRun.call("PUT", "admin/user/$mutedId/comment/mute", mapOf("block_commenting_until" to "2099-01-01 00:00:00"), modToken)

        send(AppRun.launch(LivestreamActivity::class.java), "Let me speak")
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals("You are not allowed to comment until 2099-01-01 00:00:00.",
            alert.findViewById<TextView>(android.R.id.message).text.toString())
        // The refused comment never reached the backend.
        assertTrue(!comments().contains("Let me speak"))
    }

    /** Pusher's service can't be reached here: delivers [event] as it would arrive on the stream's channel. */
    private fun push(screen: LivestreamActivity, event: String, data: String) {
        (screen.binding.viewModel!!.channel as InternalChannel).handleEvent(PusherEvent(event, "livestream.1", null, data))
        AppRun.settle()
    }

    /**
     * AppCompat's alert dialogs put their title in this view.
     */
    private fun title(dialog: AlertDialog) = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun studyMaterialsOpenImagesInPhotoViewAndPdfsInTheViewer() {
        AppRun.signIn(email("student"))
        val screen = AppRun.launch(LivestreamActivity::class.java)
        screen.binding.imgMore.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup item is chosen by its title and invoked through the menu's click listener.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick((0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "Study Materials" })
        AppRun.frame()
        // Choosing Study Materials expands the materials sheet.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, screen.bottomSheetBehaviorMaterials.state)
        val list = screen.findViewById<View>(R.id.bottom_sheet).findViewById<RecyclerView>(R.id.rcvMaterials)
        fun open(name: String) {
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_title).text == name }.performClick()
            AppRun.frame()
        }
        val viewer = screen.findViewById<View>(R.id.bottom_sheet_open)
        val image = viewer.findViewById<PhotoView>(R.id.imgStudyMaterial)
        val pdf = viewer.findViewById<WebView>(R.id.pdfView)
        open("Verse chart")
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, screen.bottomSheetBehaviorOpenMaterials.state)
        // An image opens in the PhotoView, with the WebView hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(image.visibility, pdf.visibility))
        open("Session outline")
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(image.visibility, pdf.visibility))
        // A PDF loads in the WebView through an embedding viewer that carries the document's
        // address.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https://media.example/docs/live-1-outline.pdf",
            shadowOf(pdf).lastLoadedUrl)
    }

    /** Rule: a YouTube stream still answers its full-screen button after the user leaves the app and returns. */
    @Test
    fun youTubeStreamKeepsItsFullScreenAfterLeavingAndReturning() {
        AppRun.signIn(email("viewer"))
        val screen = AppRun.launch(LivestreamActivity::class.java)
        val viewModel = screen.binding.viewModel!!
        // The value is set again with youtube as its type, so the screen's observers rebuild it as
        // a YouTube stream.
        viewModel.livestreamData.value = viewModel.livestreamData.value!!.apply { streaming_type = "youtube" }
        AppRun.leaveAndReturn()
        screen.binding.youTubePlayerView.enterFullScreen()
        // The full-screen state is still tracked after the pause, stop, restart and resume.
        assertEquals(true, screen.isYoutubeFullScreen)
    }

    @Test
    fun pushedCommentJoinsTheDiscussionAndStreamChangesAreAnnounced() {
        val token = AppRun.signIn(email("viewer"))
        AppRun.call("POST", "livestream/1/comment", mapOf("message" to "First question"), token)
        val screen = AppRun.launch(LivestreamActivity::class.java)
        val other = AppRun.call("POST", "livestream/1/comment", mapOf("message" to "Salaam from afar"), AppRun.signUp(email("other"), "Secret123!"))
        // The pushed data is the backend's own created comment.
        push(screen, "livestreamComment.created", other.get("data").toString())
        val texts = AppRun.visibleTexts(screen)
        assertTrue(texts.toString(), "First question" in texts && "Salaam from afar" in texts)

        push(screen, "livestream.updated", AppRun.call("GET", "livestream/latest", token = token).get("data").toString())
        val updated = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.livestream_updated_title), title(updated))
        updated.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        // Confirming an update leaves the screen open.
        assertTrue(!updated.isShowing && !screen.isFinishing)

        push(screen, "livestream.deleted", "{\"id\":1}")
        val ended = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.livestream_ended_title), title(ended))
        ended.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.frame()
        // Confirming the end finishes the screen.
        assertTrue(screen.isFinishing)
    }
}
