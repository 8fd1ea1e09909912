/*
 * Shows the user's downloaded media in one list, built from plain files found on storage plus
 * entries from the ExoPlayer download index. Items older than the chosen retention setting are
 * pruned, and each row can be opened, played or deleted. onCreateView checks permissions and sets
 * setDownloadsValue. Each onResume clears downloadList, rebuilds it only when that flag is true,
 * and ends with the subscription check that decides which panel is visible. Deletion runs from the
 * row popup to onItemDeleted (which stores itemPosition), then the shared confirm dialog, then
 * deleteValue on the IO dispatcher. Background-audio callbacks and EventBus events share pos with
 * the adapter to drive playback and its notification.
 */
package com.garravan.bayyinah.ui.downloads

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.annotation.MenuRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.garravan.bayyinah.BuildConfig
import com.garravan.bayyinah.DownloadTracker
import com.garravan.bayyinah.DownloadVideoUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.downloads.DownloadsAdapter
import com.garravan.bayyinah.adapters.settings.DownloadsDeleteState
import com.garravan.bayyinah.data.DatabaseProvider
import com.garravan.bayyinah.databinding.DownloadsFragmentBinding
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.AudioStateEvent
import com.garravan.bayyinah.events.CloseDialogEvent
import com.garravan.bayyinah.events.PlayButtonClickedEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.downloads.DownloadModel
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.utils.DownloadHelper
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.background_audio.CreateNotificationForAudioBackgr
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.Track
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import com.garravan.bayyinah.utils.background_audio.services.OnClearFromRecentService
import com.garravan.bayyinah.utils.isConnected
import com.garravan.bayyinah.utils.permissions
import com.garravan.bayyinah.utils.sortWithDate
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks so permission results come back here, and Playable so
 * notification controls for background audio reach this fragment's adapter.
 */
@AndroidEntryPoint
class DownloadsFragment : Hilt_DownloadsFragment(), EasyPermissions.PermissionCallbacks, Playable {

    lateinit var binding: DownloadsFragmentBinding
    lateinit var adapter: DownloadsAdapter
    /**
     * Built once per view in onCreateView and reused for every delete confirmation; once
     * onDestroyView sets it to null, onItemDeleted shows nothing.
     */
    var dialogTwoOptions: MaterialAlertDialogBuilder? = null
    private var downloadTracker: DownloadTracker? = null
    private var downloadTrackerListener: DownloadTracker.Listener? = null
    /**
     * Index into adapter.downloads of the track that background audio is on; events and the
     * next/previous callbacks move it.
     */
    var pos = 0
    /**
     * True only while the storage permissions are held; onResume rebuilds the list only when it is
     * true.
     */
    var setDownloadsValue = false
    private val viewModel by viewModels<DownloadsFragmentViewModel>()
    /**
     * Cleared and refilled on every onResume, so it never carries entries over from an earlier
     * visit.
     */
    private var downloadList: MutableList<DownloadModel> = mutableListOf()
    /**
     * Adapter position picked for deletion; it is stored before the dialog opens and read again
     * when OK is tapped and when the adapter is notified.
     */
    var itemPosition = -1
    /**
     * Starts at -1, so decrementAndGet hands out -2, -3 and so on as videoId values for plain
     * files. The counter is never reset, so ids stay distinct within one fragment instance, and
     * deleteValue can match rows by videoId.
     */
    private val atomicInteger = AtomicInteger(-1)

