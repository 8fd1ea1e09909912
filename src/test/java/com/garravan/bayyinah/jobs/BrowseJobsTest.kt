package com.garravan.bayyinah.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.services.MediaService
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.ui.category.CategoryActivity
import com.garravan.bayyinah.ui.search.SearchActivity
import com.garravan.bayyinah.ui.series.SeriesActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.ui.topic.TopicActivity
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

/** Browse jobs (jobs.md "Browse content"), each started where its callers start it, for a subscribed user. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun signIn() {
        AppRun.signedIn()
        // Series and search rows play audio through MediaService, bound as Android binds it (created, then onBind).
        val media = Robolectric.buildService(MediaService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaService::class.java), media.onBind(null))
    }

    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T =
        AppRun.launch(cls, Intent(app, cls).apply {
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v.toString()) }
        })

    private fun sees(screen: Activity, vararg texts: String) {
        val shown = AppRun.visibleTexts(screen)
        texts.forEach { assertTrue("'$it' not in $shown", shown.any { s -> s.contains(it, ignoreCase = true) }) }
    }

    @Test
    fun topicShowsItsCategories() {
        // As MainActivity opens it from a drawer topic: topic_type (its name) and topic_id.
        sees(open(TopicActivity::class.java, "topic_type" to "Arabic", "topic_id" to 2), "Arabic", "Grammar")
    }

    @Test
    fun categoryShowsSeriesOrSubcategories() {
        // As TopicActivity opens it: id, theme, subcategory_name.
        sees(open(CategoryActivity::class.java, "id" to 3, "theme" to "photo", "subcategory_name" to "Grammar"), "Nahw Basics")
        sees(open(CategoryActivity::class.java, "id" to 1, "theme" to "steps", "subcategory_name" to "Tafsir"), "Short Surahs")
    }

    @Test
    fun pastSessionsShowTheirSeries() {
        // As the drawer's Live Stream → Past Sessions opens it (MainActivity puts type only).
        sees(open(CategoryActivity::class.java, "type" to "pastSession"), "Live Q&A 2026")
    }

    @Test
    fun seriesShowsItsEpisodes() {
        // As CategoryActivity opens it: subcategory_id (the serie id), subcategory_name, sub_title.
        sees(open(SeriesActivity::class.java, "subcategory_id" to 3, "subcategory_name" to "Nahw Basics", "sub_title" to "Grammar"),
            "What is a sentence", "Cases of the noun")
    }

    @Test
    fun searchShowsResultsAndStopsPagingAtTheLastPage() {
        val screen = open(SearchActivity::class.java)
        screen.binding.layoutSearch.etTextInput.setText("Fatiha")
        screen.binding.ivSearchVideos.performClick()
        AppRun.settle()
        sees(screen, "Introduction to Al-Fatiha", "Al-Fatiha verses 1-4")
        assertFalse(AppRun.visibleTexts(screen).any { it.contains("Cases of the noun") })
        assertFalse("links.next was null: no more pages", screen.isNextPageAvailable)
    }

    @Test
    fun rejectedSessionLogsOutToSignIn() {
        // The backend no longer knows the session (signed out elsewhere): 401 → PerformLogoutEvent → SignInActivity.
        AppRun.call("GET", "auth/logout", token = AppPreferences(app).token)
        open(TopicActivity::class.java, "topic_type" to "Quran", "topic_id" to 1)
        assertEquals(SignInActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertNull(AppPreferences(app).token)
    }
}
