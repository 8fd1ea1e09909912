/*
 * Runs the library features (bookmarks, history and playlists) against the test backend. Each test
 * seeds data through AppRun.call with the signed-in user's token, opens the screen, acts as a user
 * would, and then reads the backend again through held or inPlaylist to confirm the change reached
 * it. token is lateinit, and every test sets it before any helper that sends it is called. Rows
 * are found by their exact displayed name, and swipe deletes go through AppRun.swipeAndTap on row
 * 0.
 */
package com.garravan.bayyinah.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.signedIn
import com.garravan.bayyinah.swipeAndTap
import com.garravan.bayyinah.ui.bookmarks.BookmarksActivity
import com.garravan.bayyinah.ui.history.HistoryActivity
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.ui.playlist.PlaylistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Library jobs (bookmarks, history, playlists) for a subscribed user: the first walked from the drawer, the others opened as it opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LibraryJobsTest {
    /**
     * Each test assigns this first; a helper that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    /**
     * Each text must be a whole entry in what AppRun.visibleTexts returns, not a part of one. A
     * failure prints every text shown.
     */
    private fun sees(screen: Activity, vararg texts: String) {
        val shown = AppRun.visibleTexts(screen)
        texts.forEach { assertTrue("'$it' not in $shown", it in shown) }
    }

    /** The titles the backend now lists at [path]. */
    private fun held(path: String) =
        AppRun.call("GET", path, token = token).getAsJsonArray("data").map { it.asJsonObject.get("title")?.asString ?: it.asJsonObject.get("name").asString }

    /** The row of [list] whose name shows [name]. */
    private fun row(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.item_name)?.text == name }

    /** Creates the playlist [name] holding [videos] on the backend; returns its id. */
    private fun playlist(name: String, vararg videos: Int) =
        AppRun.call("POST", "playlist", mapOf("name" to name, "videos" to videos.toList()), token).getAsJsonObject("data").get("id").asInt

    @Test
    fun bookmarksFromTheDrawerListAndSwipeDelete() {
        val main = AppRun.startSignedIn()
        token = AppPreferences(main).token!!
        // Videos 1 and 4 are bookmarked through the backend, so the screen must load them from
        // there.
        listOf(1, 4).forEach { AppRun.call("POST", "bookmark", mapOf("video_id" to it), token) }
        AppRun.drawer(main, "Bookmarks")
        val screen = AppRun.next() as BookmarksActivity
        sees(screen, "What is a sentence", "Introduction to Al-Fatiha")
        // Swiping row 0 deletes "What is a sentence", which leaves only the other bookmark on the
        // backend.
        AppRun.swipeAndTap(screen.findViewById(R.id.rv_bookmarks), 0)
        assertEquals(listOf("Introduction to Al-Fatiha"), held("bookmark"))
    }

    @Test
    fun historyListAndSwipeDelete() {
        token = AppRun.signedIn()
        // Both entries have completed set to 0, so the unfiltered list shows both of them.
        listOf(2, 5).forEach { AppRun.call("POST", "video-history", mapOf("video_id" to it, "time" to 30, "completed" to 0), token) }
        val screen = AppRun.launch(HistoryActivity::class.java)
        sees(screen, "Cases of the noun", "Al-Fatiha verses 1-4")
        AppRun.swipeAndTap(screen.findViewById(R.id.rv_history), 0)
        assertEquals(listOf("Al-Fatiha verses 1-4"), held("video-history"))
    }

    @Test
    fun historySwipeDeleteUnderAFilterDeletesTheRowShown() {
        token = AppRun.signedIn()
        // Video 2 is left in progress and video 5 is marked completed, so the ongoing filter shows
        // only video 2.
        listOf(2 to 0, 5 to 1).forEach { (video, completed) ->
            AppRun.call("POST", "video-history", mapOf("video_id" to video, "time" to 30, "completed" to completed), token) }
        val screen = AppRun.launch(HistoryActivity::class.java)
        screen.rbOngoingVideos.performClick(); AppRun.frame()
        // Under the filter, row 0 is video 2. The backend must keep video 5 ("Cases of the noun"),
        // which shows that the swipe deleted the filtered row and not row 0 of the full list.
        AppRun.swipeAndTap(screen.findViewById(R.id.rv_history), 0)
        assertEquals(listOf("Cases of the noun"), held("video-history"))
    }

    @Test
    fun playlistsListCreateThroughTheDialogAndDelete() {
        token = AppRun.signedIn()
        // A playlist seeded on the backend must show before any is made through the dialog.
        playlist("Evening study")
        val screen = AppRun.launch(PlaylistActivity::class.java)
        sees(screen, "Evening study")
        val list = screen.findViewById<RecyclerView>(R.id.rv_playlist_item_holder)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // the "add new" row
        AppRun.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.title)!!.setText("Weekend review")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        // The backend lists playlists in creation order, so the new one comes after the seeded
        // one.
        assertEquals(listOf("Evening study", "Weekend review"), held("playlist"))
        sees(screen, "Weekend review")
        // A long click opens the options sheet, whose delete button removes the playlist on the
        // backend.
        row(list, "Evening study").performLongClick()   // its options sheet
        AppRun.settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        AppRun.settle()
        assertEquals(listOf("Weekend review"), held("playlist"))
    }

    @Test
    fun playlistShowsItsVideosRemovesOneAndPlaysAnotherInPlaylistOrder() {
        token = AppRun.signedIn()
        // The playlist starts with videos 1 and 2, in that order.
        val pid = playlist("Evening study", 1, 2)
        val screen = AppRun.launch(PlaylistActivity::class.java)
        // Opening a playlist reuses the same list id for its videos, which is why the list is
        // looked up again below.
        row(screen.findViewById(R.id.rv_playlist_item_holder), "Evening study").performClick()
        AppRun.settle()
        val videos = screen.findViewById<RecyclerView>(R.id.rv_playlist_item_holder)   // PlaylistDetailsFragment's list now
        sees(screen, "Introduction to Al-Fatiha", "Al-Fatiha verses 1-4")
        row(videos, "Introduction to Al-Fatiha").performLongClick()
        AppRun.settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        AppRun.settle()
        // Deleting from the sheet leaves only video 2 in the backend's playlist.
        assertEquals(listOf(2), inPlaylist(pid))
        assertTrue("Introduction to Al-Fatiha" !in AppRun.visibleTexts(screen))
        row(videos, "Al-Fatiha verses 1-4").performClick()
        val player = AppRun.next() as PlayVideoActivity
        assertEquals(pid, player.intent.getIntExtra("playlist_id", 0))
        // The player's title joins the playlist name and the position, which is 1/1 since one
        // video remains.
        assertEquals("Evening study • 1/1", player.binding.title.text.toString())
    }

    @Test
    fun playerAddsItsVideoToAChosenPlaylistAndToANewOne() {
        token = AppRun.signedIn()
        playlist("Evening study"); val weekend = playlist("Weekend review")
        // The player opens directly on video 2, as the id extra asks.
        val player = AppRun.launch(PlayVideoActivity::class.java, Intent().putExtra("id", 2))
        player.binding.ivPlaylist.performClick()
        AppRun.frame()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker lists playlists in backend order, so position 1 is the second one created.
        picker.listView.performItemClick(picker.listView.getChildAt(1), 1, 1L)   // "Weekend review"
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        assertEquals(listOf(2), inPlaylist(weekend))
        player.binding.ivPlaylist.performClick()
        AppRun.frame()
        // The picker's add entry opens a dialog for creating a new playlist, which then gets the
        // current video.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_add)!!.performClick()   // create one
        AppRun.settle(300)
        val create = ShadowDialog.getLatestDialog() as AlertDialog
        create.findViewById<EditText>(R.id.title)!!.setText("Tafsir notes")
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        // The new playlist's id is not known here, so it is found by name; single fails if none or
        // several share it.
        val made = AppRun.call("GET", "playlist", token = token).getAsJsonArray("data").map { it.asJsonObject }
            .single { it.get("name").asString == "Tafsir notes" }
        assertEquals(listOf(2), inPlaylist(made.get("id").asInt))
    }

    /**
     * The ids of the playlist's videos, in the order the backend returns them.
     */
    private fun inPlaylist(pid: Int) = AppRun.call("GET", "playlist/$pid", token = token)
        .getAsJsonObject("data").getAsJsonArray("videos").map { it.asJsonObject.get("id").asInt }
}
