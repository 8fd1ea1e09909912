/*
 * Shows the settings screen as one list built from three adapters: general settings, login tokens
 * and mailing lists, joined in that order. The view model's LiveData feeds each adapter, and
 * server settings are copied into both the adapter toggles and appPreferences. Toggle changes come
 * back as EventBus events, which update appPreferences and call updateSettings; these events only
 * arrive between onStart and onStop. A hideable bottom sheet lists time zones parsed from the
 * timezones.json asset. Picking a zone stores its first utc id and updates the profile, and the
 * automatic time zone switch fills in the device's own zone.
 */
package com.garravan.bayyinah.ui.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garravan.bayyinah.R
import com.garravan.bayyinah.R.id as ViewIds
import com.garravan.bayyinah.adapters.settings.DownloadsDeleteState
import com.garravan.bayyinah.adapters.settings.SettingsAdapter
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.databinding.SettingsActivityBinding
import com.garravan.bayyinah.events.LightDarkModeEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.OpenTimeZoneOptions
import com.garravan.bayyinah.events.RestartActivityForApi23orLowerEvent
import com.garravan.bayyinah.events.SaveStateEvent
import com.garravan.bayyinah.model.settings.SettingsDataResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.mailing_list.MailingListAdapter
import com.garravan.bayyinah.ui.settings.tokens.TokensAdapter
import com.garravan.bayyinah.ui.timezone.TimeZoneOptionsAdapter
import com.garravan.bayyinah.ui.timezone.TimeZoneOptionsItemListener
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.IOException
import kotlin.system.exitProcess

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    /**
     * Set in onCreate before anything reads it; observers and event handlers all go through
     * binding.viewModel.
     */
    lateinit var binding: SettingsActivityBinding

    lateinit var settingsAdapter: SettingsAdapter

    lateinit var tokensAdapter: TokensAdapter

    lateinit var mailingListAdapter: MailingListAdapter

    lateinit var concatAdapter: ConcatAdapter

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Holds the last flag reported by the token or mailing list header callbacks.
     */
    private var needToScroll : Boolean = false

    private val timeZoneOptionsAdapter: TimeZoneOptionsAdapter by lazy {
        TimeZoneOptionsAdapter(TimeZoneOptionsItemListener { timezone ->
            bottomSheetBehaviorTimeZoneOptions.state = BottomSheetBehavior.STATE_HIDDEN
            // A manual pick switches the automatic time zone toggle to OFF in the list. Only the
            // adapter is changed here; appPreferences.setTimeZoneState is not written.
            settingsAdapter.timeZoneState("OFF")
            settingsAdapter.updateTimeZoneItem(timezone.text)
            // Only the first utc id is kept. If that id also appears in an earlier entry of the
            // file, findTimeZoneByUTC later returns that earlier entry.
            appPreferences.setTimeZone = timezone.utc.first()
            binding.viewModel?.updateProfile(timezone)

        })
    }

    private lateinit var bottomSheetBehaviorTimeZoneOptions: BottomSheetBehavior<View>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.settings_activity)
        binding.viewModel = viewModel
        // Adapters must exist before observeViewModel, because its observers push data straight
        // into them.
        initAdapters(binding.viewModel)
        observeViewModel()
        onClicks()

        val txtClose = findViewById<ConstraintLayout>(ViewIds.bottom_sheet_time_zone)
            .findViewById<TextView>(ViewIds.txtClose)
        val rcvTimeZones = findViewById<ConstraintLayout>(ViewIds.bottom_sheet_time_zone)
            .findViewById<RecyclerView>(ViewIds.rcvTimeZones)
        rcvTimeZones.adapter = timeZoneOptionsAdapter
        bottomSheetBehaviorTimeZoneOptions =
            BottomSheetBehavior.from(findViewById<ConstraintLayout>(ViewIds.bottom_sheet_time_zone))
        bottomSheetBehaviorTimeZoneOptions.isHideable = true
        bottomSheetBehaviorTimeZoneOptions.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviorTimeZoneOptions.addBottomSheetCallback(bottomSheetCallback)

        txtClose.setOnClickListener {
            bottomSheetBehaviorTimeZoneOptions.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Loads the zone list off the main thread and marks the current zone. Only IOException is
        // caught, so a Gson parse error still propagates.
        lifecycleScope.launch {
            try {
                val timeZoneOptions = getTimeZoneOptions(this@SettingsActivity)

                // The stored id comes first; with nothing stored, the device zone id is used, for
                // example "Europe/London".
                val setTimeZone = appPreferences.setTimeZone ?: java.util.TimeZone.getDefault().id
                val selectedTimeZone = findTimeZoneByUTC(this@SettingsActivity, setTimeZone)

                // findTimeZoneByUTC parses the file again, so this object is not in
                // timeZoneOptions and this flag never reaches the adapter.
                selectedTimeZone?.let {
                    it.selected = true
                }

                val selectedItemText = selectedTimeZone?.text
                // This is why the entry to highlight is matched by its text in the list that is
                // actually submitted.
                timeZoneOptions.find { it.text == selectedItemText }?.selected = true


                timeZoneOptionsAdapter.submitList(timeZoneOptions)

                // When no entry lists the id, the raw device id is shown instead of a display
                // name.
                settingsAdapter.updateTimeZoneItem(
                    selectedTimeZone?.text
                        ?: java.util.TimeZone.getDefault().id
                )

            } catch (e: IOException) {
            }
        }

    }

    /**
     * Reads the whole asset as UTF-8 on the IO dispatcher; use closes the reader even on failure.
     * The TypeToken keeps the element type of the generic list for Gson. Each call returns fresh
     * objects.
     */
    suspend fun getTimeZoneOptions(context: Context): List<com.garravan.bayyinah.model.timezone.TimeZone> {
        return withContext(Dispatchers.IO) {
            val jsonString =
                context.assets.open("timezones.json").bufferedReader(Charsets.UTF_8).use {
                    it.readText()
                }

            val gson = Gson()
            val type = object : TypeToken<List<com.garravan.bayyinah.model.timezone.TimeZone>>() {}.type
            gson.fromJson(jsonString, type)
        }
    }

    /**
     * Returns the first entry whose utc list contains the id, or null when none does. For example,
     * if two entries both list "Asia/Dubai", the one earlier in the file wins.
     */
    suspend fun findTimeZoneByUTC(
        context: Context,
        utcToFind: String
    ): com.garravan.bayyinah.model.timezone.TimeZone? {
        val timeZones = getTimeZoneOptions(context)
        return timeZones.firstOrNull { timeZone ->
            utcToFind in timeZone.utc
        }
    }

    private fun initAdapters(viewModel: SettingsViewModel?) {
        settingsAdapter = SettingsAdapter(this, arrayListOf(),::showDownloadsPopup).also {
            // Maps the stored string back to the enum. Any other stored value, including none at
            // all, falls back to NEVER.
            it.downloadsStatus = (
                when (appPreferences.downloadDeleteSettings) {
                    DownloadsDeleteState.NEVER.uniqueName -> DownloadsDeleteState.NEVER
                    DownloadsDeleteState.SEVEN_DAYS.uniqueName -> DownloadsDeleteState.SEVEN_DAYS
                    DownloadsDeleteState.THIRTY_DAYS.uniqueName -> DownloadsDeleteState.THIRTY_DAYS
                    else -> DownloadsDeleteState.NEVER
                }
            )
        }

        // The footer deletes all tokens only when isActiveToken() returns false. If it returns
        // true, or the view model is null, the comparison fails and a toast is shown instead.
        tokensAdapter = TokensAdapter(
            appPreferences.token,
            headerClickListener = onExpand(viewModel),
            contentClickListener = onOptionClicked(),
            footerClickListener = {
                val tokens = viewModel?.isActiveToken() == false
                if (tokens)
                    viewModel.deleteAllTokens()
                else
                    showToast(
                        this@SettingsActivity,
                        getString(R.string.active_session_text)
                    )
            },
        )

        val onSaveSucceedAction: () -> Unit = {
            binding.viewModel?.onSaveMailingList()
        }
        // The first callback records the scroll flag, tells the view model and redraws the header.
        // The second forwards each checkbox change, and the third runs after a successful save.
        mailingListAdapter = MailingListAdapter({ view,needToScroll->
            this.needToScroll = needToScroll
            binding.viewModel?.onMailingListItemChecked()
            mailingListAdapter.updateUiHeader(view,needToScroll)
        }, { item, isChecked ->
            binding.viewModel?.onMailingListItemChanged(item, isChecked)
        }, onSaveSucceedAction )
        // Sections are stacked in this order, so settings rows come first, then tokens, then
        // mailing lists.
        concatAdapter = ConcatAdapter(settingsAdapter, tokensAdapter, mailingListAdapter)
        initRecyclerView(concatAdapter)

    }

    /**
     * Header click for the token section: records the scroll flag, lets the view model handle the
     * toggle, then redraws the header view.
     */
    private fun onExpand(viewModel: SettingsViewModel?): (View, Boolean) -> Unit =
        { imageView: View, needToScroll: Boolean ->
            this.needToScroll = needToScroll
            viewModel?.onTokensClick()
            tokensAdapter.updateUiHeader(imageView, needToScroll)
        }

    private fun onOptionClicked(): (view: View, id: Int) -> Unit =
        { view: View, id: Int ->
            showPopup(view, id)
        }

    private fun initRecyclerView(concatAdapter: ConcatAdapter) {
        with(binding.rvSettingsItemHolder) {
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
        }
    }

    fun observeViewModel() {
        binding.viewModel?.mailingList?.observe(this@SettingsActivity) { items ->
            items?.let { mailingListAdapter.buildUiForItems(it) }
        }
        binding.viewModel!!.deleteTokenUiState.observe(this@SettingsActivity) { state ->
            when (state) {
                is DeleteTokenState.Error -> {
                    state.e.message?.let {
                        Log.e("tokenDeleteErr", it)
                    }
                }

                is DeleteTokenState.Success -> {
                    // A success with null data means a delete-all request, so the whole current
                    // token list is removed locally. Otherwise only the returned token is dropped.
                    if (state.data == null) {
                        binding.viewModel!!.onTokensDeleted(appPreferences.token)
                    } else
                        binding.viewModel!!.onTokenDeleted(state.data)
                }
            }
        }
        binding.viewModel!!.tokens.observe(this@SettingsActivity) { items ->
            tokensAdapter.addHeaderAndSubmitList(items)
        }
        binding.viewModel!!.loading.observe(this@SettingsActivity) { loading ->
            loading?.let { viewLoading ->
                if (viewLoading)
                    // rlLoader covers the list while loading is true; a null value leaves it as it
                    // is.
                    binding.rlLoader.visibility = View.VISIBLE
                else
                    binding.rlLoader.visibility = View.GONE

            }
        }
        binding.viewModel!!.settingsItems.observe(this@SettingsActivity) { settingItems ->
            settingItems?.let { items ->
                with(settingsAdapter) {
                    setData(items)
                    // The list is rebuilt by setData, so the stored appearance mode is applied
                    // again afterwards.
                    appearanceModeState(appPreferences.appearanceMode)
                }
            }
        }


        // Each server flag is mirrored into the adapter and appPreferences as "ON" or "OFF". The
        // fields read with !! must be non-null, or the observer throws.
        binding.viewModel?.settings?.observe(this@SettingsActivity) { settings ->
            settings?.let { settingsItem: SettingsDataResponse ->

                if (settingsItem.allow_notification!!) {
                    settingsAdapter.notificationsState("ON")
                    binding.viewModel!!.appPreferences.allowNotifications = "ON"

                } else {
                    settingsAdapter.notificationsState("OFF")
                    binding.viewModel!!.appPreferences.allowNotifications = "OFF"

                }

                if (settingsItem.setTzAutomatically!!) {
                    settingsAdapter.timeZoneState("ON")
                    binding.viewModel!!.appPreferences.setTimeZoneState = "ON"
                } else {
                    settingsAdapter.timeZoneState("OFF")
                    binding.viewModel!!.appPreferences.setTimeZoneState = "OFF"
                }

                // A missing theme is treated as "system" before NightMode.fromValue normalizes it.
                AppPreferences.NightMode.fromValue(settingsItem.theme ?: "system").value.let {
                    settingsAdapter.appearanceModeState(it)
                    binding.viewModel!!.appPreferences.appearanceMode = it

                }

                if (settingsItem.mute_mode!!) {
                    settingsAdapter.muteMode("ON")
                    binding.viewModel!!.appPreferences.muteMode = "ON"
                } else {
                    settingsAdapter.muteMode("OFF")
                    binding.viewModel!!.appPreferences.muteMode = "OFF"
                }

                if (settingsItem.autoplay!!) {
                    settingsAdapter.autoplayState("ON")
                    binding.viewModel!!.appPreferences.autoplayState = "ON"
                } else {
                    settingsAdapter.autoplayState("OFF")
                    binding.viewModel!!.appPreferences.autoplayState = "OFF"
                }

                if (settingsItem.allow_video_popup!!) {
                    settingsAdapter.allowVideoPopUp("ON")
                    binding.viewModel!!.appPreferences.allowVideoPopup = "ON"
                } else {
                    settingsAdapter.allowVideoPopUp("OFF")
                    binding.viewModel!!.appPreferences.allowVideoPopup = "OFF"
                }
            }
        }
    }

    fun onClicks() {
        binding.ivBack.setOnClickListener {
            this.onBackPressed()
        }
    }

    /**
     * The isRegistered check avoids registering twice, because EventBus throws on a duplicate
     * register.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // The callback is removed here, and onStart does not add it back.
        bottomSheetBehaviorTimeZoneOptions.removeBottomSheetCallback(bottomSheetCallback)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Sets a flag in appPreferences and closes this screen; the flag is left for the next screen
     * to read.
     */
    @Subscribe
    fun event(event: OpenDownloadsEvent) {
            binding.viewModel!!.appPreferences.openDownload = true
            this.finish()
    }

    @Subscribe
    fun event(event: SaveStateEvent) {
        // Each branch stores the raw state string locally, then sends it to the server. Every type
        // except dark_mode sends a boolean that is true only for exactly "ON". Unknown types are
        // ignored.
        when (event.type) {
            "timezone" -> {
                binding.viewModel!!.appPreferences.setTimeZoneState = event.state
                binding.viewModel!!.updateSettings(
                    event.type,
                    if (event.state == "ON") true else false
                )

                // Turning automatic on looks up the device zone in the file. If it is found, the
                // adapter, the stored id and the profile are updated; if not, nothing else
                // changes.
                if (event.state == "ON") {
                    lifecycleScope.launch {
                        try {
                            val timeZoneId = java.util.TimeZone.getDefault().id
                            val timeZoneSelected = findTimeZoneByUTC(this@SettingsActivity,timeZoneId)

                            timeZoneSelected?.let {
                                appPreferences.setTimeZone = it.utc.first()
                                settingsAdapter.updateTimeZoneItem(
                                    it.text
                                )
                                settingsAdapter.timeZoneState("ON")
                                binding.viewModel?.updateProfile(timeZoneSelected)
                            }

                        } catch (e: IOException) {
                        }
                    }
                }


            }

            "dark_mode" -> {
                // fromValue normalizes the incoming state before it is stored; the server,
                // however, receives the raw event.state.
                binding.viewModel!!.appPreferences.appearanceMode = (
                    AppPreferences.NightMode.fromValue(event.state).value
                )
                Log.e("darkModeSaveState", event.state)
                binding.viewModel!!.updateSettings(
                    event.type,
                    event.state
                )
            }

            "allow_video_popup" -> {
                binding.viewModel!!.appPreferences.allowVideoPopup = event.state
                binding.viewModel!!.updateSettings(
                    event.type,
                    if (event.state == "ON") true else false
                )
            }

            "mute_mode" -> {
                binding.viewModel!!.appPreferences.muteMode = event.state
                binding.viewModel!!.updateSettings(
                    event.type,
                    if (event.state == "ON") true else false
                )
            }

            "allow_notification" -> {
                binding.viewModel!!.appPreferences.allowNotifications = event.state
                binding.viewModel!!.updateSettings(
                    event.type,
                    if (event.state == "ON") true else false
                )
            }

            "autoplay" -> {
                binding.viewModel!!.appPreferences.autoplayState = event.state
                binding.viewModel!!.updateSettings(
                    event.type,
                    if (event.state == "ON") true else false
                )
            }
        }
    }

    @Subscribe
    fun event(event: LightDarkModeEvent) {
        try {
            // Applies the mode to the whole app. Failures are logged and sent to Crashlytics
            // instead of crashing the screen.
            AppCompatDelegate.setDefaultNightMode(event.mode)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @Subscribe
    fun event(options: OpenTimeZoneOptions) {


        // The list reload runs in a coroutine while the sheet is toggled right away, so the sheet
        // can open before the refreshed list arrives.
        lifecycleScope.launch {
            try {
                val timeZoneOptions = getTimeZoneOptions(this@SettingsActivity)

                val setTimeZone = appPreferences.setTimeZone ?: java.util.TimeZone.getDefault().id
                val selectedTimeZone = findTimeZoneByUTC(this@SettingsActivity, setTimeZone)

                selectedTimeZone?.let {
                    it.selected = true
                }

                val selectedItemText = selectedTimeZone?.text
                timeZoneOptions.find { it.text == selectedItemText }?.selected = true


                timeZoneOptionsAdapter.submitList(timeZoneOptions)


            } catch (e: IOException) {
            }
        }

        // Acts as a toggle: half expanded goes to hidden, and any other state, hidden or fully
        // expanded included, goes to half expanded.
        if (bottomSheetBehaviorTimeZoneOptions.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
            bottomSheetBehaviorTimeZoneOptions.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            bottomSheetBehaviorTimeZoneOptions.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    @Subscribe
    fun event(event: RestartActivityForApi23orLowerEvent) {
        try {
            // Only on API 23 and lower: an alarm opens MainActivity about 100 ms later, and the
            // process is then killed so the new theme applies to a fresh start.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
                // Schedule a relaunch of the home screen, then end the process
                val homeActivity = Intent(this, MainActivity::class.java)
                val restartIntent = PendingIntent.getActivity(
                    this,
                    123456,
                    homeActivity,
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        }

                        else -> {
                            PendingIntent.FLAG_CANCEL_CURRENT
                        }
                    }
                )
                (this@SettingsActivity.getSystemService(ALARM_SERVICE) as AlarmManager).set(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + 100,
                    restartIntent
                )
                // Ends the process at once, so nothing after this line runs.
                exitProcess(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * tokenId is captured by the listener. Choosing sign_out deletes that one token and returns
     * true to consume the click; any other item returns false.
     */
    private fun showPopup(v: View, tokenId: Int) {
        PopupMenu(this, v).apply {
            setOnMenuItemClickListener {
                when (it?.itemId) {
                    ViewIds.sign_out -> {
                        binding.viewModel!!.deleteTokenById(tokenId)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
            inflate(R.menu.token_actions)
            show()
        }
    }

    /**
     * Each choice updates the row first and then stores the enum's uniqueName, which initAdapters
     * maps back on the next launch.
     */
    private fun showDownloadsPopup(v: View) {
        PopupMenu(this, v).apply {
            setOnMenuItemClickListener {
                when (it?.itemId) {
                    ViewIds.state_30_days -> {
                        settingsAdapter.updateDownloadsState(DownloadsDeleteState.THIRTY_DAYS)
                        appPreferences.downloadDeleteSettings = DownloadsDeleteState.THIRTY_DAYS.uniqueName
                        true
                    }

                    ViewIds.state_7_days -> {
                        settingsAdapter.updateDownloadsState(DownloadsDeleteState.SEVEN_DAYS)
                        appPreferences.downloadDeleteSettings = DownloadsDeleteState.SEVEN_DAYS.uniqueName
                        true
                    }

                    ViewIds.state_never -> {
                        settingsAdapter.updateDownloadsState(DownloadsDeleteState.NEVER)
                        appPreferences.downloadDeleteSettings = DownloadsDeleteState.NEVER.uniqueName
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
            inflate(R.menu.downloads_actions)
            show()
        }
    }

    /**
     * Shows the dimming image while the sheet is expanded or half expanded and hides it once
     * hidden. Dragging, settling and collapsed states leave it unchanged.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        findViewById<ImageView>(ViewIds.imgTransparency).visibility = View.VISIBLE
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        findViewById<ImageView>(ViewIds.imgTransparency).visibility = View.GONE

                    }

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        findViewById<ImageView>(ViewIds.imgTransparency).visibility = View.VISIBLE
                    }
                }
            }

            // Nothing is done during sliding; only state changes matter here.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
}
