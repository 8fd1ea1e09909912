/*
 * Shows downloaded items in a RecyclerView with two row layouts: document and image files, and
 * audio or video entries. It plays local mp3 files through the shared static player of
 * BackgroundSoundService and starts or stops that service. Videos and entries with only a URI are
 * handed off as EventBus events. Each DownloadModel's isPlaying flag decides which row shows the
 * inline player, and appPrefs.isAudioOnBackground records whether the adapter has started the
 * service. The notification-driven methods (previous/next, pause, play, stop) and the row buttons
 * all change these flags and then redraw through notifyDataSetChanged.
 */
package com.garravan.bayyinah.adapters.downloads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.AudioStateEvent
import com.garravan.bayyinah.events.PlayButtonClickedEvent
import com.garravan.bayyinah.events.PlayVideoOfflineEvent
import com.garravan.bayyinah.events.ShowToastEvent
import com.garravan.bayyinah.model.downloads.DownloadModel
import com.garravan.bayyinah.model.downloads.Downloads
import com.garravan.bayyinah.ui.play_video.PlayVideoActivity
import com.garravan.bayyinah.utils.fromValidExoFormat
import com.garravan.bayyinah.utils.setOnSingleClickListener
import com.garravan.bayyinah.utils.background_audio.services.BackgroundSoundService
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * optionClickListener receives the clicked view with its tag already set, the row type constant,
 * the adapter position, and the audio holder (null for file rows).
 */
