package com.garravan.bayyinah

import android.content.Intent
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.impl.InternalChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Play a video (title, discussion) and the engagement on its screen: bookmark, comment. */
@RunWith(RobolectricTestRunner::class)
class PlayVideoTest {
    private val video = 2 // "Al-Fatiha verses 1-4": subscribers only, comments on

    private fun open(): PlayVideoActivity = AppRun.launch(PlayVideoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity::class.java).putExtra("id", video))

    private fun comment(token: String, text: String) = AppRun.call("GET", "video/$video/comment", token = token)
        .getAsJsonArray("data").map { it.asJsonObject }.single { it.get("message").asString == text }

    @Test
    fun showsTitleAndComments() {
        val token = AppRun.signedIn()
        AppRun.call("POST", "comment", mapOf("video_id" to video, "message" to "A question on verse 2"), token)

        val texts = AppRun.visibleTexts(open())
        assertTrue(texts.toString(), "Al-Fatiha verses 1-4" in texts)
        assertTrue(texts.toString(), "A question on verse 2" in texts)
        // The stream itself can't play here (no media host): the player is handed the video's HLS.
        val hls = AppRun.call("GET", "video/$video", token = token).getAsJsonObject("data").get("adaptive_video_v2").asString
        assertEquals(hls, BackgroundVideoExoSoundService.exoPlayer.currentMediaItem?.playbackProperties?.uri.toString())
    }

    @Test
    fun bookmarksAndCommentsFromTheScreen() {
        val token = AppRun.signedIn()
        val screen = open()
        assertEquals(0.5f, screen.binding.ivBookmark.alpha)

        screen.binding.ivBookmark.performClick()
        AppRun.settle()
        assertEquals(1f, screen.binding.ivBookmark.alpha)
        val bookmarks = AppRun.call("GET", "bookmark", token = token).getAsJsonArray("data")
        assertTrue(bookmarks.toString(), bookmarks.any { it.asJsonObject.get("id").asInt == video })

        screen.binding.edSend.setText("Thank you for this lesson")
        screen.binding.fabSend.performClick()
        AppRun.settle()
        val posted = comment(token, "Thank you for this lesson")
        assertEquals("", screen.binding.edSend.text.toString())
        // Pusher's service can't be reached here: deliver the event it carries on the video's channel.
        (screen.binding.viewModel!!.channel as InternalChannel)
            .handleEvent(PusherEvent("comment.created", "video.$video", null, posted.toString()))
        AppRun.settle()
        assertTrue("Thank you for this lesson" in AppRun.visibleTexts(screen))
    }
}
