/*
 * Tests the player screen end to end against the loopback backend that AppRun starts. Each test
 * signs in a fresh account through AppRun and opens PlayVideoActivity with a video id extra. It
 * then drives the screen through its views, the background playback service's static player and
 * dialog, or the process-wide EventBus, and checks the backend's own record over HTTP. Pusher
 * can't connect, so live events are handed straight to the view model's channel as an
 * InternalChannel. Video 2's discussion is shared with other tests, so checks pick comments by id
 * or text, never by count or position.
 */
package com.garravan.bayyinah

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.model.sign_in.SignInDataResponse
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.history.HistoryActivity
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.permissions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.impl.InternalChannel
import java.net.HttpCookie
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog

/** The player screen: moving through a series, its history, discussion and files. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PlayVideoTest {
    /**
     * Read from RuntimeEnvironment on each use, since Robolectric gives each test a new
     * application; a stored value would point at an earlier test's app.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built afresh on each use over the current application, reading what the screen has stored so
     * far, since values carry across instances.
     */
    private val prefs get() = AppPreferences(app)

    /**
     * AppRun.launch stops the screen shown before and settles the first backend calls; the "id"
     * extra picks the video to play.
     */
    private fun open(video: Int): PlayVideoActivity = AppRun.launch(PlayVideoActivity::class.java,
        Intent(app, PlayVideoActivity::class.java).putExtra("id", video))

    private fun title(screen: PlayVideoActivity) = screen.binding.tvVideoTitle.text.toString()

    /** The player's own control [id] (prev, next), tapped. */
    private fun control(id: Int) {
        // The prev and next controls live on the playback service's static player view, not in the
        // activity's layout, so they are looked up there.
        BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<View>(id).performClick()
        AppRun.settle()
    }

    /** The user's history as video id → completed (0/1), newest first. */
    private fun history(token: String) = AppRun.call("GET", "video-history", token = token).getAsJsonArray("data")
        .map { it.asJsonObject.get("id").asInt to it.asJsonObject.get("completed").asInt }

    /** Video 2's discussion as the backend holds it (other tests comment there too). */
    private fun comments(token: String): List<JsonObject> =
        AppRun.call("GET", "video/2/comment", token = token).getAsJsonArray("data").map { it.asJsonObject }

    /**
     * singleOrNull gives null when no comment carries the id, or more than one does; after a
     * delete the null is what the test expects.
     */
    private fun comment(token: String, id: Int) = comments(token).singleOrNull { it.get("id").asInt == id }

    /** The discussion row showing [text]. */
    private fun commentRow(screen: PlayVideoActivity, text: String): View {
        // Only rows the RecyclerView has laid out are its children, so frame runs layout first; a
        // row not attached makes first throw NoSuchElementException.
        AppRun.frame()
        val list = screen.binding.rvComments
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.txtComment)?.text?.toString() == text }
    }

    /**
     * Posting, replying and editing all go through this path; which one happens depends on the
     * mode the screen was put in before the tap.
     */
    private fun send(screen: PlayVideoActivity, text: String) {
        screen.binding.edSend.setText(text)
        screen.binding.fabSend.performClick()
        AppRun.settle()
    }

    @Test
    fun nextPreviousAutoplayAndLeavingSaveHistory() {
        // A plan 1 subscriber stored as sign-in stores it; the token reads the history back from
        // the backend.
        val token = AppRun.signedIn()
        val screen = open(1)
        control(R.id.ib_next_button)
        assertEquals("Al-Fatiha verses 1-4", title(screen))
        // Moving on saves the video being left: video 1, not completed.
        assertEquals(listOf(1 to 0), history(token))
        // getChannel returns null once the screen has unsubscribed from the first video's channel.
        assertNull("the first video's live channel is left", screen.binding.viewModel!!.pusher.getChannel("video.1"))
        control(R.id.ib_previous_button)
        assertEquals("Introduction to Al-Fatiha", title(screen))

        // The service reports the end (STATE_ENDED); autoplay on, popup off: saved as completed, the next one plays.
        prefs.autoplayState = "ON"
        prefs.allowVideoPopup = "OFF"
        EventBus.getDefault().post(ShowDialogEvent("video_ended"))
        AppRun.settle()
        assertEquals("Al-Fatiha verses 1-4", title(screen))
        // Video 1 is now saved as completed, and video 2, started by autoplay, has its own entry
        // at 0.
        assertEquals(listOf(1 to 1, 2 to 0), history(token))

        // Leaving the screen (back, then the history screen) saves where the video stands.
        screen.onBackPressed()
        AppRun.launch(HistoryActivity::class.java)
        // Leaving saved video 2 again, so it now stands first in the newest-first history.
        assertEquals(listOf(2 to 0, 1 to 1), history(token))
    }

    @Test
    fun videoEndedPopupsCancelTurnsThePopupOff() {
        val token = AppRun.signedIn()
        // The popup is turned on before the screen opens, so the ended event shows the dialog
        // instead of moving on.
        prefs.allowVideoPopup = "ON"
        open(1)
        EventBus.getDefault().post(ShowDialogEvent("video_ended"))
        AppRun.settle()
        // The service holds its one-option dialog statically, so it is read from there rather than
        // from the activity.
        val popup = BackgroundVideoExoSoundService.dialogOneOption!!
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.btn_cancel).performClick()
        AppRun.settle()
        // The backend's settings confirm that cancel was saved on the server, not only in the
        // local preferences checked last.
        val settings = AppRun.call("GET", "user/settings", token = token).getAsJsonObject("data")
        assertFalse(settings.toString(), settings.get("allow_video_popup").asBoolean)
        assertTrue("autoplay stays as it was", settings.get("autoplay").asBoolean)
        assertEquals("OFF", prefs.allowVideoPopup)
    }

    @Test
    fun bookmarksAndCommentsFromTheScreen() {
        val token = AppRun.signedIn()
        val screen = open(2)
        // An alpha of 0.5 marks a video that is not bookmarked, 1 one that is.
        assertEquals(0.5f, screen.binding.ivBookmark.alpha)

        screen.binding.ivBookmark.performClick()
        AppRun.settle()
        assertEquals(1f, screen.binding.ivBookmark.alpha)
        val bookmarks = AppRun.call("GET", "bookmark", token = token).getAsJsonArray("data")
        assertTrue(bookmarks.toString(), bookmarks.any { it.asJsonObject.get("id").asInt == 2 })

        send(screen, "Thank you for this lesson")
        val posted = comments(token).single { it.get("message").asString == "Thank you for this lesson" }
        // The input is cleared once the comment is sent.
        assertEquals("", screen.binding.edSend.text.toString())
        // Pusher's service can't be reached here: deliver the event it carries on the video's channel.
        (screen.binding.viewModel!!.channel as InternalChannel)
            .handleEvent(PusherEvent("comment.created", "video.2", null, posted.toString()))
        AppRun.settle()
        // The row appears from the data carried by the pushed event.
        assertTrue("Thank you for this lesson" in AppRun.visibleTexts(screen))
    }

    @Test
    fun ownCommentIsRepliedToEditedAndDeleted() {
        val token = AppRun.signedIn()
        // Posted through the API before the screen opens, so the comment is already in its first
        // list.
        val id = AppRun.call("POST", "comment", mapOf("video_id" to 2, "message" to "A question on verse 2"), token)
            .getAsJsonObject("data").get("id").asInt
        val screen = open(2)
        // The row is looked up once and reused for the reply, the edit and the delete.
        val row = commentRow(screen, "A question on verse 2")

        // Reply puts the screen in reply mode; the next send posts under this comment, and
        // single() requires exactly one reply on it.
        row.findViewById<View>(R.id.txtReply).performClick()
        send(screen, "Answered in the next lesson")
        assertEquals("Answered in the next lesson",
            comment(token, id)!!.getAsJsonArray("replies").single().asJsonObject.get("message").asString)

        row.findViewById<View>(R.id.imgMore).performClick()
        // Edit fills the input with the comment's current text, and the next send updates the
        // comment instead of posting a new one.
        screen.findViewById<View>(R.id.llEdit).performClick()
        assertEquals("A question on verse 2", screen.binding.edSend.text.toString())
        send(screen, "A question on verse 3")
        assertEquals("A question on verse 3", comment(token, id)!!.get("message").asString)

        row.findViewById<View>(R.id.imgMore).performClick()
        screen.findViewById<View>(R.id.llDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        // The deleted id is no longer in video 2's discussion.
        assertNull(comment(token, id))
    }

    /** Rule: replies nested below a reply stand once each in their thread, which opens expanded. */
    @Test
    fun deepRepliesShowOnceInTheirThread() {
        val token = AppRun.signedIn()
        var parent = AppRun.call("POST", "comment", mapOf("video_id" to 2, "message" to "A thread on verse 4"), token)
            .getAsJsonObject("data").get("id").asInt
        // Each answer replies to the one before, building a chain three deep below the top
        // comment.
        for (text in listOf("Deeper answer 1", "Deeper answer 2", "Deeper answer 3"))
            parent = AppRun.call("POST", "comment", mapOf("comment_id" to parent, "message" to text), token).getAsJsonObject("data").get("id").asInt
        val screen = open(2)
        AppRun.frame()
        // The first answer's thread holds the other two in one flat list, newest first.
        assertEquals(listOf("Deeper answer 1", "Deeper answer 3", "Deeper answer 2"),
            AppRun.visibleTexts(screen).filter { it.startsWith("Deeper answer") })
    }

    @Test
    fun moderatorPinsUnpinsAndMutes() {
        val author = "author-${System.nanoTime()}@example.org"
        // The author is signed up and subscribed but never signed in on the device, so the device
        // user stays the moderator.
        val authorToken = AppRun.signUp(author, "Secret123!").also { AppRun.backend.subscribe(author, 1) }
        val id = AppRun.call("POST", "comment", mapOf("video_id" to 2, "message" to "Please pin this"), authorToken)
            .getAsJsonObject("data").get("id").asInt
        val moderator = "moderator-${System.nanoTime()}@example.org"
        AppRun.signedIn(moderator)
        AppRun.backend.moderator(moderator) // signed in again, the app stores the new permissions
        // The new login response, now with moderator permissions, replaces the stored user.
        prefs.setUserPrefs(Gson().fromJson(AppRun.call("POST", "auth/login", mapOf("email" to moderator, "password" to "Secret123!"))
            .getAsJsonObject("data"), SignInDataResponse::class.java))
        val screen = open(2)

        commentRow(screen, "Please pin this").findViewById<View>(R.id.imgPinned).performClick()
        AppRun.settle()
        // Read with the author's token, which sees the same comment.
        val pinned = comment(authorToken, id)!!
        assertTrue(pinned.get("pinned").asBoolean)
        (screen.binding.viewModel!!.channel as InternalChannel) // the update reaches the screen over Pusher
            .handleEvent(PusherEvent("comment.updated", "video.2", null, pinned.toString()))
        AppRun.settle()
        // Once the screen has the pinned state from the update event, the same icon unpins.
        commentRow(screen, "Please pin this").findViewById<View>(R.id.imgPinned).performClick()
        AppRun.settle()
        assertFalse(comment(authorToken, id)!!.get("pinned").asBoolean)

        // The mute icon opens a list dialog of durations.
        commentRow(screen, "Please pin this").findViewById<View>(R.id.imgMuted).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0) // 7 days
        AppRun.settle()
        // Muting is stored on the author's user, not on the comment.
        val muted = comment(authorToken, id)!!.getAsJsonObject("user").get("block_commenting_until")
        assertFalse(muted.toString(), muted.isJsonNull)
        // The muted author's new comment gets 403 in the body's code field.
        assertEquals(403, AppRun.call("POST", "comment", mapOf("video_id" to 2, "message" to "Still here"), authorToken).get("code").asInt)
    }

    @Test
    fun expiredCookieIsRenewedForThePlayer() {
        AppRun.signedIn()
        val screen = open(2)
        // A maxAge of 0 makes HttpCookie.hasExpired true at once.
        screen.cookieCheck = HttpCookie("Cookie", "expired").apply { maxAge = 0 }
        // The stream drops to IDLE with the cookie expired: the player asks for a new signed cookie.
        BackgroundVideoExoSoundService.exoPlayer.prepare()
        // Stopping after prepare leaves the player IDLE while the cookie is expired.
        BackgroundVideoExoSoundService.exoPlayer.stop()
        AppRun.settle()
        // The value serves as the failure message, and the prefix is the one the loopback backend
        // signs.
        assertTrue(screen.cookieCheck.value, screen.cookieCheck.value.startsWith("CloudFront-Key-Pair-Id=local;CloudFront-Policy="))
        assertFalse(screen.cookieCheck.hasExpired())
    }

    @Test
    fun lessonDocumentDownloadsThroughTheDownloadManager() {
        AppRun.signedIn()
        // Granting these permissions up front lets the download start without a permission prompt.
        shadowOf(app).grantPermissions(*permissions())
        val screen = open(1) // "Notes on Al-Fatiha"
        AppRun.frame()
        val docs: RecyclerView = screen.binding.rvDocuments
        // The first laid-out document row's download icon.
        docs.getChildAt(0).findViewById<View>(R.id.iv_download_file).performClick()
        AppRun.settle()
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The shadow DownloadManager records each enqueued request; exactly one is expected.
        assertEquals(1, manager.requestCount)
        assertEquals("https://media.example/docs/1-notes.pdf", shadowOf(manager.getRequest(0)).uri.toString())
    }
}
