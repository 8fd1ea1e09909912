package com.garravan.bayyinah.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.swipeAndTap
import com.garravan.bayyinah.ui.bookmarks.BookmarksActivity
import com.garravan.bayyinah.ui.history.HistoryActivity
import com.garravan.bayyinah.ui.playlist.PlaylistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Library jobs (bookmarks, history, playlists), each opened as the drawer opens it (no extras), for a subscribed user. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    private lateinit var token: String

    @Before fun signIn() { token = AppRun.signedIn() }

    private fun sees(screen: Activity, vararg texts: String) {
        val shown = AppRun.visibleTexts(screen)
        texts.forEach { assertTrue("'$it' not in $shown", it in shown) }
    }

    /** The titles the backend now lists at [path]. */
    private fun held(path: String) =
        AppRun.call("GET", path, token = token).getAsJsonArray("data").map { it.asJsonObject.get("title")?.asString ?: it.asJsonObject.get("name").asString }

    @Test
    fun bookmarksListAndSwipeDelete() {
        listOf(1, 4).forEach { AppRun.call("POST", "bookmark", mapOf("video_id" to it), token) }
        val screen = AppRun.launch(BookmarksActivity::class.java)
        sees(screen, "What is a sentence", "Introduction to Al-Fatiha")
        AppRun.swipeAndTap(screen.findViewById(R.id.rv_bookmarks), 0)
        assertEquals(listOf("Introduction to Al-Fatiha"), held("bookmark"))
    }

    @Test
    fun historyListAndSwipeDelete() {
        listOf(2, 5).forEach { AppRun.call("POST", "video-history", mapOf("video_id" to it, "time" to 30, "completed" to 0), token) }
        val screen = AppRun.launch(HistoryActivity::class.java)
        sees(screen, "Cases of the noun", "Al-Fatiha verses 1-4")
        AppRun.swipeAndTap(screen.findViewById(R.id.rv_history), 0)
        assertEquals(listOf("Al-Fatiha verses 1-4"), held("video-history"))
    }

    @Test
    fun playlistsListCreateThroughTheDialogAndDelete() {
        AppRun.call("POST", "playlist", mapOf("name" to "Evening study", "notes" to "after maghrib"), token)
        val screen = AppRun.launch(PlaylistActivity::class.java)
        sees(screen, "Evening study")
        val list = screen.findViewById<RecyclerView>(R.id.rv_playlist_item_holder)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // the "add new" row
        AppRun.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.title)!!.setText("Weekend review")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        assertEquals(listOf("Evening study", "Weekend review"), held("playlist"))
        sees(screen, "Weekend review")
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.item_name)?.text == "Evening study" }.performLongClick()   // its options sheet
        AppRun.settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        AppRun.settle()
        assertEquals(listOf("Weekend review"), held("playlist"))
    }
}
