/*
 * Robolectric tests that browse from the main screen down to a lesson, search with paging, play a
 * lesson's audio from a list, and handle a session the backend has dropped. The helpers find views
 * by their shown text: shown searches the visible tree, tap climbs to the nearest clickable parent
 * and returns the next started screen, and row climbs to the list row. Before each test,
 * MediaService is built and registered for binding, because the list screens bind to it for audio.
 * Results are checked on screen and through AppRun calls to the backend.
 */
package com.garravan.bayyinah.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.services.MediaService
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.ui.category.CategoryActivity
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.search.SearchActivity
import com.garravan.bayyinah.ui.series.SeriesActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.ui.subcategory.SubcategoryActivity
import com.garravan.bayyinah.ui.topic.TopicActivity
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Browse jobs: from the main screen down to an episode, search, and in-list audio. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class BrowseJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this before every test, so each test gets its own bound service.
     */
    @Before fun bindMediaService() {
        // Series and search rows play audio through MediaService, bound as Android binds it (created, then onBind).
        val media = Robolectric.buildService(MediaService::class.java).create().get()
        // Any bindService for this component receives the binder from this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaService::class.java), media.onBind(null))
    }

    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T =
        AppRun.launch(cls, Intent(app, cls).apply {
            // Int values go in as Int extras and everything else as its toString; for example "id"
            // to 1 is an Int and "theme" to "steps" is a String.
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v.toString()) }
        })

    private fun sees(screen: Activity, vararg texts: String) {
        val shown = AppRun.visibleTexts(screen)
        // Each text must appear as a case-insensitive substring of some shown text, and a failure
        // lists everything shown.
        texts.forEach { assertTrue("'$it' not in $shown", shown.any { s -> s.contains(it, ignoreCase = true) }) }
    }

    /** The shown text view reading [text] (lists may show it in capitals). */
    private fun shown(screen: Activity, text: String): View {
        AppRun.frame()
        // A depth-first search that skips hidden subtrees and returns the first view, in child
        // order, whose text equals the given text ignoring case; unlike sees, this is an exact
        // match.
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString().equals(text, ignoreCase = true) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(screen.window.decorView) ?: error("'$text' not in ${AppRun.visibleTexts(screen)}")
    }

    /** Taps [text] as a user taps a list row, then starts the screen the app opens. */
    private fun tap(screen: Activity, text: String): Activity? {
        var v = shown(screen, text)
        // Climbs from the text view to the nearest parent with a click listener. Reaching the root
        // without one ends in a failed cast.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        return AppRun.next()
    }

    /** The list row showing [text]. */
    private fun row(screen: Activity, text: String): View {
        var v = shown(screen, text)
        // The row is the ancestor whose parent is the RecyclerView itself.
        while (v.parent !is RecyclerView) v = v.parent as View
        AppRun.frame(1100) // the rows' buttons take one tap a second
        return v
    }

    @Test
    fun drawerTopicLeadsThroughCategoryAndSeriesToTheVideo() {
        val main = AppRun.startSignedIn()
        // Follows the drawer path Home, then Arabic.
        AppRun.drawer(main, "Home", "Arabic")
        val topic = AppRun.next() as TopicActivity
        val category = tap(topic, "Grammar") as CategoryActivity
        val series = tap(category, "Nahw Basics") as SeriesActivity
        sees(series, "Cases of the noun")
        row(series, "What is a sentence").findViewById<View>(R.id.tv_video).performClick()
        val player = AppRun.next() as PlayVideoActivity
        AppRun.settle()
        assertEquals("What is a sentence", player.binding.tvVideoTitle.text.toString())
        // The stream can't render here: the player is handed the video's HLS and the signed cookie its requests carry.
        val video = AppRun.call("GET", "video/4", token = AppPreferences(app).token).getAsJsonObject("data")
        assertEquals(video.get("adaptive_video_v2").asString,
            BackgroundVideoExoSoundService.exoPlayer.currentMediaItem?.playbackProperties?.uri.toString())
        assertTrue(player.cookieCheck.value, player.cookieCheck.value.startsWith("CloudFront-Key-Pair-Id=local;CloudFront-Policy="))
        assertFalse(player.cookieCheck.hasExpired())
        // Background audio: the foreground service the screen starts runs in the foreground.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == BackgroundVideoExoSoundService::class.java.name }
        // The service is built from the very intent the screen started, then created and given a
        // start command.
        val service = Robolectric.buildService(BackgroundVideoExoSoundService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).lastForegroundNotification != null)
    }

    @Test
    fun categoryWithSubcategoriesLeadsThroughTheSubcategoryToItsSeries() {
        AppRun.signedIn()
        // As TopicActivity opens it: id, theme, subcategory_name.
        val category = open(CategoryActivity::class.java, "id" to 1, "theme" to "steps", "subcategory_name" to "Tafsir")
        // A category with subcategories opens SubcategoryActivity, and that screen lists the
        // subcategory's series.
        sees(tap(category, "Short Surahs") as SubcategoryActivity, "Al-Ikhlas")
    }

    @Test
    fun searchFromTheMainScreenPagesOnScroll() {
        val main = AppRun.startSignedIn()
        main.findViewById<View>(R.id.iv_search).performClick()
        val screen = AppRun.next() as SearchActivity
        val list = screen.binding.rvSearchResult
        // A second search pages from its own first page again ("s": 11 results as well).
        for (text in listOf("a", "s")) { // "a": every lesson, 11, two pages of 10
            screen.binding.layoutSearch.etTextInput.setText(text)
            screen.binding.ivSearchVideos.performClick()
            AppRun.settle()
            assertEquals(10, list.adapter!!.itemCount)
            assertTrue(screen.isNextPageAvailable)

            list.scrollToPosition(9); AppRun.frame()
            screen.binding.layoutSearch.etTextInput.setText("zz") // typed, not searched: page 2 is still $text's
            list.fling(0, 20_000) // the user flings to the end: the list asks for page 2
            AppRun.settle()
            // The search text is the assertion message, so a failure shows which pass went wrong.
            assertEquals(text, 11, list.adapter!!.itemCount)
            assertFalse("links.next was null: no more pages", screen.isNextPageAvailable)
        }
    }

    @Test
    fun playingAnEpisodesAudioInTheListSavesItsProgress() {
        val token = AppRun.signedIn()
        val audio = "https://media.example/audio/4.mp3" // the episode's audio, as GET serie/3 gives it
        // Robolectric's media player is told this source lasts 900,000 ms with no preparation
        // delay, so the play tap can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(900_000, 0))
        val series = open(SeriesActivity::class.java, "subcategory_id" to 3, "subcategory_name" to "Nahw Basics", "sub_title" to "Grammar")
        row(series, "What is a sentence").findViewById<View>(R.id.tv_audio).performClick()
        // Every 10 s the list saves where the audio is (POST video-history).
        val end = System.currentTimeMillis() + 15_000
        fun history() = AppRun.call("GET", "video-history", token = token).getAsJsonArray("data")
        while (history().size() == 0 && System.currentTimeMillis() < end) AppRun.settle(500)
        // single also asserts that exactly one history entry was saved.
        assertEquals(4, history().single().asJsonObject.get("id").asInt)
    }

    @Test
    fun rejectedSessionLogsOutToSignIn() {
        AppRun.signedIn()
        // The backend no longer knows the session (signed out elsewhere): 401 → PerformLogoutEvent → SignInActivity.
        AppRun.call("GET", "auth/logout", token = AppPreferences(app).token)
        open(TopicActivity::class.java, "topic_type" to "Quran", "topic_id" to 1)
        assertEquals(SignInActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Besides opening sign-in, the app clears its stored token.
        assertNull(AppPreferences(app).token)
    }
}
