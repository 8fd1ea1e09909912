package com.garravan.bayyinah.jobs

import android.widget.TextView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.bayyinah_livestream.LiveStreamFragment
import com.garravan.bayyinah.ui.livestream.LivestreamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The live stream and its discussion (the IVS player can't play here: asserted up to it). */
@RunWith(RobolectricTestRunner::class)
class LiveStreamJobsTest {
    private fun email(tag: String) = "$tag-${System.nanoTime()}@example.org"
    private fun comments() = AppRun.call("GET", "livestream/1/comment", token = AppRun.signUp(email("reader"), "Secret123!"))
        .getAsJsonArray("data").map { it.asJsonObject.get("message").asString }

    private fun send(screen: LivestreamActivity, text: String) {
        screen.binding.edSend.setText(text)
        screen.binding.fabSend.performClick()
        AppRun.settle()
    }

    @Test
    fun liveStreamShowsThePlayerAndTheDiscussion() {
        val token = AppRun.signIn(email("viewer"))
        AppRun.call("POST", "livestream/1/comment", mapOf("message" to "Salaam everyone"), token)
        val screen = AppRun.launch(LivestreamActivity::class.java)
        AppRun.frame()
        assertTrue(screen.supportFragmentManager.fragments.any { it is LiveStreamFragment })
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).contains("Salaam everyone"))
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
        val mutedId = AppRun.call("POST", "auth/login", mapOf("email" to muted, "password" to "Secret123!"))
            .getAsJsonObject("data").getAsJsonObject("user").get("id").asInt
        AppRun.call("PUT", "admin/user/$mutedId/comment/mute", mapOf("block_commenting_until" to "2099-01-01 00:00:00"), modToken)

        send(AppRun.launch(LivestreamActivity::class.java), "Let me speak")
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals("You are not allowed to comment until 2099-01-01 00:00:00.",
            alert.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(!comments().contains("Let me speak"))
    }
}