class DownloadsAdapter(
    var context: Context,
    var appPrefs: AppPreferences,
    private var optionClickListener: (View, Int, Int, AudioItemsViewHolder?) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData replaces this reference, so getItemViewType, onBindViewHolder and every playback
     * method read whatever list was passed last.
     */
    var downloads: List<DownloadModel> = ArrayList()
    /**
     * Instance the adapter creates for itself; every prepareMediaSource call in this class goes
     * through it.
     */
    var bgSoundService = BackgroundSoundService()
    /**
     * Read once, when the adapter is constructed; every start, pause, seek and position read in
     * this class uses this reference.
     */
    var mediaPlayer = BackgroundSoundService.mediaPlayer
    /**
     * Carries the one-second updater loop of each audio row; callers remove the row's updater
     * before pausing or seeking so that no stale tick overwrites the seek bar.
     */
    var handler = Handler()
    /**
     * Set true after playCurrentTrack starts the player, and false after pauseCurrentTrack or
     * stopCurrentTrackAndStopService.
     */
    var isReplayCall: Boolean = false
    lateinit var ivEndGlobal: ImageView
    /**
     * Set by playPreviousNextTrack and cleared by the next play. While set, playCurrentTrack
     * prepares the source again if the service reports no prepared audio, and the row's play
     * button starts playback instead of pausing.
     */
    var isPreviousFromNotification = false

    /**
     * Redraws every row, because positions and view types may all change with the new list.
     */
    fun setData(downloadsNew: List<DownloadModel>) {
        downloads = downloadsNew
        notifyDataSetChanged()
    }

    /**
     * Stops whatever is flagged as playing, then prepares the track at position. It does not set
     * isPlaying on the new item, so no row shows the inline player until playCurrentTrack runs.
     */
    fun playPreviousNextTrack(position: Int) {
        run {
            downloads.indices.forEach { index ->
                if (downloads[index].isPlaying) {
                    downloads[index].isPlaying = false
                    mediaPlayer.pause()
                    mediaPlayer.stop()
                }
            }
        }

        val item = downloads[position]
        val file = item.file
        file?.let {
            // Only names containing "mp3" are prepared; for any other item the player stays
            // stopped.
            if(it.name.contains("mp3")){
                val path = Uri.fromFile(it)?.path
                if(path != null && path.contains("mp3")) {
                    bgSoundService.prepareMediaSource(path)
                }
            }
        }
        // Tells playCurrentTrack and the row play button that the track was switched from outside
        // the list.
        isPreviousFromNotification = true
        notifyDataSetChanged()
    }

    /**
     * Pauses only when the item at position is flagged as playing, but redraws in every case.
     */
    fun pauseCurrentTrack(position: Int){
        if (downloads[position].isPlaying) {
            downloads[position].isPlaying = false
            mediaPlayer.pause()
            isReplayCall = false
        }
        notifyDataSetChanged()
    }

    /**
     * The player is started even when the source was not prepared again here, so this relies on a
     * source already loaded by playPreviousNextTrack or playMediaAndSync.
     */
    fun playCurrentTrack(position: Int){
        if (downloads[position].isPlaying) {
            downloads[position].isPlaying = false
            mediaPlayer.pause()
        }
        downloads[position].isPlaying = true
        val item = downloads[position]
        val file = item.file

        // Prepares again only after a previous/next switch whose preparation the service has not
        // yet reported as done.
        if(isPreviousFromNotification && !BackgroundSoundService.isAudioPrepared){
            file?.let {
                if(it.name.contains("mp3")){
                    val path = Uri.fromFile(it)?.path
                    if(path != null && path.contains("mp3")) {
                        bgSoundService.prepareMediaSource(path)
                    }
                }
            }
        }
        isPreviousFromNotification = false
        mediaPlayer.start()
        isReplayCall = true
        notifyDataSetChanged()
    }

    /**
     * When the preference says no service is running, only isReplayCall is reset; the item flag
     * and the preference are left as they are.
     */
    fun stopCurrentTrackAndStopService(position: Int){
        if (appPrefs.isAudioOnBackground) {
            val audioService =
                Intent(context, BackgroundSoundService::class.java)
            context.stopService(audioService)
            downloads[position].isPlaying = false

        }
        isReplayCall = false
        notifyDataSetChanged()
    }

    /**
     * Builds a "day month" label through R.string.file_day_month. A local file uses its
     * last-modified time; otherwise the stored date text is parsed. The result is empty only when
     * there is neither a file nor a stored date.
     */
    private fun getItemDate(file: File?, audioItems: DownloadModel): String {
        var date: Date?
        return if(file != null){
            val milliseconds: Long = file.lastModified()
            date = Date(milliseconds)
            var dayMonth: String = if(date != null){
                val dayAsStr = DateFormat.format("dd", date) as? String
                val monthAsStr = DateFormat.format("MMM", date) as? String
                context.getString(R.string.file_day_month, dayAsStr, monthAsStr)
            }else{
                ""
            }
            dayMonth
        }else{
            if(audioItems.date != null){
                // The pattern must match the stored date text exactly, including the full zone
                // name and year last. It uses English names, as Date.toString does.
                val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US)
                // Text that does not match the pattern falls back to the current time, so the row
                // then shows today's day and month.
                date = try {
                    sdf.parse(audioItems.date!!)
                } catch (e: ParseException) {
                    Date()
                }
                if(date != null){
                    var dayMonth: String
                    val dayAsStr = DateFormat.format("dd", date) as? String
                    val monthAsStr = DateFormat.format("MMM", date) as? String
                    dayMonth = context.getString(R.string.file_day_month, dayAsStr, monthAsStr)
                    dayMonth
                }else{
                    ""
                }
            }else{
                ""
            }
        }
    }

    /**
     * Returns "Audio" only for untitled items whose file name contains ".mp3"; titled entries and
     * all other files are labelled "Video". The text is a fixed label and is not localized.
     */
    private fun getDownloadType(item: DownloadModel): String{
        return if(item.title == null){
            if(item.file?.name?.contains(".mp3") == true){
                "Audio"
            }else{
                "Video"
            }
        }else{
            "Video"
        }
    }


    /**
     * Handles a tap on an audio-type row. For an mp3 file it toggles background playback. For any
     * other file, or for an entry with no file, it stops audio and asks for offline video
     * playback.
     */
    fun playMediaAndSync(position: Int, viewHolder: AudioItemsViewHolder) {
        val item = downloads[position]
        val file = item.file

        if(file != null){
            if(file.name.contains(".mp3")){
                val path = Uri.fromFile(file)?.path
                viewHolder.tvCurrentTime.text = context.getString(R.string.zero)
                viewHolder.tvTotalDuration.text = context.getString(R.string.zero)

                // With the service flagged as running, a tap on any mp3 row stops playback. The
                // item at position is not started here.
                if(appPrefs.isAudioOnBackground) {
                    if(BackgroundSoundService.notification == null){
                        appPrefs.isAudioOnBackground = false
                        // The preference is now false, so this recursive call takes the start
                        // branch below; the recursion goes at most one level deep.
                        playMediaAndSync(position, viewHolder)
                    }else{
                        val audioService =
                            Intent(context, BackgroundSoundService::class.java)
                        context.stopService(audioService)
                        appPrefs.isAudioOnBackground = false
                        run {
                            downloads.indices.forEach { index ->
                                if (downloads[index].isPlaying) {
                                    downloads[index].isPlaying = false
                                }
                            }
                        }
                        notifyDataSetChanged()
                    }
                }else{
                    // The service is started before the source is prepared, and the "downloads"
                    // extra records where the start came from.
                    val audioService =
                        Intent(context, BackgroundSoundService::class.java)
                    audioService.putExtra("serviceStartedFrom", "downloads")
                    ContextCompat.startForegroundService(context, audioService)
                    appPrefs.isAudioOnBackground = true
                    if (path != null) {
                        bgSoundService.prepareMediaSource(path)
                    }
                    // Setting the flag before the redraw makes onBindViewHolder show this row's
                    // inline player.
                    downloads[position].isPlaying = true
                    notifyDataSetChanged()
                }
            }else{
                // For every playing item the service is stopped if it is running, and an
                // AudioStateEvent "close" is posted, before the video is requested.
                run {
                    downloads.indices.forEach { index ->
                        if (downloads[index].isPlaying) {
                            downloads[index].isPlaying = false
                            if (appPrefs.isAudioOnBackground) {
                                val audioService =
                                    Intent(context, BackgroundSoundService::class.java)
                                context.stopService(audioService)
                                appPrefs.isAudioOnBackground = false
                            }
                            EventBus.getDefault().post(AudioStateEvent("close"))
                        }
                    }
                }

                notifyDataSetChanged()

                val path = Uri.fromFile(file)?.path
                // When the path is null, null is what gets posted.
                EventBus.getDefault().post(path?.let {
                    PlayVideoOfflineEvent(it, file.name, null, PlayVideoActivity())
                })
            }
        }else{
            // Entry with no local file: the same stop sequence runs, and then the entry's uri
            // string, title and description are posted. If the title is null, null is posted
            // instead of an event.
            run {
                downloads.indices.forEach { index ->
                    if (downloads[index].isPlaying) {
                        downloads[index].isPlaying = false
                        if (appPrefs.isAudioOnBackground) {
                            val audioService =
                                Intent(context, BackgroundSoundService::class.java)
                            context.stopService(audioService)
                            appPrefs.isAudioOnBackground = false
                        }
                        EventBus.getDefault().post(AudioStateEvent("close"))
                    }
                }
            }

            notifyDataSetChanged()

            val uri = item.uri.toString()
            EventBus.getDefault().post(item.title?.let { title ->
                PlayVideoOfflineEvent(uri, title, item.description, PlayVideoActivity())
            })
        }
    }

    /**
     * getItemViewType returns only FILE_ITEMS or AUDIO_ITEMS, so viewHolder is always assigned
     * before the non-null assertion.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when(viewType){
            FILE_ITEMS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_item_for_files, parent, false)
                viewHolder = FileItemsViewHolder(view)
            }
            AUDIO_ITEMS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_item_for_audio, parent, false)
                viewHolder = AudioItemsViewHolder(view)
            }
        }
        return viewHolder!!
    }

    override fun getItemCount() = downloads.size

    /**
     * The position is captured in each click closure at bind time. Rows are redrawn with
     * notifyDataSetChanged, so the closures stay in step with the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(downloads.isNotEmpty()){
            val item = downloads[position]
            var date: Date?
            val file = item.file
            when(holder.itemViewType){
                FILE_ITEMS -> {
                    val viewHolder = holder as FileItemsViewHolder
                    viewHolder.itemName.text = file?.name?.let { fromValidExoFormat(it) }
                    if(file != null){
                        date = Date(file.lastModified())
                        viewHolder.itemDate.text = if(date == null){
                            ""
                        } else{
                            val dayAsStr = DateFormat.format("dd", date) as String
                            val monthAsStr = DateFormat.format("MMM", date) as String
                            context.getString(R.string.file_day_month, dayAsStr, monthAsStr)
                        }
                    } else{
                        viewHolder.itemDate.text = ""
                    }
                    // File rows always carry the literal "File" type label and a size from
                    // getFileSize; the size is null when there is no file.
                    viewHolder.itemSize.text = context.getString(R.string.item_downloads_type,"File",
                        file?.let { getFileSize(it) })
                    // The tag carries the File so that the listener knows which file the menu
                    // belongs to.
                    viewHolder.itemDeleteFile.setOnClickListener {
                        it.tag = file
                        optionClickListener(it, FILE_ITEMS, position, null)
                    }
                }
                AUDIO_ITEMS -> {
                    val viewHolder = holder as AudioItemsViewHolder
                    if(downloads.size > 0){
                        viewHolder.bindAudioItems(downloads[position], position, optionClickListener)
                        // audioHolder and playAudioHolder are looked up by the same id, so in each
                        // pair the later visibility call wins: the inline player is visible only
                        // while the item is playing.
                        if(downloads[position].isPlaying){
                            viewHolder.audioHolder.visibility = View.GONE
                            viewHolder.ivClosePlayer.visibility = View.VISIBLE
                            viewHolder.playAudioHolder.visibility = View.VISIBLE
                            viewHolder.ibOption.visibility = View.GONE
                        } else{
                            viewHolder.audioHolder.visibility = View.VISIBLE
                            viewHolder.ivClosePlayer.visibility = View.GONE
                            viewHolder.playAudioHolder.visibility = View.GONE
                            viewHolder.ibOption.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops background audio and clears every playing flag before opening the file, so that no row
     * keeps showing a player. The file is opened through a content Uri made by FileProvider, whose
     * authority is the package name plus ".provider".
     */
    fun openDocumentAndSync(file: File?){
        if (appPrefs.isAudioOnBackground) {
            val audioService =
                Intent(context, BackgroundSoundService::class.java)
            context.stopService(audioService)
            appPrefs.isAudioOnBackground = false
        }
        run {
            downloads.indices.forEach { index ->
                if (downloads[index].isPlaying) {
                    downloads[index].isPlaying = false
                }
            }
        }
        notifyDataSetChanged()
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = file?.let {
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider", it)
        }
        try{
            when{
                // The ".doc" test already matches ".docx" names, so both kinds get the Word MIME
                // type.
                file.toString().contains(".doc") || file.toString().contains(".docx") ->{
                    // Word document
                    intent.setDataAndType(uri, "application/msword")
                }
                file.toString().contains(".pdf") ->{
                    // PDF file
                    intent.setDataAndType(uri, "application/pdf")
                }
                else -> intent.setDataAndType(uri, "*/*")}
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and the
            // read grant lets the receiving app open the content Uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, "Open File")
            context.startActivity(chooser)
        }catch (e: ActivityNotFoundException){
            EventBus.getDefault().post(ShowToastEvent(App.instance.getString(R.string.can_not_open_this_app)))
        }
    }

    /**
     * Sizes strictly above 1048576 bytes are shown in MB and all others in KB, with at most two
     * decimals and no trailing zeros. For example, 1572864 bytes gives "1.5 MB", 1536 gives "1.5
     * KB", and exactly 1048576 gives "1024 KB". The decimal separator follows the default locale.
     */
    private fun getFileSize(file: File): String {
        return if (file.length() > 1048576) { // File size is greater than one megabyte.
            val mb = file.length().toDouble() / 1048576
            val df = DecimalFormat("###.##")
            df.format(mb) + " MB"
        }

        else { // File size is less than one megabyte.
            val kb = file.length().toDouble() / 1024
            val df = DecimalFormat("###.##")
            df.format(kb) + " KB"
        }
    }

    /**
     * A file name containing .pdf, .docx, .png, .jpg or .doc gets a file row. Any other local
     * file, mp4 videos included, gets an audio row. Without a file, a titled entry gets an audio
     * row and an untitled one a file row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = downloads[position].file
        val link = downloads[position].title
        return if(item != null){
            if(item.name.contains(".pdf") || item.name.contains(".docx") || item.name.contains(".png") || item.name.contains(".jpg") || item.name.contains(".doc")){
                FILE_ITEMS
            } else{
                AUDIO_ITEMS
            }
        } else{
            if(link != null){
                AUDIO_ITEMS
            }else{
                FILE_ITEMS
            }
        }
    }

    /**
     * These values are used as view types and are also passed to optionClickListener to say which
     * row kind was clicked.
     */
    companion object{
        const val FILE_ITEMS = 0
        const val AUDIO_ITEMS = 1
    }

    class FileItemsViewHolder(view: View): RecyclerView.ViewHolder(view){
        var itemName: TextView = view.findViewById(R.id.tv_file_name)
        var itemSize: TextView = view.findViewById(R.id.tv_file_size)
        var itemDate: TextView = view.findViewById(R.id.tv_file_date)
        var itemDeleteFile: ImageButton = view.findViewById(R.id.option_menu_file)

        /**
         * Fills the three labels from a Downloads model; onBindViewHolder fills these views from
         * DownloadModel on its own.
         */
        fun bindFileItems(fileItems: Downloads, position: Int) {
            itemName.text = fileItems.downloadsItemTitle
            itemSize.text = fileItems.downloadsItemSize
            itemDate.text = fileItems.downloadsItemDate
        }
    }

    /**
     * Inner class, so it reads the adapter's downloads, mediaPlayer, handler and appPrefs
     * directly.
     */
    inner class AudioItemsViewHolder(view: View): RecyclerView.ViewHolder(view){

        var itemName: TextView = view.findViewById(R.id.tv_audio_name)
        var itemSize: TextView = view.findViewById(R.id.tv_audio_size)
        var itemDate: TextView = view.findViewById(R.id.tv_audio_date)
        var audioHolder: LinearLayout = view.findViewById(R.id.ll_play_audio_holder_downloads)
        var ivClosePlayer: ImageView = view.findViewById(R.id.iv_close_player)
        /**
         * Resolves the same view as audioHolder.
         */
        val playAudioHolder: LinearLayout = itemView.findViewById(R.id.ll_play_audio_holder_downloads)
        var sbDuration: SeekBar = itemView.findViewById(R.id.sb_audio_duration_downloads)
        var tvCurrentTime: TextView = itemView.findViewById(R.id.tv_current_time_downloads)
        var tvTotalDuration: TextView = itemView.findViewById(R.id.tv_total_duration_downloads)
        var ivPlayPause: ImageView = itemView.findViewById(R.id.iv_play_pause_downloads)
        var ibOption: ImageButton = itemView.findViewById(R.id.option_menu)

        /**
         * Sets the labels and wires the option, play/pause, seek and close controls for one row.
         * Every listener captures the position and file given here.
         */
        fun bindAudioItems(audioItems: DownloadModel, position: Int, clickListener: (View, Int, Int, AudioItemsViewHolder?) -> Unit) {
            val file = audioItems.file
            itemName.text = if(audioItems.title == null) file?.name?.let { fromValidExoFormat(it) } else audioItems.title
            itemDate.text = getItemDate(file, audioItems)
            itemSize.text =
                context.getString(
                    R.string.item_downloads_type,
                    getDownloadType(audioItems),
                    if(audioItems.title == null){
                        file?.let { getFileSize(it) }
                    }else{
                        audioItems.quality
                    }
                )
            // The tag carries the "Audio" or "Video" label, and the holder is passed so that the
            // listener can call back into this row.
            ibOption.setOnSingleClickListener {
                it.tag = getDownloadType(audioItems)
                clickListener(it, AUDIO_ITEMS, position, this)
            }

            // Toggles the shared player only after the service reports the source as prepared.
            // Each change posts a PlayButtonClickedEvent with the file name and the new playing
            // state.
            ivPlayPause.setOnClickListener{
                if(BackgroundSoundService.isAudioPrepared){
                    // Without a service notification, reset the item instead of toggling playback
                    if(BackgroundSoundService.notification == null){
                        appPrefs.isAudioOnBackground = false
                        downloads[position].isPlaying = false
                        notifyItemChanged(position)
                        return@setOnClickListener
                    }

                    // After a previous/next switch, the first tap always starts playback, even if
                    // the player is already running.
                    if(!mediaPlayer.isPlaying || isPreviousFromNotification){
                        isPreviousFromNotification = false
                        mediaPlayer.start()
                        ivPlayPause.setImageResource(R.mipmap.pause_small_red_icon)
                        updateSeekBar()
                        file?.let { it1 ->
                            EventBus.getDefault().post(PlayButtonClickedEvent(
                                it1.name, "", position, true))
                        }
                    }else{
                        // The updater is removed before pausing so that the seek bar loop ends at
                        // once.
                        handler.removeCallbacks(updater)
                        mediaPlayer.pause()
                        ivPlayPause.setImageResource(R.mipmap.play_small_red_icon)
                        file?.let { it1 ->
                            EventBus.getDefault().post(PlayButtonClickedEvent(
                                it1.name, "", position, false))
                        }
                    }
                }else{
                    Log.d("DownloadsAdapter","Audio file is not ready to play!")
                }

                // Registered again on the shared player at every tap, even when audio was not
                // ready, so only the last tapped row gets the completion icon and event.
                mediaPlayer.setOnCompletionListener {
                    ivPlayPause.setImageResource(R.mipmap.play_small_red_icon)
                    file?.let { it1 ->
                        EventBus.getDefault().post(PlayButtonClickedEvent(
                            it1.name, "", position, false))
                    }
                    Log.d("released","released")
                }
            }

            // Seek bar progress is treated as a percentage from 0 to 100. Automatic updates pause
            // while the user drags and resume after the seek.
            sbDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    handler.removeCallbacks(updater)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    val totalDuration = mediaPlayer.duration
                    // The division is done first, in integers. For example, a 125050 ms track at
                    // progress 40 seeks to 1250 * 40 = 50000 ms; truncation loses less than 100
                    // ms.
                    val playPos = totalDuration / 100 * (seekBar?.progress ?: 0)
                    mediaPlayer.seekTo(playPos)
                    val currentDuration = mediaPlayer.currentPosition
                    tvCurrentTime.text = milliSecondsToTimer(currentDuration.toLong())
                    updateSeekBar()
                }

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            })
            ivClosePlayer.setOnClickListener {
                ivClosePlayer.visibility = View.GONE
                audioHolder.visibility = View.GONE
                EventBus.getDefault().post(AudioStateEvent("close", position))
            }
        }

        /**
         * Each tick calls updateSeekBar, which posts this runnable again one second later while
         * the player is playing. The time labels therefore lag behind by up to one second after
         * playback starts.
         */
        val updater = Runnable {
            updateSeekBar()
            val currentDuration = mediaPlayer.currentPosition
            val totalDuration = mediaPlayer.duration
            tvTotalDuration.text = milliSecondsToTimer(totalDuration.toLong())
            tvCurrentTime.text = milliSecondsToTimer(currentDuration.toLong())
        }

        /**
         * Posts the next tick only while the player is playing; once it pauses or completes, the
         * loop ends. For example, 30000 ms of a 120000 ms track gives progress 25.
         */
        fun updateSeekBar() {
            if (mediaPlayer.isPlaying) {
                sbDuration.progress = (mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration.toFloat() * 100).toInt()
                handler.postDelayed(updater, 1000)
            }
        }

        /**
         * Splits the time into whole hours, minutes from 0 to 59 and seconds from 0 to 59; minutes
         * and seconds are padded to two digits and hours are not.
         */
        fun milliSecondsToTimer(milliSeconds: Long): String {
            var timerString: String = ""
            var secondsString: String = ""
            var minutesString: String = ""
            var hoursString: String = ""

            //Convert total duration into time
            val hours = (milliSeconds / (1000 * 60 * 60)).toInt()
            val minutes = (milliSeconds % (1000 * 60 * 60) / (1000 * 60)).toInt()
            val seconds = (milliSeconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()

            // Add hours if there
            if (hours > 0) {
                hoursString = "$hours :"
            } else hoursString = ""

            // Prepending 0 to seconds if it is one digit
            secondsString = if (seconds < 10) {
                "0$seconds"
            } else {
                "" + seconds
            }

            minutesString = if (minutes < 10) {
                "0$minutes"
            } else {
                "" + minutes
            }

            // For example, 3725000 ms gives "1 : 02 : 05". Without hours the empty prefix leaves a
            // leading space, so 65000 ms gives " 01 : 05".
            timerString = "$hoursString $minutesString : $secondsString"

            //return timer string
            return timerString
        }
    }
}
