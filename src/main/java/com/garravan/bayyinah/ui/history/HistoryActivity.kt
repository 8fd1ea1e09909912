/*
 * Shows the user's watch history as a paged list with swipe-to-delete and a popup filter for all,
 * ongoing or finished videos. onResume resets the page counter and asks the view model for the
 * first page. The historyItems result replaces the full list and applies the "all" filter.
 * historyMoreItems pages, requested by the scroll listener at the bottom of the list, are appended
 * to the full list and sorted into the ongoing and finished lists. filterIs picks which of the
 * three shared lists the adapter shows and which list swipe positions index into, and EventBus
 * handlers store a video id, open screens with it or close this one.
 */
package com.garravan.bayyinah.ui.history

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.history.HistoryAdapter
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.databinding.HistoryActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.model.recently_viewed_videos.RecentlyViewedVideosDataResponse
import com.garravan.bayyinah.utils.item_swipe_utils.CustomButton
import com.garravan.bayyinah.utils.item_swipe_utils.CustomButtonClickListener
import com.garravan.bayyinah.utils.item_swipe_utils.ItemSwipeHelper
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity()  {

    lateinit var binding: HistoryActivityBinding

    lateinit var historyAdapter: HistoryAdapter

    /**
     * Row index to scroll to after a further page arrives: set to itemCount - 1 when a page is
     * requested, and reset to 0 whenever the filter changes.
     */
    var last_position: Int = 0

    private val viewModel: HistoryViewModel by viewModels()

    lateinit var popupWindow: PopupWindow
    lateinit var radioGroup: RadioGroup
    lateinit var rbAllVideos: RadioButton
    lateinit var rbOngoingVideos: RadioButton
    lateinit var rbFinishedVideos: RadioButton

    /**
     * Stays -1 until a SendIdEvent arrives, so an OpenActivityEvent received before that passes -1
     * as the "id" extra.
     */
    var videoId = -1

    /**
     * Full history in arrival order, with the first page first and further pages appended after
     * it.
     */
    var historyItemsArrList = ArrayList<RecentlyViewedVideosDataResponse>()
    /**
     * Items whose completed is 0. Items with a null completed appear only in the full list.
     */
    var historyOngoingItemsArrList = ArrayList<RecentlyViewedVideosDataResponse>()
    /**
     * Items whose completed is 1, rebuilt by filterList and extended by each further page.
     */
    var historyFinishedItemsArrList = ArrayList<RecentlyViewedVideosDataResponse>()

    /**
     * Number of the last page requested. After onResume sets it to 1, the first scroll request
     * asks for page 2.
     */
    var page = 1
    /**
     * Mirrors the view model's LiveData. While it is false, reaching the bottom requests nothing.
     */
    var isNextPageAvailable: Boolean = true
    /**
     * Empty until the first non-empty load or a filter click. An empty value falls to the full
     * list in shownList and matches no branch in filterListMore.
     */
    var filterIs: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.history_activity)
        binding.viewModel = viewModel

        // Starts empty. Rows arrive only through setData calls from the filter methods.
        historyAdapter = HistoryAdapter(this, arrayListOf())
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }

        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val currentNightMode = uiModeManager.nightMode
        // The system night mode decides the colour only when this setting is SYSTEM.
        val tempInt = AppPreferences.NightMode.fromValue(appPreferences.appearanceMode)

        // background colour of the swipe delete button, following the appearance setting
        val s: String = when(tempInt){
            AppPreferences.NightMode.LIGHT -> "#f0f0f0"

            AppPreferences.NightMode.DARK -> "#131516"

            AppPreferences.NightMode.SYSTEM ->

                if(currentNightMode == UiModeManager.MODE_NIGHT_NO){
                    "#f0f0f0"
                }else{
                    "#131516"
                }
        }

        // Each swiped row gets one delete button whose background uses the colour s chosen above.
        val swipeHelper = object : ItemSwipeHelper(this,binding.rvHistory, 100) {
            override fun instantiateCustomButton(viewHolder: RecyclerView.ViewHolder,
                                                    buffer: MutableList<CustomButton>) {

                buffer.add(
                    CustomButton(this@HistoryActivity,
                        getString(R.string.dialog_delete_text),30,
                        R.mipmap.delete_red_icon, Color.parseColor(s),
                        object : CustomButtonClickListener {
                            override fun onClick(pos: Int) {
                                val adapterPosition = viewHolder.adapterPosition
                                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer
                                // bound, so the position passed by the swipe helper is used
                                // instead.
                                if (adapterPosition == -1) {
                                    // Indexes into the list the adapter currently shows, which
                                    // depends on the active filter.
                                    val item = shownList()[pos]
                                    // Throws if the item has a null id, before the row leaves the
                                    // adapter.
                                    binding.viewModel!!.deleteHistoryItem(item.id!!)
                                    historyAdapter.removeItem(pos)
                                    // The item is removed from the adapter and, by identity, from
                                    // the full and filtered lists, so they stay in step.
                                    removeFromLists(item)
                                } else {
                                    val item = shownList()[adapterPosition]
                                    binding.viewModel!!.deleteHistoryItem(item.id!!)
                                    historyAdapter.removeItem(adapterPosition)
                                    removeFromLists(item)
                                }

                            }
                        }))
            }
        }

        // setPopupWindow must run before onClicks, which uses the lateinit popup and radio buttons
        // and would otherwise throw UninitializedPropertyAccessException.
        setPopupWindow()
        observeViewModel()
        loadMore()
        onClicks()
    }

    override fun onResume() {
        super.onResume()
        // Restarting at page 1 means the scroll listener asks for page 2 again after the fresh
        // first page loads.
        page = 1
        binding.viewModel!!.getRecentlyViewedVideos()
    }

    private fun observeViewModel(){
        binding.viewModel!!.loading.observe(this) {
            it?.let {
                // Null values are ignored, so the loader keeps its last visibility.
                if(it) {
                    binding.rlLoader.visibility = View.VISIBLE
                }else {
                    binding.rlLoader.visibility = View.GONE
                }
            }
        }

        binding.viewModel!!.isNextPageAvailable.observe(this) {
            it?.let {
                isNextPageAvailable = it
            }
        }

        binding.viewModel!!.historyItems.observe(this) {
            it?.let {

                // An empty first page only swaps the filter icon for the empty-state view. The
                // lists and the adapter keep their current contents.
                if(it.isEmpty()) {
                    binding.ivFilter.visibility = View.GONE
                    binding.rlNoWatchHistoryYet.visibility = View.VISIBLE

                }else {
                    binding.ivFilter.visibility = View.VISIBLE
                    binding.rlNoWatchHistoryYet.visibility = View.GONE

                    historyItemsArrList.clear()
                    historyItemsArrList.addAll(it)

                    // The "all" branch only hands over the full list. The ongoing and finished
                    // lists are rebuilt when the user picks one of those filters.
                    filterList("all")
                    filterIs = "all"
                }
            }
        }

        binding.viewModel!!.historyMoreItems.observe(this) {
            it?.let {
                // The page is appended to the end of the full list; last_position is set by the
                // scroll listener before the request and used as the scroll target.
                historyItemsArrList.addAll(it)
                // Example: a page with completed values 0, 1 and null puts the first item in the
                // ongoing list, the second in the finished list, and leaves the third only in the
                // full list.
                for (i in 0 until it.size){
                    if (it[i].completed != null && it[i].completed == 0)
                        historyOngoingItemsArrList.add(it[i])
                }
                for (i in 0 until it.size){
                    if (it[i].completed != null && it[i].completed == 1)
                        historyFinishedItemsArrList.add(it[i])
                }
                // filterListMore hands the current filter's list back to the adapter without
                // rebuilding it from the full list.
                filterListMore(filterIs)
                // With 20 rows shown when the request went out, last_position is 19, so the view
                // scrolls to the row that was last before the page.
                binding.rvHistory.smoothScrollToPosition(last_position)
            }
        }
    }

    private fun onClicks(){
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Preselected to match the "all" filter applied on the first load.
        rbAllVideos.isChecked = true

        binding.ivFilter.setOnClickListener {
            // Drops the popup below the filter icon, shifted 5 pixels to the left.
            popupWindow.showAsDropDown(it, -5, 0)
        }

        // Tapping the popup background outside a radio button closes it.
        popupWindow.contentView.setOnClickListener {
            popupWindow.dismiss()
        }

        rbAllVideos.setOnClickListener {
            showToast(this, getString(R.string.all_videos_text))
            filterList("all")
            filterIs = "all"
            // Changing the filter resets the scroll target for the next page to the top.
            last_position = 0
            popupWindow.dismiss()
        }

        rbOngoingVideos.setOnClickListener {
            showToast(this, getString(R.string.ongoing_text))
            filterList("ongoing")
            filterIs = "ongoing"
            last_position = 0
            popupWindow.dismiss()
        }

        rbFinishedVideos.setOnClickListener {
            showToast(this, getString(R.string.finished_video_text))
            filterList("finished")
            filterIs = "finished"
            last_position = 0
            popupWindow.dismiss()
        }

        popupWindow.setOnDismissListener {}
    }

    private fun setPopupWindow() {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the PopupWindow hosts the view.
        val popupView: View = inflater.inflate(R.layout.custom_popup_menu_radio_button, null)

        radioGroup = popupView.findViewById<View>(R.id.radio_group) as RadioGroup
        rbAllVideos= popupView.findViewById<View>(R.id.rb_first) as RadioButton
        rbOngoingVideos = popupView.findViewById<View>(R.id.rb_second) as RadioButton
        rbFinishedVideos = popupView.findViewById<View>(R.id.rb_third) as RadioButton


        // Forces the third option visible whatever the layout sets.
        rbFinishedVideos.visibility = View.VISIBLE

        rbAllVideos.text = getString(R.string.all_videos_text)
        rbOngoingVideos.text = getString(R.string.ongoing_text)
        rbFinishedVideos.text = getString(R.string.finished_video_text)

        // Created focusable, so the popup takes focus while shown.
        popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
    }

    fun loadMore() {
        binding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView,newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only once scrolling stops and the list cannot move further down, so one
                // request goes out per stop at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    if(isNextPageAvailable) {
                        // Stored before the request so the view scrolls back to this index when
                        // the page comes back.
                        last_position = historyAdapter.itemCount - 1
                        println("last position: $last_position")
                        binding.pbLoader.visibility = View.VISIBLE
                        // Incremented before the call, so the value requested is the new page
                        // number.
                        page += 1
                        binding.viewModel!!.getHistoryCallMore(page)
                    }
                }
            }
        })
    }

    /**
     * Reuses the subset lists as they stand. An unknown case, including the empty initial filter,
     * leaves the adapter unchanged.
     */
    fun filterListMore(case: String) {
        when (case) {
            "ongoing" -> {
                historyAdapter.setData(historyOngoingItemsArrList)
            }

            "finished" -> {
                historyAdapter.setData(historyFinishedItemsArrList)
            }

            "all" -> {
                historyAdapter.setData(historyItemsArrList)
            }
        }
    }

    /**
     * Rebuilds the chosen subset from the full list. Example: completed values [0, 1, 0] give an
     * ongoing list of the first and third items.
     */
    fun filterList(case: String) {
        when (case) {
            "ongoing" -> {
                historyOngoingItemsArrList.clear()
                for (i in 0 until historyItemsArrList.size){
                    if (historyItemsArrList[i].completed != null && historyItemsArrList[i].completed == 0)
                        historyOngoingItemsArrList.add(historyItemsArrList[i])
                }
                historyAdapter.setData(historyOngoingItemsArrList)
            }

            "finished" -> {
                historyFinishedItemsArrList.clear()
                for (i in 0 until historyItemsArrList.size){
                    if (historyItemsArrList[i].completed != null && historyItemsArrList[i].completed == 1)
                        historyFinishedItemsArrList.add(historyItemsArrList[i])
                }
                historyAdapter.setData(historyFinishedItemsArrList)
            }

            "all" -> {
                historyAdapter.setData(historyItemsArrList)
            }
        }
    }

    /**
     * Must match the list the adapter was given, or swipe positions would point at different
     * items.
     */
    private fun shownList(): ArrayList<RecentlyViewedVideosDataResponse> = when (filterIs) {
        "ongoing" -> historyOngoingItemsArrList
        "finished" -> historyFinishedItemsArrList
        else -> historyItemsArrList
    }

    /**
     * Removes the first matching element from each list. Lists that lack the item are left as they
     * are.
     */
    private fun removeFromLists(item: RecentlyViewedVideosDataResponse) {
        historyItemsArrList.remove(item)
        historyOngoingItemsArrList.remove(item)
        historyFinishedItemsArrList.remove(item)
    }

    override fun onStart() {
        super.onStart()
        // The guard prevents a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregistering before super.onStop means no events are handled while the screen is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }


    @Subscribe
    fun event(event: SendIdEvent) {
        videoId = event.id
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        // Only the class of the carried activity object is used. The system creates a new instance
        // from the intent.
        val intent = Intent(this, event.activity::class.java)
        intent.putExtra("id", videoId)
        startActivity(intent)
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        // The preference flag is written before the screen closes.
        binding.viewModel!!.appPreferences.openDownload = true
        finish()
    }

}
