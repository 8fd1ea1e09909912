/*
 * Shows a paged list of bookmarks in a RecyclerView, with a swipe-to-delete button, a loading
 * overlay and an empty-state panel, all driven by LiveData from BookmarksViewModel. onCreate wires
 * the adapter, swipe helper, observers and scroll listener. onResume resets the page counter and
 * reloads the first page, whose result replaces bookmarksArrList, while later pages are inserted
 * after last_position. bookmarksArrList mirrors the adapter's rows, so a deletion removes the same
 * index from both. EventBus handlers, registered between onStart and onStop, record a video id and
 * open other screens.
 */
package com.garravan.bayyinah.ui.bookmarks

import android.app.UiModeManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.bookmarks.BookmarksAdapter
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.databinding.BookmarksActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.bookmarks.BookmarksDataResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.item_swipe_utils.CustomButton
import com.garravan.bayyinah.utils.item_swipe_utils.CustomButtonClickListener
import com.garravan.bayyinah.utils.item_swipe_utils.ItemSwipeHelper
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class BookmarksActivity : Hilt_BookmarksActivity() {

    lateinit var binding: BookmarksActivityBinding
    lateinit var bookmarksAdapter: BookmarksAdapter
    /**
     * Index of the last adapter row when the next page was requested; that page is inserted
     * starting at last_position + 1, so with 10 rows it is 9 and new rows start at index 10.
     */
    var last_position = 0
    private val viewModel: BookmarksViewModel by viewModels()
    /**
     * Stays -1 until a SendIdEvent arrives; it is sent as the "id" extra when a screen other than
     * MainActivity is opened.
     */
    var videoId = -1
    /**
     * Must stay index-aligned with the adapter, because the delete button looks up the bookmark id
     * here by adapter position.
     */
    var bookmarksArrList = ArrayList<BookmarksDataResponse>()
    /**
     * One-based page number, incremented before each further-page request and reset to 1 in
     * onResume, so the next request after a reload asks for page 2.
     */
    var page = 1
    /**
     * Copied from the view model; while false, scrolling to the bottom requests nothing.
     */
    var isNextPageAvailable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.bookmarks_activity)
        binding.viewModel = viewModel

        bookmarksAdapter = BookmarksAdapter(ArrayList())
        binding.rvBookmarks.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bookmarksAdapter
        }

        // The swipe button's background follows the appearance setting: LIGHT and DARK are fixed,
        // while SYSTEM picks the dark colour for any night mode other than MODE_NIGHT_NO,
        // including automatic.
        val mUiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        val currentNightMode = mUiModeManager.nightMode
        val appearanceMode =
            AppPreferences.NightMode.fromValue(appPreferences.appearanceMode)
        var bgColor = "#f0f0f0"
        when (appearanceMode) {
            AppPreferences.NightMode.LIGHT -> bgColor = "#f0f0f0"
            AppPreferences.NightMode.DARK -> {
                bgColor = "#131516"
            }
            AppPreferences.NightMode.SYSTEM -> {
                if (currentNightMode == UiModeManager.MODE_NIGHT_NO) {
                    bgColor = "#f0f0f0"
                } else {
                    bgColor = "#131516"
                }
            }
        }

        // Swipe-to-delete button, tinted to match the current appearance mode
        object : ItemSwipeHelper(this@BookmarksActivity, binding.rvBookmarks, 100) {
            override fun instantiateCustomButton(
                viewHolder: RecyclerView.ViewHolder,
                buffer: MutableList<CustomButton>
            ) {
                buffer.add(
                    CustomButton(this@BookmarksActivity,
                        this@BookmarksActivity.getString(R.string.dialog_delete_text),
                        30,
                        R.mipmap.delete_red_icon,
                        Color.parseColor(bgColor),
                        object : CustomButtonClickListener {
                            override fun onClick(pos: Int) {
                                // The holder's position is -1 once it is no longer bound, so the
                                // position passed by the swipe helper is used instead. Either
                                // branch deletes on the server side through the view model, then
                                // removes the same index from the adapter and the local list.
                                val adapterPosition = viewHolder.adapterPosition
                                if (adapterPosition == -1) {
                                    // The bookmark must have an id, or the !! throws.
                                    binding.viewModel!!.deleteBookmark(bookmarksArrList[pos].id!!)
                                    bookmarksAdapter.removeItem(pos)
                                    bookmarksArrList.removeAt(pos)
                                } else {
                                    binding.viewModel!!.deleteBookmark(
                                        bookmarksArrList[adapterPosition].id!!
                                    )
                                    bookmarksAdapter.removeItem(adapterPosition)
                                    bookmarksArrList.removeAt(adapterPosition)
                                }
                            }
                        })
                )
            }
        }

        observeViewModel()
        loadMore()

        onClicks()
    }

    /**
     * Runs after onCreate and again on every return to this screen, so the first page is reloaded
     * each time.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        binding.viewModel!!.getAllBookmarks()
    }

    private fun observeViewModel() {
        binding.viewModel!!.loading.observe(this, Observer {
            it?.let {
                if (it) {
                    binding.rlLoader.visibility = View.VISIBLE
                } else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        })

        binding.viewModel!!.isNextPageAvailable.observe(this, Observer {
            it?.let {
                isNextPageAvailable = it
            }
        })

        // An empty result leaves the current rows in place; the empty-state panel is toggled only
        // by the isListEmpty observer.
        binding.viewModel!!.bookmarksItems.observe(this, Observer {
            if (it.isNotEmpty()) {
                bookmarksArrList.clear()
                bookmarksArrList.addAll(it)
                bookmarksAdapter.setData(bookmarksArrList)
            }
        })

        binding.viewModel!!.bookmarksMoreItems.observe(
            this,
            Observer { bookmarksDataResponses ->
                bookmarksDataResponses?.let {
                    // last_position + 1 equals the row count at request time if nothing was
                    // deleted since; scrolling to last_position keeps the previously last row in
                    // view.
                    bookmarksArrList.addAll(last_position + 1, it)
                    bookmarksAdapter.setData(bookmarksArrList)
                    binding.rvBookmarks.smoothScrollToPosition(last_position)
                }
            })

        binding.viewModel!!.isListEmpty.observe(this, Observer {
            it?.let {
                if (it) {
                    binding.rlNoBookmarksYet.visibility = View.VISIBLE
                } else {
                    binding.rlNoBookmarksYet.visibility = View.GONE
                }
            }
        })
    }

    private fun onClicks() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    fun loadMore() {
        binding.rvBookmarks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Fires only once scrolling has stopped where it can go no further down, the last
                // response said more pages exist and no request is loading; each such stop asks
                // for one further page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && !recyclerView.canScrollVertically(1)
                    && isNextPageAvailable
                    && binding.viewModel!!.loading.value != true
                ) {
                    // With 20 rows this records 19, and page goes from 1 to 2 for the request.
                    last_position = bookmarksAdapter.itemCount - 1
                    println("last position: $last_position")
                    binding.pbLoader.visibility = View.VISIBLE
                    page++
                    binding.viewModel!!.getBookmarksMore(page)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, which EventBus rejects with an exception, when
        // onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun event(event: SendIdEvent) {
        videoId = event.id
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        // For MainActivity the intent asks it to open downloads and this screen finishes; any
        // other activity receives the stored videoId and this screen stays on the back stack.
        if (event.activity is MainActivity) {
            val intent = Intent(this, event.activity.javaClass)
            intent.putExtra("extra", "open_downloads")
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, event.activity.javaClass)
            intent.putExtra("id", videoId)
            startActivity(intent)
        }
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // Sets the open-download preference flag before closing.
        binding.viewModel!!.appPreferences.openDownload = true
        finish()
    }
}
