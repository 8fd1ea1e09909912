/*
 * Connects the video player screen to a background playback notification, signed-cookie refreshes,
 * event-bus messages, download status changes, the comment filter menu and a date-time picker for
 * muting a commenter. Playback state is shared through static fields on
 * BackgroundVideoExoSoundService (exoPlayer, audioPlayingNow, isNotificationDeleted,
 * dialogOneOption), which the notification callbacks read and write. Notification updates need
 * videoPosition and totalVideos to be set first; while either is null, the play, pause and icon
 * updates do nothing. Previous and next are handled by clicking the player's own buttons, so they
 * run the same code as a tap in the player view.
 */
package com.garravan.bayyinah.ui.play_video

import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.SaveStateEvent
import com.garravan.bayyinah.events.SendCookieData
import com.garravan.bayyinah.events.ShowSnackEvent
import com.garravan.bayyinah.model.get_cookie.GetSignedCookie
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import com.garravan.bayyinah.utils.showSnack
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.Track
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.background_audio.services.OnClearFromRecentService
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpCookie
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class PlayVideoActivity : SaveInstanceActivity(), EasyPermissions.PermissionCallbacks, Playable, DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {
/**
 * Set to true once a complete signed cookie has been received and the media source rebuilt with
 * it.
 */
private var getCookieIsFirstTimeCalled =  false

    /**
     * Set to true in the cookie handler to mark that the data source was rebuilt with fresh
     * cookies.
     */
    private var buildDataSourceFactoryAgain: Boolean = false
    var isCompleted: Boolean = false
    var isOffline: Boolean = false
    var videoId: Int = 0
    private var videoFileTitle: String? = null

    private var totalVideos: Int? = null

    private var videoPosition: Int? = null

    /**
     * Player position captured just before the media source is rebuilt for a new cookie.
     */
    private var exoProgresss: Long = 0

    /**
     * Holds a single entry that switches between the two comment views; onMenuItemClick replaces
     * it on each choice.
     */
    var commentsMenu: PopupMenu? = null

    var datePicker: DatePickerDialog? = null


    /**
     * Stops both services only while the background-audio flag is set, then clears the flag, so a
     * second call does not stop them again. The notification is always marked deleted, which makes
     * updatePlayPauseIcon return early afterwards.
     */
    override fun onTrackStop() {
        if(appPreferences.isAudioOnBackground){
            stopService(Intent(this, BackgroundVideoExoSoundService::class.java))
            stopService(Intent(baseContext, OnClearFromRecentService::class.java))
            appPreferences.isAudioOnBackground = false
        }
        BackgroundVideoExoSoundService.audioPlayingNow = false
        BackgroundVideoExoSoundService.isNotificationDeleted = true
    }


    /**
     * Redraws the notification with a pause icon while playing and a play icon while paused, using
     * the companion instace as context, so instace must be assigned before this runs. Skipped when
     * the notification was dismissed or the position or total is unknown.
     */
    fun updatePlayPauseIcon(isPlaying: Boolean) {
        if (BackgroundVideoExoSoundService.isNotificationDeleted) return
        if(videoPosition != null && totalVideos != null){
            if (isPlaying) {
                val track = Track(
                    title = videoFileTitle,
                    artist = "",
                    icon = R.mipmap.app_icon
                )
                com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService().createNotification(
                    instace, track, R.drawable.exo_icon_pausee,
                    videoPosition!!,totalVideos!!, from = "playVideoActivity"
                )

                BackgroundVideoExoSoundService.audioPlayingNow = true

            } else {
                val track = Track(
                    title = videoFileTitle,
                    artist = "",
                    icon = R.mipmap.app_icon
                )
                com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService().createNotification(
                    instace, track, R.drawable.exo_icon_playy,
                    videoPosition!!, totalVideos!!, from = "playVideoActivity"
                )

                BackgroundVideoExoSoundService.audioPlayingNow = false
            }
        }

    }



   var  cookieCheck : HttpCookie? = null
var cookieValue : String? = null


    /**
     * Builds one cookie header string from the key pair id, policy and signature. Nothing changes
     * unless all three and the expiry are non-null.
     */
    @Subscribe
    fun event(data : SendCookieData){
        val cookie : GetSignedCookie? = data.cookieData.signedCookie
        var timeDifference = 0

        if(cookie != null){
            val policy : String? = cookie.cloudFront_Policy
            val signature : String? = cookie.cloudFront_Signature
            val pairId : String? = cookie.cloudFront_Key_Pair_Id
            val expires : Int? = data.cookieData.expires

            if (pairId != null && policy !=null && signature != null && expires!=null) {
               cookieValue = "CloudFront-Key-Pair-Id=${pairId};CloudFront-Policy=${policy};CloudFront-Signature=${signature}"
                val now = System.currentTimeMillis()/1000

                // The cookie is named "Cookie" and carries the whole header string as its value.
                // maxAge is the seconds left until the expiry epoch, e.g. expires = now + 3600
                // gives 3600.
                cookieCheck = HttpCookie("Cookie",  cookieValue).apply {
                    maxAge = expires - now
                }
                println("epoooch1 ${expires - now}")

                //rebuild the media source with signed url and with updated cookies
                buildDataSourceFactoryAgain = true
                getCookieIsFirstTimeCalled = true
                // The position is read before the rebuild call replaces the media source.
                exoProgresss = BackgroundVideoExoSoundService.exoPlayer.currentPosition

                BackgroundVideoExoSoundService().rebuildMediaSource(this,data.videoUri,binding.viewModel?.videoSubtitles?.value)

            }

        }


    }

    /**
     * Stores the raw state string and passes true to updateSettings only for exactly "ON"; "on" or
     * "OFF" both give false.
     */
    @Subscribe
    fun event(event: SaveStateEvent) {
        binding.viewModel!!.appPreferences.allowVideoPopup = event.state
        binding.viewModel!!.updateSettings(event.type, event.state == "ON")
    }

    @Subscribe
    fun event(event: ShowSnackEvent) {
        binding.playVideoActivity.showSnack(event.message, Snackbar.LENGTH_LONG) { }
    }

    /**
     * Saves progress with the player's current position on the service's broadcast action and
     * ignores every other action.
     */
    inner class PlayerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == BackgroundVideoExoSoundService.ACTION_BROADCAST) {
                saveProgress(isOffline, videoId, isCompleted, BackgroundVideoExoSoundService.exoPlayer.currentPosition)
            }
        }
    }


    /**
     * Dismisses the service's dialog if it is showing, then clicks the player's previous button so
     * the player view's own previous logic runs.
     */
    override fun onTrackPrevious() {
            if (BackgroundVideoExoSoundService.dialogOneOption?.isShowing == true) {
                BackgroundVideoExoSoundService.dialogOneOption?.dismiss()
            }
            BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_previous_button).callOnClick()