    companion object {
        // Set in onCreateView; reading either one before the first onCreateView throws
        // UninitializedPropertyAccessException.
        lateinit var instace: DownloadsFragment
        lateinit var instanceContext: Context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.downloads_fragment, container, false)
        binding.viewModel = viewModel
        instace = this
        instanceContext = requireContext()
        val rvDownloadsList = binding.rvDownloadsList
        rvDownloadsList.layoutManager = LinearLayoutManager(context)
        rvDownloadsList.setHasFixedSize(true)
        // Created here because the builder needs a context and resources.
        dialogTwoOptions = materialAlertDialogBuilder()
        // Runs before onResume, so setDownloadsValue is already decided when the first rebuild
        // check happens.
        setInitView()
        // True while this screen is showing; onPause sets it back to false.
        binding.viewModel!!.appPreferences.hideDialog = true
        downloadTracker = DownloadVideoUtil.getDownloadTracker(requireContext())
        return binding.root
    }

    /**
     * Formats the current instant in UTC and parses the text back in the default time zone. The
     * returned Date therefore reads as UTC wall-clock time. For example, in UTC+2 at 12:00 local
     * time (10:00 UTC) it yields a Date meaning 10:00 local.
     */
    private fun getCurrentDateTimeAccordingToUTC(dateTimeFormat: String): Date? {
        val currentGmtDatetime = Date(System.currentTimeMillis())
        val utcFormat = SimpleDateFormat(dateTimeFormat).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }
        val formattedUtcDatetime = utcFormat.format(currentGmtDatetime)
        return SimpleDateFormat(dateTimeFormat).parse(formattedUtcDatetime)
    }

    /**
     * Returns true when the shifted current time is later than date, so it is true for dates that
     * have already passed.
     */
    private fun isDateAfterNow(date: Date): Boolean {
        val currentDate = getCurrentDateTimeAccordingToUTC("MM/dd/yyyy HH:mm:ss")
        return currentDate?.after(date) == true
    }

    /**
     * Decides between the subscription error panel and the list. It must run after the list has
     * been rebuilt, because the blank placeholder depends on downloadList.size.
     */
    private fun checkForUserSubscription() {
        val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())
        // Appends " 23:59:59" to a value in MM/dd/yyyy form, so the payment date counts until the
        // last second of that day.
        val nextPaymentDate = viewModel.appPreferences.next_payment_at?.let {
            (it + " 23:59:59")
        }
        // A null next_payment_at gives a null date. Text that does not match the pattern makes
        // parse throw ParseException, which is not caught here.
        val date: Date? =
            nextPaymentDate?.let { it ->
                dateFormat.parse(it)
            }
        // The error panel appears only when a payment date exists and either the subscription is
        // inactive or that date has passed. With no payment date, the list is always shown.
        if (
            date != null &&
            (!viewModel.appPreferences.isSubscriptionActive || isDateAfterNow(date))
        ) {
            binding.rvDownloadsList.visibility = View.GONE
            binding.rlErrors.visibility = View.VISIBLE
            binding.rlDownloadsListBlank.visibility = View.GONE
        } else {
            binding.rvDownloadsList.visibility = View.VISIBLE
            binding.rlErrors.visibility = View.GONE
            // This branch only turns the blank placeholder on; hiding it is left to onResume.
            if (downloadList.size == 0) {
                binding.rlDownloadsListBlank.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The positive button first stops any background audio and its service. It then deletes on the
     * IO dispatcher using the itemPosition value current at the tap. Because the job is launched
     * in viewLifecycleOwner's scope, it is cancelled if the view is destroyed.
     */
    private fun materialAlertDialogBuilder(): MaterialAlertDialogBuilder {
        val alertDialogBuilder =
            MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_RoundedMaterialAlertDialog)
                .setMessage(resources.getString(R.string.delete_message))
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                    if (binding.viewModel?.appPreferences?.isAudioOnBackground == true) {
                        onTrackStop()
                        requireContext().stopService(Intent(context, OnClearFromRecentService::class.java))
                    }
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        deleteValue(itemPosition)
                    }
                    dialog.dismiss()
                }
        return alertDialogBuilder
    }

    /**
     * Walks every entry in the download index cursor; use closes the cursor even when the loop
     * ends early. With an amount set, entries older than the cutoff from getDates are removed from
     * the tracker and left out of the result. Without an amount, every entry is returned.
     */
    private fun loadDownloads(
        downloadTracker: DownloadTracker,
        amount: Int? = null
    ): List<DownloadModel> {
        val downloads = mutableListOf<DownloadModel>()
        try {
            downloadTracker.downloadIndex?.getDownloads().use { loadedDownloads ->
                while (loadedDownloads?.moveToNext() == true) {
                    var model: DownloadModel
                    val download = loadedDownloads.download
                    // The request's custom data holds the DownloadModel as UTF-8 JSON. Data that
                    // does not parse falls back to an empty DownloadModel, so the row still
                    // appears with only its uri.
                    val bb = download.request.data
                    val s = Util.fromUtf8Bytes(bb)
                    model = try {
                        Gson().fromJson(
                            s,
                            DownloadModel::class.java
                        )
                    } catch (e: Exception) {
                        DownloadModel()
                    }
                    model.uri = download.request.uri
                    if (amount != null) {
                        val datePair = getDates(model, amount)
                        // A null date makes the comparison false, so entries without a date are
                        // always kept. Only a date strictly before the cutoff triggers removal.
                        if (datePair.first?.before(datePair.second) == true) {
                            downloadTracker.removeDownload(download.request.uri)
                        } else {
                            downloads.add(model)
                        }
                    }else{
                        downloads.add(model)
                    }
                }
            }
        } catch (e: IOException) {
            // On IOException the list built up to that point is returned rather than an empty one.
            Log.w("DownloadsFragment", "Failed to query downloads", e)
        }
        return downloads
    }

    /**
     * Returns the entry's parsed date together with the cutoff, which is now minus amount units.
     * For example, amount 7 gives seven days ago in release builds but seven minutes ago in debug
     * or internalDev builds.
     */
    private fun getDates(downloadObject: DownloadModel?, amount: Int): Pair<Date?, Date> {
        // The pattern matches the default Date.toString form, for example "Mon Mar 04 10:15:00
        // Central European Standard Time 2024". It uses English names, as Date.toString does.
        val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US)
        val date: Date? = downloadObject?.date?.let {
            try {
                format.parse(it)
            }catch (ex: ParseException) {
                // A date that cannot be parsed becomes the current time, which is never before the
                // cutoff, so such entries are kept.
                Date()
            }
        }
        //in case of debugging do check file with minutes date, otherwise with days date
        val instance = GregorianCalendar.getInstance()
        if (BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "internalDev") {
            instance.add(Calendar.MINUTE, -amount)
        } else {
            instance.add(Calendar.DAY_OF_YEAR, -amount)
        }
        return Pair(date, instance.time)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps repeated resumes from adding the same files twice.
        if (downloadList.isNotEmpty()) {
            downloadList.clear()
        }

        EventBus.getDefault().post(CloseDialogEvent())
        // Without the permissions no rebuild happens, and the list keeps whatever adapter data it
        // already had.
        if (setDownloadsValue) {
            setDownloadValue()
            if (downloadList.size == 0) {
                binding.rlDownloadsListBlank.visibility = View.VISIBLE
            } else {
                binding.rlDownloadsListBlank.visibility = View.GONE
            }
        }
        // Runs last so its visibility choices override the placeholder set just above.
        checkForUserSubscription()
    }

    /**
     * Request code 123 ties the system permission dialog to the EasyPermissions callbacks below;
     * the list itself is loaded later, in onResume.
     */
    private fun setInitView() {
        if (EasyPermissions.hasPermissions(requireContext(), *permissions())) {
            setDownloadsValue = true
            binding.rlPermissionsNotGranted.visibility = View.GONE
        } else {
            setDownloadsValue = false
            binding.rlPermissionsNotGranted.visibility = View.VISIBLE
            EasyPermissions.requestPermissions(
                this,
                App.instance.getString(R.string.permission_needed_text),
                123,
                *permissions()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // Only a permanent denial is handled. After an ordinary denial the flag and the panel keep
        // their current state.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
            setDownloadsValue = false
            binding.rlPermissionsNotGranted.visibility = View.VISIBLE
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        // Only the flag changes here; the list fills at the next onResume.
        setDownloadsValue = true
        binding.rlPermissionsNotGranted.visibility = View.GONE
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Returning from the app settings screen that AppSettingsDialog opened, so permissions are
        // checked again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(requireContext(), *permissions())) {
                setDownloadsValue = true
                binding.rlPermissionsNotGranted.visibility = View.GONE
            } else {
                setDownloadsValue = false
                binding.rlPermissionsNotGranted.visibility = View.VISIBLE
                EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.permission_needed_text)))
            }
        }
    }

    /**
     * Fills downloadList according to the delete setting, then installs a new adapter on every
     * call. With NEVER, each file becomes a model with a fresh negative id. With seven or thirty
     * days, old media files are deleted first and old tracker entries are removed. A setting that
     * matches no branch leaves the list empty, but the adapter is still set.
     */
    private fun setDownloadValue() {
        val downloadFiles = DownloadHelper().fileList(requireContext())
        when ((requireActivity() as MainActivity).appPreferences.downloadDeleteSettings) {
            DownloadsDeleteState.NEVER.uniqueName -> {
                downloadFiles.forEach {
                    val model = DownloadModel()
                    model.videoId = atomicInteger.decrementAndGet()
                    model.file = it
                    downloadList.add(0, model)
                }
                // Tracker entries are put in front of the file entries; the final order comes from
                // sortWithDate anyway.
                downloadTracker?.let {
                    downloadList.addAll(0, loadDownloads(it))
                }
            }
            DownloadsDeleteState.SEVEN_DAYS.uniqueName -> {
                queryDownloadFiles(downloadFiles, 7)
                downloadTracker?.let {
                    downloadList.addAll(0, loadDownloads(it, 7))
                }
            }
            DownloadsDeleteState.THIRTY_DAYS.uniqueName -> {
                queryDownloadFiles(downloadFiles, 30)
                downloadTracker?.let {
                    downloadList.addAll(0, loadDownloads(it, 30))
                }
            }
        }
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_downloads_list).layoutManager = manager
        // Prefers the holder's bindingAdapterPosition and falls back to the position the adapter
        // passed, so the popup acts on the row's current index.
        adapter = DownloadsAdapter(requireContext(), binding.viewModel!!.appPreferences) { v, viewType, position, viewHolder ->
            showOptionsPopup(v, viewType, viewHolder?.bindingAdapterPosition ?: position, viewHolder = viewHolder)
        }
        view!!.findViewById<RecyclerView>(R.id.rv_downloads_list).adapter = adapter
        // From here on, positions from the adapter refer to adapter.downloads, not to
        // downloadList; deleteValue and the track callbacks index adapter.downloads.
        adapter.setData(downloadList.sortWithDate())
    }

    /**
     * @param viewHolderType: 0 -> its is file browser, 1 -> its is audio and video
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun showOptionsPopup(
        v: View,
        viewHolderType: Int,
        position: Int,
        @MenuRes menuRes: Int? = R.menu.download_actions,
        viewHolder: DownloadsAdapter.AudioItemsViewHolder? = null
    ) {
        // For file rows (type 0), v.tag is expected to hold the File, and a missing or other tag
        // gives null to openDocumentAndSync. For media rows, the tag is only shown in the Play
        // title.
        val menu = PopupMenu(v.context, v)
        menuRes?.let { menu.menuInflater.inflate(it, menu.menu) }
        if (viewHolderType == 0){
            menu.menu.findItem(R.id.action_play).title = "Open File"
            menu.setOnMenuItemClickListener { menuItem ->
                when (menuItem?.itemId) {
                    R.id.action_play -> adapter.openDocumentAndSync(v.tag as? File)
                    R.id.action_delete -> onItemDeleted(position)
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
        } else {
            menu.menu.findItem(R.id.action_play).title = "Play ${v.tag}"
            menu.setOnMenuItemClickListener { menuItem ->
                when (menuItem?.itemId) {
                    R.id.action_play -> viewHolder?.let { adapter.playMediaAndSync(position, it) }
                    R.id.action_delete -> onItemDeleted(position)
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
        }
        // Reaches PopupMenu's private mPopup by reflection to make the menu icons show. Any
        // failure is only logged, and finally still shows the menu.
        try {
            val field = PopupMenu::class.java.getDeclaredField("mPopup")
            field.isAccessible = true
            val popup = field.get(menu)
            popup.javaClass
                .getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                .invoke(popup, true)
        } catch (e: Exception) {
            Log.e("DownloadsFragment", "Error showing menu icons.", e)
        } finally {
            menu.show()
        }
    }

    /**
     * The cutoff here is always amount days before now, even in debug builds, unlike getDates.
     * Every file adds a model with a new negative id at the front of downloadList.
     */
    private fun queryDownloadFiles(
        downloadFiles: List<File>,
        amount: Int
    ) {
        val currentDate = Date()

        val c = GregorianCalendar.getInstance()
        c.time = currentDate
        c.add(Calendar.DAY_OF_YEAR, -amount)
        val endDate = c.time

        downloadFiles.forEach { item ->
            val date = Date(item.lastModified())
            val model = DownloadModel()
            model.videoId = atomicInteger.decrementAndGet()

            // An old file whose path contains ".mp3" or ".mp4" anywhere is deleted, and its model
            // keeps a null file. Any other old file is kept as a row; if delete throws, the file
            // is kept as well.
            if (date.before(endDate)) {
                try {
                    if (item.absolutePath.contains(".mp3")) {
                        item.delete()
                    } else if (item.absolutePath.contains(".mp4")) {
                        item.delete()
                    } else {
                        model.file = item
                    }
                } catch (e: Exception) {
                    model.file = item
                }
            }
            // Files modified after the cutoff are kept as rows.
            if (date.after(endDate)) {
                model.file = item
            }
            downloadList.add(0, model)
        }
    }

    /**
     * Only records the position and asks for confirmation; the actual deletion happens in the
     * dialog's OK handler.
     */
    private fun onItemDeleted(position: Int) {
        itemPosition = position
        dialogTwoOptions?.show()
    }

    override fun onPause() {
        super.onPause()
        binding.viewModel?.appPreferences?.hideDialog = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogTwoOptions = null
    }

    /**
     * Runs on the IO dispatcher and switches to Main for adapter and toast work. The size check
     * uses downloadList, but the row is read from adapter.downloads and matched back into
     * downloadList by videoId.
     */
    suspend fun deleteValue(position: Int) {
        try {
            if (downloadList.size > position) {
                val item = adapter.downloads[position] as DownloadModel
                downloadList.firstOrNull { it.videoId == item.videoId }?.let {
                    // Stored before removal so that onDownloadRemoved can pass this id to
                    // deleteVideoDownload when the tracker reports the removal.
                    binding.viewModel?.videoId = it.videoId
                    // A plain file is removed from the list and the database only when File.delete
                    // returns true. Its database row is found by file name.
                    if (it.file != null && it.file!!.delete()) {
                        downloadList.remove(it)
                        it.file?.name?.let { name ->
                            DatabaseProvider.getInstance(requireContext()).downloadDao()
                                .deleteByFileName(name)
                        }
                        withContext(Dispatchers.Main) {
                            if (::adapter.isInitialized) {
                                adapter.notifyItemRemoved(itemPosition)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else if (it.file == null) {
                        it.uri?.let { uri -> downloadTracker?.removeDownload(uri) }
                        downloadList.remove(it)
                        withContext(Dispatchers.Main) {
                            if (::adapter.isInitialized) {
                                adapter.notifyItemRemoved(itemPosition)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                requireContext(),
                                App.instance.getString(R.string.problem_with_removing_file),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }catch (e: Exception) {
            // Any exception is printed and recorded in Crashlytics and is not rethrown.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }finally {
            // Closes the database instance after every attempt, whether it succeeded or not.
            DatabaseProvider.getInstance(requireContext()).close()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here is matched by unregister in onStop, so events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this)
        // A new listener is created on each start and added to the tracker; onStop removes it, so
        // listeners never pile up.
        downloadTrackerListener = downloadTracker?.let { tracker ->
            object : DownloadTracker.Listener {

                override fun onDownloadRemoved(download: Download) {
                    // The server-side delete for the stored videoId runs only when the device is
                    // online.
                    if (isConnected(requireActivity())) {
                        binding.viewModel?.videoId?.let { binding.viewModel?.deleteVideoDownload(it) }
                    }
                }

                override fun onDownloadAdded(download: Download) {
                }

                override fun onDownloadFailed(download: Download) {
                }

            }.also {
                tracker.addListener(it)
            }
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        downloadTracker?.removeListener(downloadTrackerListener)
        super.onStop()
    }

    @Subscribe
    fun event(event: PlayButtonClickedEvent) {
        // Saves the position so the Playable callbacks act on the same row.
        pos = event.position
        // The logged state comes from isAudioPlayingNow before it is updated, so it reads pause
        // when audio was playing until now.
        FirebaseEventsHelper.logVideoStateEvent(
            if (BackgroundSoundService.isAudioPlayingNow) "pause" else "play",
            viewModel.appPreferences.userId.toString(),
            null,
            null,
            event.title,
            TimeUnit.MILLISECONDS.toSeconds(BackgroundSoundService.mediaPlayer.duration.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(BackgroundSoundService.mediaPlayer.currentPosition.toLong()),
            null,
            null,
            null,
            null,
            "audio"
        )
        // The flag takes the value of playClicked. The notification shows the pause icon while
        // playing and the play icon while paused. downloadList.size - 1 is passed as the last
        // index.
        BackgroundSoundService.isAudioPlayingNow = if (event.playClicked) {
            // A non-empty downloadList means setDownloadValue has run and assigned the adapter,
            // which is what makes reading adapter.downloads here possible.
            if (context != null && downloadList.size > 0 && adapter.downloads[event.position].file != null) {
                val track = Track(
                    adapter.downloads[event.position].file!!.name,
                    "",
                    R.mipmap.app_icon
                )
                CreateNotificationForAudioBackgr().createNotification(requireContext(), track, R.drawable.exo_icon_pausee, event.position, downloadList.size - 1, "downloads")
            }
            true
        } else {
            if (context != null && downloadList.size > 0 && adapter.downloads[event.position].file != null) {
                val track = Track(
                    adapter.downloads[event.position].file!!.name,
                    "",
                    R.mipmap.app_icon
                )
                CreateNotificationForAudioBackgr().createNotification(requireContext(), track, R.drawable.exo_icon_playy, event.position, downloadList.size - 1, "downloads")
            }
            false
        }
    }

    @Subscribe
    fun event(event: AudioStateEvent) {
        // A position of -1 means the event leaves the current track unchanged.
        if (event.position != -1) {
            pos = event.position
        }
        // The state "close" stops playback and the service, the same way the delete dialog does.
        if (event.state == "close") {
            onTrackStop()
            requireContext().stopService(Intent(context, OnClearFromRecentService::class.java))
        }
    }

    override fun onTrackPrevious() {
        // Does nothing at the first row. If the previous row has no file, pos still moves back but
        // nothing is played.
        if (context != null && ::adapter.isInitialized && downloadList.size > 0 && pos > 0) {
            --pos
            if (adapter.downloads[pos].file != null) {
                val track = Track(adapter.downloads[pos].file!!.name, "", R.mipmap.app_icon)
                // Shows the play icon and clears the flag; the adapter's playPreviousNextTrack
                // then handles the track change.
                CreateNotificationForAudioBackgr().createNotification(requireContext(), track, R.drawable.exo_icon_playy, pos, downloadList.size - 1, "downloads")
                BackgroundSoundService.isAudioPlayingNow = false
                if (::adapter.isInitialized) {
                    adapter.playPreviousNextTrack(pos)
                }
            }
        }
    }

    override fun onTrackPlay() {
        // Acts on the row at pos; the condition requires that this row has a file.
        if (context != null && ::adapter.isInitialized && downloadList.size > 0 && adapter.downloads[pos].file != null) {
            val track = Track(adapter.downloads[pos].file!!.name, "", R.mipmap.app_icon)
            CreateNotificationForAudioBackgr().createNotification(requireContext(), track, R.drawable.exo_icon_pausee, pos, downloadList.size - 1, "downloads")
            BackgroundSoundService.isAudioPlayingNow = true
            // Logs a play event with the duration and position in seconds, converted from the
            // milliseconds reported by the media player.
            FirebaseEventsHelper.logVideoStateEvent(
                "play",
                viewModel.appPreferences.userId.toString(),
                null,
                null,
                track.title,
                TimeUnit.MILLISECONDS.toSeconds(BackgroundSoundService.mediaPlayer.duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(BackgroundSoundService.mediaPlayer.currentPosition.toLong()),
                null,
                null,
                null,
                null,
                "audio"
            )
            if (::adapter.isInitialized) {
                adapter.playCurrentTrack(pos)
            }
        }
    }

    override fun onTrackPause() {
        // Mirrors onTrackPlay, with the play icon, a false flag and a pause event.
        if (context != null && ::adapter.isInitialized && downloadList.size > 0 && adapter.downloads[pos].file != null) {
            val track = Track(adapter.downloads[pos].file!!.name, "", R.mipmap.app_icon)
            CreateNotificationForAudioBackgr().createNotification(requireContext(), track, R.drawable.exo_icon_playy, pos, downloadList.size - 1, "downloads")
            BackgroundSoundService.isAudioPlayingNow = false
            FirebaseEventsHelper.logVideoStateEvent(
                "pause",
                viewModel.appPreferences.userId.toString(),
                null,
                null,
                track.title,
                TimeUnit.MILLISECONDS.toSeconds(BackgroundSoundService.mediaPlayer.duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(BackgroundSoundService.mediaPlayer.currentPosition.toLong()),
                null,
                null,
                null,
                null,
                "audio"
            )
            if (::adapter.isInitialized) {
                adapter.pauseCurrentTrack(pos)
            }
        }
    }

    override fun onTrackNext() {
        // Does nothing at the last row. As with previous, pos still moves forward even when the
        // new row has no file.
        if (context != null && ::adapter.isInitialized && downloadList.size > 0 && pos < downloadList.size - 1) {
            ++pos
            if (adapter.downloads[pos].file != null) {
                val track = Track(adapter.downloads[pos].file!!.name, "", R.mipmap.app_icon)
                CreateNotificationForAudioBackgr().createNotification(requireContext(), track, R.drawable.exo_icon_playy, pos, downloadList.size - 1, "downloads")
                BackgroundSoundService.isAudioPlayingNow = false
                if (::adapter.isInitialized) {
                    adapter.playPreviousNextTrack(pos)
                }
            }
        }
    }

    /**
     * Clears the playing flag even when the adapter was never created.
     */
    override fun onTrackStop() {
        if (::adapter.isInitialized) {
            adapter.stopCurrentTrackAndStopService(pos)
        }

        BackgroundSoundService.isAudioPlayingNow = false
    }

}