println("metoda e thirrur: onTrackPrevious")

    }

    override fun onTrackPlay() {

        if(videoPosition != null && totalVideos != null){
         val track = Track(
            title = videoFileTitle,
            artist = "",
            icon = R.mipmap.app_icon
        )
        com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService().createNotification(
            this, track,  R.drawable.exo_icon_pausee,
            videoPosition!!,totalVideos!!, from = "playVideoActivity"
        )

        BackgroundVideoExoSoundService.audioPlayingNow = true
        // When playback has ended and the end dialog is showing, play restarts from zero and the
        // ended flag is cleared; if the dialog is not showing, playback resumes at the current
        // position.
        if(BackgroundVideoExoSoundService.isStateEndedCalledOfExo && BackgroundVideoExoSoundService.dialogOneOption != null) {
            if (BackgroundVideoExoSoundService.dialogOneOption?.isShowing!!) {
                BackgroundVideoExoSoundService.dialogOneOption?.dismiss()
                BackgroundVideoExoSoundService.exoPlayer.seekTo(0)
                BackgroundVideoExoSoundService.isStateEndedCalledOfExo = false
            }
        }
        BackgroundVideoExoSoundService.exoPlayer.playWhenReady = true
        }
    }

    /**
     * Mirrors onTrackPlay with the play icon and stops playback by clearing playWhenReady. It does
     * nothing while the position or total is unknown.
     */
    override fun onTrackPause() {
        if(videoPosition != null && totalVideos != null){
            val track = Track(
                title = videoFileTitle,
                artist = "",
                icon = R.mipmap.app_icon
            )

            BackgroundVideoExoSoundService().createNotification(
                this, track,  R.drawable.exo_icon_playy,
                videoPosition!!,totalVideos!!, from = "playVideoActivity"
            )

            BackgroundVideoExoSoundService.audioPlayingNow = false
            BackgroundVideoExoSoundService.exoPlayer.playWhenReady = false
        }
    }

    /**
     * Same pattern as onTrackPrevious, using the next button instead.
     */
    override fun onTrackNext() {


        println("metoda e thirrur: onTrackNext")

        if (BackgroundVideoExoSoundService.dialogOneOption?.isShowing == true) {
            BackgroundVideoExoSoundService.dialogOneOption?.dismiss()
        }
        BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button).callOnClick()
    }




    /**
     * Running, successful and failed downloads each log an analytics event with the user and video
     * ids and show a toast. Pending, paused and any other status are ignored.
     */
    override fun onDownloadStatusChanged(downloadId: Long, status: Int) {
        when (status) {
            DownloadManager.STATUS_RUNNING -> {
                FirebaseEventsHelper.logAudioDownloadAttemptEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    videoFileTitle,
                    null
                )
                Toast.makeText(
                    this,
                    getString(R.string.download_in_progress_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                FirebaseEventsHelper.logAudioDownloadSuccessEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    videoFileTitle,
                    null
                )
                Toast.makeText(
                    this,
                    getString(R.string.downloaded_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
            DownloadManager.STATUS_FAILED -> {
                FirebaseEventsHelper.logAudioDownloadFailureEvent(
                    appPreferences.userId.toString(),
                    videoId.toString(),
                    videoFileTitle,
                    null
                )

                Toast.makeText(
                    this,
                    getString(R.string.downloaded_failed_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
            }
        }
    }

    /**
     * Only group 1 is handled. Item id 1 means "Pinned Comments" was chosen, so the menu is
     * refilled with a single "All Comments" entry (id 0), and the reverse happens for id 0. The
     * label and view model state follow the choice. Other groups return false and are left to
     * other handlers.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.groupId == 1) {
            if (item.itemId == 1) {
                commentsMenu?.menu?.clear()
                commentsMenu?.menu?.add(1, 0, 0, "All Comments")
                binding.tvCommentIterator.text = "Pinned Comments"
                viewModel.changeStateOfComments(CommentsState.PINNED_COMMENTS)
            } else {
                commentsMenu?.menu?.clear()
                commentsMenu?.menu?.add(1, 1, 0, "Pinned Comments")
                binding.tvCommentIterator.text = "All Comments"
                viewModel.changeStateOfComments(CommentsState.ALL_COMMENTS)
            }
            return true
        }
        return false
    }


    /**
     * Starts one day after now, then adds value units of the Calendar field case. For example,
     * Calendar.HOUR with 2 gives now plus 26 hours, formatted in the device zone.
     */
    private fun getFutureDate(case: Int, value: Int): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = calendar.timeInMillis + 24 * 60 * 60 * 1000

        calendar.add(case, value)


        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        return sdf.format(calendar.time)
    }

    /**
     * Shows a date dialog followed by a time dialog in the user's chosen time zone
     * (appPreferences.setTimeZone, or the device zone when it is null). The chosen moment is sent
     * as a UTC "mute" time for the comment's author.
     */
    private fun showDateTimeDialog(item: DiscussionUIModel.DiscussionItem) {
        var now = TimeZone.getDefault()
        var offset =
            now.rawOffset + if (now.inDaylightTime(Date())) now.dstSavings else 0
        val selectedZone =
            TimeZone.getTimeZone(
                appPreferences.setTimeZone ?: TimeZone.getDefault().id
            )
        var timezoneOffset =
            selectedZone.rawOffset + if (selectedZone.inDaylightTime(Date())) selectedZone.dstSavings else 0

        // The gap between the device zone and the chosen zone, DST included. For a device at UTC+2
        // and a chosen zone at UTC-5, this is 7 hours.
        val defaultOffset: Int = offset - timezoneOffset
        offset = defaultOffset
        val mcurrentDate = Calendar.getInstance(now)
        val mcurrentDateM = Calendar.getInstance(now)
        // Shifting back by that gap makes the device-zone pickers show the wall-clock time of the
        // chosen zone. In the example above, 14:00 on the device shows as 07:00.
        mcurrentDateM.timeInMillis = mcurrentDate.timeInMillis - offset
        datePicker = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                mcurrentDateM[year, monthOfYear] = dayOfMonth
                TimePickerDialog(
                    this,
                    { _, hourOfDay, minute ->
                        mcurrentDateM[Calendar.HOUR_OF_DAY] = hourOfDay
                        mcurrentDateM[Calendar.MINUTE] = minute
                        mcurrentDateM[Calendar.SECOND] = 0
                        val selectedDate = Calendar.getInstance(now)
                        // Adding the gap back turns the picked wall-clock time into a real
                        // instant, which is then formatted in UTC for the request.
                        selectedDate.timeInMillis = mcurrentDateM.timeInMillis + defaultOffset
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        val date = sdf.format(selectedDate.time)
                        viewModel.allowToComment(item.user.id, "mute", PostAllowToComment(date))
                    },
                    mcurrentDateM[Calendar.HOUR_OF_DAY],
                    mcurrentDateM[Calendar.MINUTE],
                    true
                ).show()
            },
            mcurrentDateM[Calendar.YEAR],
            mcurrentDateM[Calendar.MONTH],
            mcurrentDateM[Calendar.DAY_OF_MONTH]
        )
        // The earliest selectable date is one day after the shifted current time, so a mute always
        // ends at least a day ahead in the chosen zone.
        datePicker?.datePicker?.minDate = mcurrentDateM.timeInMillis + 24 * 60 * 60 * 1000
        datePicker?.setTitle(R.string.message_to_mute_user)
        datePicker?.show()
    }

    enum class VolumeState {
        ON,
        OFF
    }

    companion object {
        /**
         * Assigned outside this code; a read before assignment throws
         * UninitializedPropertyAccessException, and updatePlayPauseIcon depends on it.
         */
        lateinit var instace: PlayVideoActivity
    }
}
